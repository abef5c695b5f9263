/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the base type of a UPnP service. No SSDP, no network. */
package org.teleal.cling.model.meta;

public abstract class Service {
}
