/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the stack's configuration type. No SSDP, no network. */
package org.teleal.cling;

public interface UpnpServiceConfiguration {
}
