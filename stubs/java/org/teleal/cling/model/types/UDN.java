/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the unique device name (uuid:...). No SSDP, no network. */
package org.teleal.cling.model.types;

import java.util.UUID;

public class UDN {
	private static final String PREFIX = "uuid:";
	private final String identifierString;

	public UDN(String identifierString) {
		this.identifierString = identifierString;
	}

	public static UDN valueOf(String udnString) {
		return new UDN(udnString.startsWith(PREFIX) ? udnString.substring(PREFIX.length()) : udnString);
	}

	/** A name-based UUID, the same on every start for the same salt. */
	public static UDN uniqueSystemIdentifier(String salt) {
		// Built from the salt alone; Cling also mixes in host details.
		return new UDN(UUID.nameUUIDFromBytes(salt.getBytes()).toString());
	}

	public String getIdentifierString() {
		return identifierString;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UDN && identifierString.equals(((UDN) o).identifierString);
	}

	@Override
	public int hashCode() {
		return identifierString.hashCode();
	}

	@Override
	public String toString() {
		return PREFIX + identifierString;
	}
}
