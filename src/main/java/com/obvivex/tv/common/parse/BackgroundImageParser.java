/*
 * Reads background image settings from XML into one BackgroundImageInfo, using seven *_tv
 * attributes of a Background element. domParseData builds a DOM tree, keeps only the last
 * Background element, and returns null when none exists or a caught error was printed.
 * pullParseData walks the text with Android's pull parser, starts from an empty object, lets each
 * Background start tag overwrite the fields, and passes its errors to the caller. The two methods
 * share no state.
 */
package com.obvivex.tv.common.parse;

import android.util.Xml;

import com.obvivex.tv.entities.BackgroundImageInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BackgroundImageParser {

	public static BackgroundImageInfo domParseData(String xmlData) {
		BackgroundImageInfo backgroundImageInfo = null;
		try {
			// 以下操作是找出xml数据里面所有的名字为Background的结点
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream is = new ByteArrayInputStream(
					xmlData.getBytes("UTF-8"));
			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			// Matches Background elements at any depth below the root, in document order. The root
			// itself is not included.
			NodeList items = root.getElementsByTagName("Background");
			for (int i = 0; i < items.getLength(); i++) {// 开始一个一个的解析
				Element element = (Element) items.item(i);// 每一个Background结点其实就是一个<Background></Background>
				// A new object is made for each match, so after the loop only the last Background
				// element's values remain.
				backgroundImageInfo = new BackgroundImageInfo();// 声明一个实例
				// A missing attribute yields an empty string here, whereas the pull variant stores
				// null for it.
				backgroundImageInfo.setBgTotal(element.getAttribute("bg_total_tv"));
				backgroundImageInfo.setBgType(element.getAttribute("bg_type_tv"));
				backgroundImageInfo.setBgWelcome(element.getAttribute("bg_welcome_tv"));
				backgroundImageInfo.setBgHome(element.getAttribute("bg_home_tv"));
				backgroundImageInfo.setBgUpdays(element.getAttribute("bg_updays_tv"));
				backgroundImageInfo.setBgDownDays(element.getAttribute("bg_downdays_tv"));
				backgroundImageInfo.setBgSeconds(element.getAttribute("bg_seconds_tv"));
		   }
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Null when the document has no Background element, or when one of the caught errors was
		// printed.
		return backgroundImageInfo;
	}

    public static BackgroundImageInfo pullParseData(String xmlData) throws IOException, XmlPullParserException {
        BackgroundImageInfo backgroundImageInfo = new BackgroundImageInfo();
        // 获取一个解析器
        XmlPullParser parser = Xml.newPullParser();

        // The input is encoded with the platform default charset, then decoded as UTF-8 before the
        // parser receives it as a character stream.
        StringReader stringReader = new StringReader(new String(xmlData.getBytes(), "UTF-8"));
        parser.setInput(stringReader);

        // 获取解析的事件类型；
        int eventType = parser.getEventType();
        // Steps through events until END_DOCUMENT. Only START_TAG events are examined, and every
        // other event goes straight to next().
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                if (parser.getName().equals("Background")) {
                    // Lookups use no namespace, and getAttributeValue returns null for an absent
                    // attribute. A later Background tag can therefore overwrite an earlier value
                    // with null.
                    backgroundImageInfo.setBgTotal(parser.getAttributeValue(null, "bg_total_tv"));
                    backgroundImageInfo.setBgType(parser.getAttributeValue(null, "bg_type_tv"));
                    backgroundImageInfo.setBgWelcome(parser.getAttributeValue(null, "bg_welcome_tv"));
                    backgroundImageInfo.setBgHome(parser.getAttributeValue(null, "bg_home_tv"));
                    backgroundImageInfo.setBgUpdays(parser.getAttributeValue(null, "bg_updays_tv"));
                    backgroundImageInfo.setBgDownDays(parser.getAttributeValue(null, "bg_downdays_tv"));
                    backgroundImageInfo.setBgSeconds(parser.getAttributeValue(null, "bg_seconds_tv"));
                }
                break;

            default:
                break;
            }
            eventType = parser.next();
        }
        // Never null. With no Background tag, the object keeps its default field values.
        return backgroundImageInfo;
    }
	
}
