/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the LastChange format of one service (its event namespace). No SSDP, no network. */
package org.teleal.cling.support.lastchange;

public abstract class LastChangeParser {
	protected abstract String getNamespace();
}
