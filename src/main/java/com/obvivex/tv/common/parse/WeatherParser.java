/*
 * Turns XML adsInfo elements into WeatherRes entries, each pairing a type with a picture. The DOM
 * factory gets its features through setFeatureIfSupported before parsing the UTF-8 bytes. Each
 * element's type and pic attributes are trimmed, split on "#", and matched by index, giving one
 * entry per type piece. Each caught error is raised before the list exists, so null means failure
 * and an empty list means no adsInfo elements.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.entities.WeatherRes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WeatherParser  {

    public static List<WeatherRes> domParseData(String xmlData) {
        List<WeatherRes> clientSettings = null;
        try {
            // 以下操作是找出xml数据里面所有的名字为adsInfo的结点
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Enables secure processing and disables external entities and external DTD loading,
            // where the parser supports each feature.
            setFeatureIfSupported(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
            setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
            setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
            setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream is = new ByteArrayInputStream(xmlData.getBytes("UTF-8"));
            Document document = builder.parse(is);
            Element root = document.getDocumentElement();
            // Matches at any depth below the root, root excluded.
            NodeList items = root.getElementsByTagName("adsInfo");
            clientSettings = new ArrayList<WeatherRes>();
            String[] pics = null;
            String[] downloads = null;
            for (int i = 0; i < items.getLength(); i++) {// 开始一个一个的解析
                Element element = (Element)items.item(i);// 每一个adsInfo结点其实就是一个
                                                         // <adsInfo></adsInfo>
                String type = element.getAttribute("type");
                // Trimming before the "#" test keeps outer whitespace out of the first and last
                // pieces, so " a#b " is handled as "a#b".
                type = type.trim();
                String version = element.getAttribute("pic");
                version = version.trim();
                if (type.contains("#")) {
                    // Despite its name, downloads holds the type pieces, and pics holds the pic
                    // pieces.
                    downloads = type.split("#");
                } else {
                    downloads = new String[] { type };
                }
                if (version.contains("#")) {
                    pics = version.split("#");
                } else {
                    pics = new String[] { version };
                }
                // The type count sets how many entries are made, and pics is read at the same
                // index. The pic attribute therefore needs at least as many pieces as type. Each
                // piece is trimmed again, so type="sun # rain" with pic="s.png#r.png" gives (sun,
                // s.png) and (rain, r.png).
                for (int j = 0; j < downloads.length; j++) {
                    WeatherRes info = new WeatherRes();
                    info.setType(downloads[j].trim());
                    info.setPic(pics[j].trim());
                    clientSettings.add(info);
                }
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
        return clientSettings;
    }

    /**
     * Sets one feature and ignores ParserConfigurationException when the implementation cannot
     * support it.
     */
    private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException e) {
            // feature not offered by this parser implementation
        }
    }
}
