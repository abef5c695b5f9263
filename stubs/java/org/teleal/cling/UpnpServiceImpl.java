/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a local stack holding a Registry and a ControlPoint. No SSDP, no network. */
package org.teleal.cling;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public class UpnpServiceImpl implements UpnpService {
	private final UpnpServiceConfiguration configuration;
	private final Registry registry = new Registry();
	private final ControlPoint controlPoint = new ControlPoint();

	public UpnpServiceImpl(UpnpServiceConfiguration configuration) {
		this.configuration = configuration;
	}

	public UpnpServiceConfiguration getConfiguration() {
		return configuration;
	}

	public ControlPoint getControlPoint() {
		return controlPoint;
	}

	public Registry getRegistry() {
		return registry;
	}

	public void shutdown() {
		registry.shutdown();
	}
}
