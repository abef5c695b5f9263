/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport transport info (a new renderer is stopped). No SSDP, no network. */
package org.teleal.cling.support.model;

public class TransportInfo {
	private final TransportState currentTransportState;

	public TransportInfo() {
		this(TransportState.STOPPED);
	}

	public TransportInfo(TransportState currentTransportState) {
		this.currentTransportState = currentTransportState;
	}

	public TransportState getCurrentTransportState() {
		return currentTransportState;
	}
}
