/*
 * Service manager that builds the AV transport service when the library asks for its
 * implementation. It passes in the owning MediaRender's AV transport LastChange, shared player map
 * and context.
 */
package com.obvivex.dlna.dmr.mediarenders;

import org.teleal.cling.model.DefaultServiceManager;
import org.teleal.cling.model.meta.LocalService;

class AVTransportDefaultServiceManager extends DefaultServiceManager {
	final MediaRender render;

	protected AVTransportDefaultServiceManager(MediaRender render, LocalService service) {
		super(service);
		this.render = render;
	}

	protected RendererAVTransportService createServiceInstance() {
		return new RendererAVTransportService(render.avTransportLastChange, render.mediaPlayers,render.mcontext);
	}
}
