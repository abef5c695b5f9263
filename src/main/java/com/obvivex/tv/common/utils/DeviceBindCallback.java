package com.obvivex.tv.common.utils;

import com.obvivex.tv.callback.DeviceBindListener;

/**
 * Turns parsed bind and unbind requests into DeviceBindManager list and storage updates.
 */
public class DeviceBindCallback implements DeviceBindListener {

	final DeviceBindManager manager;

	public DeviceBindCallback(DeviceBindManager managerSrc) {

		this.manager = managerSrc;
	}

	@Override
	public void bindDstDevice(String dstXmppName) {

		manager.saveLocalDevice(dstXmppName);
	}

	@Override
	public void unBindDstDevice(String dstXmppName) {
		manager.dstUnBindDeviceAdvert(dstXmppName);
	}

}
