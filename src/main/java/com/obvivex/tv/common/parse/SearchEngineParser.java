/*
 * Reads SO elements from an XML document into LinkItem entries, each holding the element's name
 * and so_url attributes. The factory is configured through setFeatureIfSupported before the
 * builder is made, and the text is parsed from its UTF-8 bytes. Every caught error replaces the
 * list with null, so callers can tell a failure (null) from a document with no entries (an empty
 * list).
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.entities.LinkItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SearchEngineParser {

	public static ArrayList<LinkItem> domParseDataList(String xmlData) {
		ArrayList<LinkItem> linkItems = new ArrayList<LinkItem>();//定义返回值
		InputStream is;
		Document document;
		try {
			// 以下操作是找出xml数据里面所有的名字为SO的结点
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();//创建DocumentBuilderFactory 对象
			// Turns on secure processing and turns off external entities and external DTD loading,
			// each only where the implementation supports that feature.
			setFeatureIfSupported(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
			setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();//创建DocumentBuilder 对象
			is = new ByteArrayInputStream(xmlData.getBytes("UTF-8"));
			document = builder.parse(is);
			Element root = document.getDocumentElement();//获取xml文档的根结点
			// Matches SO elements at any depth, in document order. The root element itself is
			// excluded.
			NodeList items = root.getElementsByTagName("SO");//获取根结点下的<SO>结点
			for(int i = 0;i < items.getLength();i ++){//开始一个一个的解析
				Element eprovider = (Element)items.item(i);
				LinkItem linkItem = new LinkItem();//声明一个实例
				// Missing attributes come back as empty strings, so an item is still added when
				// name or so_url is absent.
				linkItem.name = eprovider.getAttribute("name");
				linkItem.url = eprovider.getAttribute("so_url");
				linkItems.add(linkItem);
			}
		} catch (UnsupportedEncodingException e) {
			// Null, not the partly filled list, signals failure. The same holds in each of the
			// catch blocks below.
			linkItems = null;
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			linkItems = null;
			e.printStackTrace();
		} catch (SAXException e) {
			linkItems = null;
			e.printStackTrace();
		} catch (IOException e) {
			linkItems = null;
			e.printStackTrace();
		}
		
		return linkItems;
	}

	/**
	 * Sets one feature and ignores ParserConfigurationException, so a parser that lacks the
	 * feature can still be used.
	 */
	private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
		try {
			factory.setFeature(feature, value);
		} catch (ParserConfigurationException e) {
			// feature not offered by this parser implementation
		}
	}
	
}
