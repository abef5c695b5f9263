/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the failure of a RenderingControl action, with its UPnP error code. No SSDP, no network. */
package org.teleal.cling.support.renderingcontrol;

public class RenderingControlException extends Exception {
	private final int errorCode;

	public RenderingControlException(RenderingControlErrorCode code) {
		super(code.getDescription());
		this.errorCode = code.getCode();
	}

	public int getErrorCode() {
		return errorCode;
	}
}
