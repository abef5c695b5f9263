/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a protocolInfo value (protocol:network:contentFormat:additionalInfo). No SSDP, no network. */
package org.teleal.cling.support.model;

import org.teleal.common.util.MimeType;

public class ProtocolInfo {
	private final String protocol;
	private final String network;
	private final String contentFormat;
	private final String additionalInfo;

	public ProtocolInfo(MimeType contentFormatMimeType) {
		this("http-get", "*", contentFormatMimeType.toString(), "*");
	}

	public ProtocolInfo(String s) {
		String[] parts = s.trim().split(":", 4);
		if (parts.length != 4) {
			throw new IllegalArgumentException("Can't parse protocolInfo: " + s);
		}
		this.protocol = parts[0];
		this.network = parts[1];
		this.contentFormat = parts[2];
		this.additionalInfo = parts[3];
	}

	private ProtocolInfo(String protocol, String network, String contentFormat, String additionalInfo) {
		this.protocol = protocol;
		this.network = network;
		this.contentFormat = contentFormat;
		this.additionalInfo = additionalInfo;
	}

	public String getContentFormat() {
		return contentFormat;
	}

	public MimeType getContentFormatMimeType() {
		return MimeType.valueOf(contentFormat);
	}

	@Override
	public String toString() {
		return protocol + ":" + network + ":" + contentFormat + ":" + additionalInfo;
	}
}
