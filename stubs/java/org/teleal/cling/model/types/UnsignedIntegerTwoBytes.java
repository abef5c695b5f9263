/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the ui2 value type (volume). No SSDP, no network. */
package org.teleal.cling.model.types;

public class UnsignedIntegerTwoBytes {
	private final long value;

	public UnsignedIntegerTwoBytes(long value) {
		// Cling throws NumberFormatException, a subclass.
		if (value < 0 || value > 0xffffL) {
			throw new IllegalArgumentException("Not a ui2: " + value);
		}
		this.value = value;
	}

	public Long getValue() {
		return value;
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
