/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the registry; it holds the local devices added to it (no remote devices are ever discovered). No SSDP, no network. */
package org.teleal.cling.registry;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.meta.LocalDevice;

public class Registry {
	private final List<LocalDevice> localDevices = new ArrayList<LocalDevice>();

	public synchronized void addDevice(LocalDevice device) {
		for (LocalDevice d : localDevices) {
			if (d.getIdentity().getUdn().equals(device.getIdentity().getUdn())) {
				throw new IllegalArgumentException("Device already registered: " + device.getIdentity().getUdn());
			}
		}
		localDevices.add(device);
	}

	public synchronized void removeAllLocalDevices() {
		localDevices.clear();
	}

	public synchronized void removeAllRemoteDevices() {
		// no remote devices: nothing is discovered
	}

	public synchronized void shutdown() {
		localDevices.clear();
	}
}
