/*
 * Runs one XmppManager.connect call on its own thread with the credentials it was built with,
 * unless the manager already reports a connection when run begins.
 */
package com.obvivex.xmpp;

/**
 * 连接线程
 * 
 */
class ConnectThread extends Thread {
	final XmppManager xmppManager;

	private String userName;
	private String password;

	public ConnectThread(XmppManager xmppManager,String userName,String password){
		super();
		this.xmppManager = xmppManager;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public void run() {
		super.run();
		if (!xmppManager.isXmppConnect)
			xmppManager.connect(userName, password);
	}
}
