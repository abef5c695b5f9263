/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a device's model name, description and number. No SSDP, no network. */
package org.teleal.cling.model.meta;

public class ModelDetails {
	private final String modelName;
	private final String modelDescription;
	private final String modelNumber;

	public ModelDetails(String modelName, String modelDescription, String modelNumber) {
		this.modelName = modelName;
		this.modelDescription = modelDescription;
		this.modelNumber = modelNumber;
	}

	public String getModelName() {
		return modelName;
	}
}
