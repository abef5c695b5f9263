/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the storage media of AVTransport. No SSDP, no network. */
package org.teleal.cling.support.model;

public enum StorageMedium {
	NETWORK
}
