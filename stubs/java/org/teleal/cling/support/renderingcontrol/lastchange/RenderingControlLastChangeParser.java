/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the RenderingControl LastChange format. No SSDP, no network. */
package org.teleal.cling.support.renderingcontrol.lastchange;

import org.teleal.cling.support.lastchange.LastChangeParser;

public class RenderingControlLastChangeParser extends LastChangeParser {
	protected String getNamespace() {
		return "urn:schemas-upnp-org:metadata-1-0/RCS/";
	}
}
