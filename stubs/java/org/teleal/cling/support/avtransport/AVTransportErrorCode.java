/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport action error codes (UPnP AVTransport:1). No SSDP, no network. */
package org.teleal.cling.support.avtransport;

public enum AVTransportErrorCode {
	SEEKMODE_NOT_SUPPORTED(710, "Seek mode not supported"),
	RESOURCE_NOT_FOUND(716, "Resource not found"),
	INVALID_INSTANCE_ID(718, "Invalid InstanceID");

	private final int code;
	private final String description;

	AVTransportErrorCode(int code, String description) {
		this.code = code;
		this.description = description;
	}

	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
