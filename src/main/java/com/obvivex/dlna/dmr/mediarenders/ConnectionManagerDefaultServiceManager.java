/*
 * Service manager that supplies a newly built RendererConnectionManagerService, which takes no
 * state from the owning MediaRender, when its implementation is requested.
 */
package com.obvivex.dlna.dmr.mediarenders;

import org.teleal.cling.model.DefaultServiceManager;
import org.teleal.cling.model.meta.LocalService;

class ConnectionManagerDefaultServiceManager extends DefaultServiceManager {
	final MediaRender render;

	protected ConnectionManagerDefaultServiceManager(MediaRender render, LocalService service) {
		super(service);
		this.render = render;
	}

	protected Object createServiceInstance() {
		return new RendererConnectionManagerService();
	}
}
