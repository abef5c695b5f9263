/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the binder that turns a service class into a LocalService. No SSDP, no network. */
package org.teleal.cling.binding;

import org.teleal.cling.model.meta.LocalService;

public interface LocalServiceBinder {
	<T> LocalService<T> read(Class<T> serviceClass);
}
