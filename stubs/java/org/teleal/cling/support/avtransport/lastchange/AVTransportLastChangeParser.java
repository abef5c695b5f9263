/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport LastChange format. No SSDP, no network. */
package org.teleal.cling.support.avtransport.lastchange;

import org.teleal.cling.support.lastchange.LastChangeParser;

public class AVTransportLastChangeParser extends LastChangeParser {
	protected String getNamespace() {
		return "urn:schemas-upnp-org:metadata-1-0/AVT/";
	}
}
