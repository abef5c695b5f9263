/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport actions a state allows. No SSDP, no network. */
package org.teleal.cling.support.model;

public enum TransportAction {
	Play, Stop, Pause, Seek
}
