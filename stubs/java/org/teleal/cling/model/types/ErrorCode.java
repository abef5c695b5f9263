/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the generic UPnP action error codes. No SSDP, no network. */
package org.teleal.cling.model.types;

public enum ErrorCode {
	INVALID_ARGS(402, "Invalid Args");

	private final int code;
	private final String description;

	ErrorCode(int code, String description) {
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
