/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport position info (track, its duration, relative and absolute time). No SSDP, no network. */
package org.teleal.cling.support.model;

public class PositionInfo {
	private long track;
	private String trackMetaData = "";
	private String trackURI = "";
	private String trackDuration = "00:00:00";
	private String relTime = "00:00:00";
	private String absTime = "00:00:00";

	public PositionInfo() {
	}

	public PositionInfo(long track, String trackMetaData, String trackURI) {
		this.track = track;
		this.trackMetaData = trackMetaData;
		this.trackURI = trackURI;
	}

	public void setPositionInfo(String trackDuration, String relTime, String absTime) {
		this.trackDuration = trackDuration;
		this.relTime = relTime;
		this.absTime = absTime;
	}

	public String getTrackURI() {
		return trackURI;
	}

	public String getTrackDuration() {
		return trackDuration;
	}

	public String getRelTime() {
		return relTime;
	}

	@Override
	public String toString() {
		return "(PositionInfo) Track: " + track + " RelTime: " + relTime + " AbsTime: " + absTime + " Duration: " + trackDuration + " URI: " + trackURI;
	}
}
