/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport transport settings. No SSDP, no network. */
package org.teleal.cling.support.model;

public class TransportSettings {
	private final PlayMode playMode;

	public TransportSettings(PlayMode playMode) {
		this.playMode = playMode;
	}
}
