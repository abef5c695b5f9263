/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the registry; it holds the local devices added to it, one per UDN (no remote devices are ever discovered). No SSDP, no network. */
package org.teleal.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.types.UDN;

public class Registry {
	private final Map<UDN, LocalDevice> localDevices = new LinkedHashMap<UDN, LocalDevice>();

	public synchronized void addDevice(LocalDevice device) {
		localDevices.put(device.getIdentity().getUdn(), device);
	}

	public synchronized Collection<LocalDevice> getLocalDevices() {
		return new ArrayList<LocalDevice>(localDevices.values());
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
