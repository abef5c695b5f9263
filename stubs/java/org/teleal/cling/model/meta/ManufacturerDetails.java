/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a device's manufacturer. No SSDP, no network. */
package org.teleal.cling.model.meta;

public class ManufacturerDetails {
	private final String manufacturer;

	public ManufacturerDetails(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getManufacturer() {
		return manufacturer;
	}
}
