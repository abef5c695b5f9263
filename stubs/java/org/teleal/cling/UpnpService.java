/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the UPnP stack's entry point. No SSDP, no network. */
package org.teleal.cling;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface UpnpService {
	UpnpServiceConfiguration getConfiguration();

	ControlPoint getControlPoint();

	Registry getRegistry();

	void shutdown();
}
