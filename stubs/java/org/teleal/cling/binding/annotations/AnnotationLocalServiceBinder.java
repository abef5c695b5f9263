/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the annotation binder; it binds the class itself, no annotation metadata is read. No SSDP, no network. */
package org.teleal.cling.binding.annotations;

import org.teleal.cling.binding.LocalServiceBinder;
import org.teleal.cling.model.meta.LocalService;

public class AnnotationLocalServiceBinder implements LocalServiceBinder {
	public <T> LocalService<T> read(Class<T> serviceClass) {
		return new LocalService<T>(serviceClass);
	}
}
