/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a DIDL-Lite object (id and title). No SSDP, no network. */
package org.teleal.cling.support.model;

public abstract class DIDLObject {
	private final String id;
	private final String title;

	protected DIDLObject(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
