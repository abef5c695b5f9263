/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the exception for an invalid device model. No SSDP, no network. */
package org.teleal.cling.model;

public class ValidationException extends Exception {
	public ValidationException(String message) {
		super(message);
	}
}
