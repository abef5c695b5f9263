/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the base type of a UPnP device. No SSDP, no network. */
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.UDADeviceType;

public abstract class Device {
	private final DeviceIdentity identity;
	private final UDADeviceType type;
	private final DeviceDetails details;

	protected Device(DeviceIdentity identity, UDADeviceType type, DeviceDetails details) {
		this.identity = identity;
		this.type = type;
		this.details = details;
	}

	public DeviceIdentity getIdentity() {
		return identity;
	}

	public UDADeviceType getType() {
		return type;
	}

	public DeviceDetails getDetails() {
		return details;
	}

	public String getDisplayString() {
		return details.getManufacturerDetails().getManufacturer() + " " + details.getModelDetails().getModelName();
	}

	public abstract boolean isFullyHydrated();
}
