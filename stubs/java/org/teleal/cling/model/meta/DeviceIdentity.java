/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a device's identity (its UDN). No SSDP, no network. */
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.UDN;

public class DeviceIdentity {
	private final UDN udn;

	public DeviceIdentity(UDN udn) {
		this.udn = udn;
	}

	public UDN getUdn() {
		return udn;
	}
}
