/*
 * Routes bind and unbind requests to whichever of two targets was given at construction: a
 * DeviceBindManager or an XmppConnectioned.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.callback.DeviceBindListener;

/**
 * Turns parsed bind and unbind requests into DeviceBindManager or XmppConnectioned list and storage updates.
 */
public class DeviceBindCallback implements DeviceBindListener {

	final DeviceBindManager manager;
	final XmppConnectioned owner;

	public DeviceBindCallback(DeviceBindManager managerSrc) {

		this.manager = managerSrc;
		this.owner = null;
	}

	public DeviceBindCallback(XmppConnectioned connectioned) {
		this.manager = null;
		this.owner = connectioned;
	}

	@Override
	public void bindDstDevice(String dstXmppName) {

		// The XmppConnectioned target wins, and manager is read only when owner is null; each
		// constructor sets exactly one of the two.
		if (owner != null) {
			owner.saveLocalDevice(dstXmppName);
		} else {
			manager.saveLocalDevice(dstXmppName);
		}
	}

	@Override
	public void unBindDstDevice(String dstXmppName) {
		if (owner != null) {
			owner.dstUnBindDeviceAdvert(dstXmppName);
		} else {
			manager.dstUnBindDeviceAdvert(dstXmppName);
		}
	}

}
