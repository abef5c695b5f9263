/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the manager that owns a service's implementation. No SSDP, no network. */
package org.teleal.cling.model;

public interface ServiceManager<T> {
	T getImplementation();
}
