/*
 * Parses XML text into a flat list of ClientSettingItem, one per position in the "#"-separated
 * attribute values of each adsInfo element. The DOM factory gets its features through
 * setFeatureIfSupported before the builder is made, and the text is parsed from its UTF-8 bytes.
 * Each element's pic, download, visible and minute attributes are split on "#" and matched by
 * index. Each caught encoding, configuration or parse error is raised before the list is created,
 * so it is printed and null is returned.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.entities.ClientSettingItem;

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

public class AdsInfoParser {

	public static List<ClientSettingItem> domParseData(String xmlData) {
		List<ClientSettingItem> clientSettings = null;
		try {
			// 以下操作是找出xml数据里面所有的名字为adsInfo的结点
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turns on secure processing and turns off external general entities, external
			// parameter entities and external DTD loading. Each feature is set only where the
			// parser offers it, so an unsupported one is skipped instead of stopping the parse.
			setFeatureIfSupported(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
			setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream is = new ByteArrayInputStream(
					xmlData.getBytes("UTF-8"));
			Document document = builder.parse(is);
			Element root = document.getDocumentElement();
			// getElementsByTagName matches adsInfo elements at any depth below the root, in
			// document order. The root element itself is never included.
			NodeList items = root.getElementsByTagName("adsInfo");
			clientSettings = new ArrayList<ClientSettingItem>();
			String[] pics = null;
			String[] downloads = null;
			String[] visibles = null;
			String[] minutes = null;
			for (int i = 0; i < items.getLength(); i++) {// 开始一个一个的解析
				Element element = (Element) items.item(i);// 每一个adsInfo结点其实就是一个<adsInfo></adsInfo>
				// DOM getAttribute returns an empty string for a missing attribute, so each array
				// built below has at least one entry.
				String type = element.getAttribute("pic");
				String version = element.getAttribute("download");
				String versionName = element.getAttribute("visible");
				String updateDate = element.getAttribute("minute");
				// A value without "#" becomes a one-element array. With "#", split drops trailing
				// empty pieces, so "a#b#" gives two entries while "a##b" keeps an empty middle
				// one.
				if (type.contains("#")) {
					pics = type.split("#");
				} else {
					pics = new String[] { type };
				}
				if (version.contains("#")) {
					downloads = version.split("#");
				} else {
					downloads = new String[] { version };
				}
				if (versionName.contains("#")) {
					visibles = versionName.split("#");
				} else {
					visibles = new String[] { versionName };
				}
				if (updateDate.contains("#")) {
					minutes = updateDate.split("#");
				} else {
					minutes = new String[] { updateDate };
				}
				// The download count sets how many items one element yields. Shorter pic, visible
				// or minute lists leave those fields unset, and extra entries are ignored. For
				// example, download="d1#d2#d3" with pic="p1#p2" gives three items, and the third
				// has no pic.
				for(int j = 0;j < downloads.length;j ++){
			    	ClientSettingItem clientSetting = new ClientSettingItem();// 声明一个实例
			    	if(j < pics.length){
			    		clientSetting.setPic(pics[j]);
			    	}
			    	if(j < downloads.length){
			    		clientSetting.setDownload(downloads[j]);
			    	}
			    	if(j < visibles.length){
			    		clientSetting.setVisible(visibles[j]);
			    	}
			    	if(j < minutes.length){
			    		clientSetting.setMinute(minutes[j]);
			    	}
			    	clientSettings.add(clientSetting);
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
	 * Sets one factory feature and ignores the ParserConfigurationException that the factory
	 * throws when it cannot support that feature.
	 */
	private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
		try {
			factory.setFeature(feature, value);
		} catch (ParserConfigurationException e) {
			// feature not offered by this parser implementation
		}
	}
	
}
