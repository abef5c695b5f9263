/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a device this program offers, with its services. No SSDP, no network. */
package org.teleal.cling.model.meta;

import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.types.UDADeviceType;

public class LocalDevice extends Device {
	private final LocalService[] services;

	public LocalDevice(DeviceIdentity identity, UDADeviceType type, DeviceDetails details, LocalService[] services)
			throws ValidationException {
		super(identity, type, details);
		if (identity == null || identity.getUdn() == null || type == null) {
			throw new ValidationException("A device needs a UDN and a type");
		}
		this.services = services;
	}

	public LocalService[] getServices() {
		return services;
	}

	/** A local device is complete from the start. */
	public boolean isFullyHydrated() {
		return true;
	}
}
