/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: a service of a local device, with the manager of its implementation. No SSDP, no network. */
package org.teleal.cling.model.meta;

import org.teleal.cling.model.ServiceManager;

public class LocalService<T> extends Service {
	private final Class<T> serviceClass;
	private ServiceManager<T> manager;

	public LocalService(Class<T> serviceClass) {
		this.serviceClass = serviceClass;
	}

	public Class<T> getServiceClass() {
		return serviceClass;
	}

	public ServiceManager<T> getManager() {
		return manager;
	}

	public void setManager(ServiceManager<T> manager) {
		this.manager = manager;
	}
}
