/*
 * Processes DeviceBindManager messages on the handler's thread. MSG_NEW_MESSAGE parses
 * owner.lastMessage with callbacks that update the device list, and what 1 runs
 * autoBindPhoneDevice.
 */
package com.obvivex.tv.common.utils;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

	final DeviceBindManager owner;

	MessageHandler(DeviceBindManager ownerClass) {

		this.owner = ownerClass;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case DeviceBindManager.MSG_NEW_MESSAGE: {

			try{
				// Parsing is skipped unless the message and all three collaborators are set;
				// exceptions are printed and dropped.
				if (null != owner.lastMessage && null != owner.application && null != owner.bindListener && null != owner.jsonParser) {
					owner.jsonParser.parseJsonData(owner.lastMessage, owner.application.getApplicationContext(), owner.bindListener,new DeviceBindCallback(owner));
				}
			}catch(Exception exception) {
				exception.printStackTrace();
			}

		}

			break;

		case 1:

			owner.autoBindPhoneDevice();

			break;
		}
	}
}
