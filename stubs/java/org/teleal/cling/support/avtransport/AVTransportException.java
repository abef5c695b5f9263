/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the failure of an AVTransport action, with its UPnP error code. No SSDP, no network. */
package org.teleal.cling.support.avtransport;

import org.teleal.cling.model.types.ErrorCode;

public class AVTransportException extends Exception {
	private final int errorCode;

	public AVTransportException(AVTransportErrorCode code) {
		this(code, code.getDescription());
	}

	public AVTransportException(AVTransportErrorCode code, String message) {
		super(message);
		this.errorCode = code.getCode();
	}

	public AVTransportException(ErrorCode code, String message) {
		super(message);
		this.errorCode = code.getCode();
	}

	public int getErrorCode() {
		return errorCode;
	}
}
