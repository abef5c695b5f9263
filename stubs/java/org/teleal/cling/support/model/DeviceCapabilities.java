/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport device capabilities. No SSDP, no network. */
package org.teleal.cling.support.model;

public class DeviceCapabilities {
	private final StorageMedium[] playMedia;

	public DeviceCapabilities(StorageMedium[] playMedia) {
		this.playMedia = playMedia;
	}
}
