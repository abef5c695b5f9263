/*
 * Extracts upgrade details (type, changes, url, newversion, contents) from an upgrade element in
 * XML into a VersionInfo. domParseData uses a DOM tree, keeps the last upgrade element, and
 * returns null if there is none or a caught error was printed. pullParseData uses Android's pull
 * parser, always returns an object, lets later upgrade tags overwrite earlier ones, and throws
 * errors to the caller.
 */
package com.obvivex.tv.common.parse;

import android.util.Xml;

import com.obvivex.tv.entities.VersionInfo;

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

public class VersionInfoParser {

	public static VersionInfo domParseData(String xmlData) {
		VersionInfo versionInfo = null;
		try {
			// 以下操作是找出xml数据里面所有的名字为upgrade的结点
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream is = new ByteArrayInputStream(
					xmlData.getBytes("UTF-8"));
			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			// Matches upgrade elements at any depth below the root, excluding the root itself.
			NodeList items = root.getElementsByTagName("upgrade");
			for (int i = 0; i < items.getLength(); i++) {// 开始一个一个的解析
				Element element = (Element) items.item(i);// 每一个upgrade结点其实就是一个<upgrade></upgrade>
				// Because a fresh instance is made for each match, only the last upgrade element's
				// attributes survive the loop.
				versionInfo = new VersionInfo();// 声明一个实例
				// DOM getAttribute gives an empty string for an absent attribute, never null.
				versionInfo.setType(element.getAttribute("type"));
				versionInfo.setChanges(element.getAttribute("changes"));
				versionInfo.setUrl(element.getAttribute("url"));
				versionInfo.setNewVersion(element.getAttribute("newversion"));
				versionInfo.setContents(element.getAttribute("contents"));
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
		return versionInfo;
	}

    public static VersionInfo pullParseData(String xmlData) throws IOException, XmlPullParserException {
        VersionInfo versionInfo = new VersionInfo();
        // 获取一个解析器
        XmlPullParser parser = Xml.newPullParser();

        // The text is encoded with the default charset and decoded as UTF-8, then read by the
        // parser as characters.
        StringReader stringReader = new StringReader(new String(xmlData.getBytes(), "UTF-8"));
        parser.setInput(stringReader);

        // 获取解析的事件类型；
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                if (parser.getName().equals("upgrade")) {
                    // Attributes are looked up without a namespace. Any absent attribute is stored
                    // as null, replacing whatever an earlier upgrade tag set.
                    versionInfo.setType(parser.getAttributeValue(null, "type"));
                    versionInfo.setChanges(parser.getAttributeValue(null, "changes"));
                    versionInfo.setUrl(parser.getAttributeValue(null, "url"));
                    versionInfo.setNewVersion(parser.getAttributeValue(null, "newversion"));
                    versionInfo.setContents(parser.getAttributeValue(null, "contents"));
                 }
                break;

            default:
                break;
            }
            eventType = parser.next();
        }
        
        // With no upgrade tag, the returned object keeps its default field values.
        return versionInfo;
    }
	
}
