/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport media info (current URI, its metadata, the media duration). No SSDP, no network. */
package org.teleal.cling.support.model;

public class MediaInfo {
	private String currentURI = "";
	private String currentURIMetaData = "";
	private String mediaDuration = "00:00:00";

	public MediaInfo() {
	}

	public MediaInfo(String currentURI, String currentURIMetaData) {
		this.currentURI = currentURI;
		this.currentURIMetaData = currentURIMetaData;
	}

	public void setMediaInfo(String mediaDuration) {
		this.mediaDuration = mediaDuration;
	}
}
