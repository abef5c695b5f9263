/*
 * Bridges XMPP client events into DeviceBindManager. Each incoming message is stored and signalled
 * to the manager's handler, and a successful login schedules auto-binding of stored devices.
 */
package com.obvivex.tv.common.utils;

import android.widget.Toast;

import com.obvivex.xmpp.listener.XmppListener;

class XmppCallback implements XmppListener{

	final DeviceBindManager manager;

	XmppCallback(DeviceBindManager src) {
		this.manager = src;
	}

	@Override
	public void backMsg(String msg) {

		// The message is stored before signalling, so if two messages arrive before the handler
		// runs, both signals parse the later one.
		manager.lastMessage = msg;
		
		if (null != manager.handler) {

			Logger2.info("\u901a\u8fc7KanKexmpp\u4e2d\u63a5\u6536\u5230\u7684\u6d88\u606f:" + msg);
			manager.handler.sendEmptyMessage(DeviceBindManager.MSG_NEW_MESSAGE);
		}

	}

	@Override
	public void loginSuccess(boolean loginSuccFlag) {
		
		if (loginSuccFlag) {
			
			if (null != manager.handler) {
				// Removing first means repeated successful logins within 2 seconds trigger only
				// one autoBindPhoneDevice.
				manager.handler.removeMessages(1);
				manager.handler.sendEmptyMessageDelayed(1,2000L);
			}
		    
		} 

	}

	@Override
	public void sendMessageBackResult(String from, final String msg) {

		// Called on the push socket's reader thread, which has no looper: the toast is shown on the handler's thread.
		manager.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(manager.application, "msg=" + msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
