/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the DIDL-Lite parser: it reads each item's id, dc:title, and res (URL and protocolInfo). No SSDP, no network. */
package org.teleal.cling.support.contentdirectory;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.ProtocolInfo;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.Item;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DIDLParser {
	private static final String DIDL_NS = "urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/";
	private static final String DC_NS = "http://purl.org/dc/elements/1.1/";

	public DIDLContent parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		DIDLContent content = new DIDLContent();
		// Only items are read here; Cling's parser also returns the containers.
		NodeList items = root.getElementsByTagNameNS(DIDL_NS, "item");
		for (int i = 0; i < items.getLength(); i++) {
			Element e = (Element) items.item(i);
			NodeList titles = e.getElementsByTagNameNS(DC_NS, "title");
			Item item = new Item(e.getAttribute("id"), titles.getLength() > 0 ? titles.item(0).getTextContent() : null);
			NodeList res = e.getElementsByTagNameNS(DIDL_NS, "res");
			for (int j = 0; j < res.getLength(); j++) {
				Element r = (Element) res.item(j);
				String protocolInfo = r.getAttribute("protocolInfo");
				item.addResource(new Res(protocolInfo.length() > 0 ? new ProtocolInfo(protocolInfo) : null, r.getTextContent().trim()));
			}
			content.addItem(item);
		}
		return content;
	}
}
