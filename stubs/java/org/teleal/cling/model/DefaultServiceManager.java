/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the manager that creates the implementation once, on first use, through createServiceInstance(). No SSDP, no network. */
package org.teleal.cling.model;

import org.teleal.cling.model.meta.LocalService;

public class DefaultServiceManager<T> implements ServiceManager<T> {
	protected final LocalService<T> service;
	private T implementation;

	protected DefaultServiceManager(LocalService<T> service) {
		this.service = service;
	}

	public synchronized T getImplementation() {
		if (implementation == null) {
			try {
				implementation = createServiceInstance();
			} catch (Exception e) {
				throw new RuntimeException("Could not create service instance of " + service.getServiceClass(), e);
			}
		}
		return implementation;
	}

	protected T createServiceInstance() throws Exception {
		return service.getServiceClass().newInstance();
	}
}
