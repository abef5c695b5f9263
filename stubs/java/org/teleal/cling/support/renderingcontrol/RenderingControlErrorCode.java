/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the RenderingControl action error codes (UPnP RenderingControl:1). No SSDP, no network. */
package org.teleal.cling.support.renderingcontrol;

public enum RenderingControlErrorCode {
	INVALID_INSTANCE_ID(702, "Invalid InstanceID");

	private final int code;
	private final String description;

	RenderingControlErrorCode(int code, String description) {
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
