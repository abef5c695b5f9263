/*
 * Service manager that builds the rendering control service from the owning MediaRender's
 * rendering-control LastChange and the same player map the AV transport service uses.
 */
package com.obvivex.dlna.dmr.mediarenders;

import org.teleal.cling.model.DefaultServiceManager;
import org.teleal.cling.model.meta.LocalService;

class RenderingControlDefaultServiceManager extends DefaultServiceManager {

	final MediaRender render;

	protected RenderingControlDefaultServiceManager(MediaRender render, LocalService service) {
		super(service);
		this.render = render;
	}

	protected RenderingControlService createServiceInstance() {
		return new RenderingControlService(render.renderingControlLastChange, 
				render.mediaPlayers);
	}

}
