/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the Android service binder interface (with this project's refreshAfterConfig and isInitialized). No SSDP, no network. */
package org.teleal.cling.android;

import org.teleal.cling.UpnpService;
import org.teleal.cling.UpnpServiceConfiguration;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface AndroidUpnpService {
	UpnpService get();

	UpnpServiceConfiguration getConfiguration();

	Registry getRegistry();

	ControlPoint getControlPoint();

	void refreshAfterConfig();

	boolean isInitialized();
}
