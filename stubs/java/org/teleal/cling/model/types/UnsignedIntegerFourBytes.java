/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the ui4 value type (instance ids). No SSDP, no network. */
package org.teleal.cling.model.types;

public class UnsignedIntegerFourBytes {
	private final long value;

	public UnsignedIntegerFourBytes(long value) {
		// Cling throws NumberFormatException, a subclass, out of range.
		if (value < 0 || value > 0xffffffffL) {
			throw new IllegalArgumentException("Not a ui4: " + value);
		}
		this.value = value;
	}

	public Long getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UnsignedIntegerFourBytes && ((UnsignedIntegerFourBytes) o).value == value;
	}

	@Override
	public int hashCode() {
		return (int) (value ^ (value >>> 32));
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
