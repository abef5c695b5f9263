/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport transport states. No SSDP, no network. */
package org.teleal.cling.support.model;

public enum TransportState {
	STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK
}
