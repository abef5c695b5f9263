/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a DIDL-Lite res element (URL and protocolInfo). No SSDP, no network. */
package org.teleal.cling.support.model;

public class Res {
	private final ProtocolInfo protocolInfo;
	private final String value;

	public Res(ProtocolInfo protocolInfo, String value) {
		this.protocolInfo = protocolInfo;
		this.value = value;
	}

	public ProtocolInfo getProtocolInfo() {
		return protocolInfo;
	}

	public String getValue() {
		return value;
	}
}
