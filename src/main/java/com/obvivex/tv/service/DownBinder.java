/*
 * Gives clients that bind to DownService a direct reference to that service instance through
 * getService.
 */
package com.obvivex.tv.service;

import android.os.Binder;

public class DownBinder extends Binder {

	public DownBinder(DownService service){
		this.service = service;
	}

	public DownService getService() {
		return service;
	}

	final DownService service;

}
