/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a standard (schemas-upnp-org) device type. No SSDP, no network. */
package org.teleal.cling.model.types;

public class UDADeviceType {
	private final String type;
	private final int version;

	public UDADeviceType(String type, int version) {
		this.type = type;
		this.version = version;
	}

	@Override
	public String toString() {
		return "urn:schemas-upnp-org:device:" + type + ":" + version;
	}
}
