/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport seek units. No SSDP, no network. */
package org.teleal.cling.support.model;

public enum SeekMode {
	REL_TIME, ABS_COUNT;

	public static SeekMode valueOrExceptionOf(String s) {
		// Only REL_TIME and ABS_COUNT parse here; Cling knows more units.
		return valueOf(s);
	}
}
