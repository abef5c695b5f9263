/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a DIDL-Lite container. No SSDP, no network. */
package org.teleal.cling.support.model.container;

import org.teleal.cling.support.model.DIDLObject;

public class Container extends DIDLObject {
	public Container(String id, String title) {
		super(id, title);
	}
}
