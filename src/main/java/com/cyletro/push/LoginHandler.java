/*
 * Drives the login exchange by the Status header. START sends username, password and the keeplive
 * interval and turns retry off. SUCCESS turns retry on, marks the handler connected and starts one
 * heartbeat thread. LOGOUT closes the connection. The heartbeat thread reads keeplive and
 * connected directly from this object.
 */
package com.cyletro.push;

import com.cyletro.connection.BaseConnection;
import com.cyletro.message.Header;
import com.cyletro.message.Message2;
import com.cyletro.type.ConnInfoType;
import com.cyletro.type.PushType;

import static com.cyletro.type.HeaderType.*;

public class LoginHandler extends MessageHandler {
	private final static String STATUS_START="START",
			STATUS_SUCCESS="SUCCESS",
			STATUS_LOGOUT="LOGOUT";
	private String username, password;

	public LoginHandler(String username, String password) {

		this.username = username;
		this.password = password;
	}

	/**
	 * Heartbeat interval in milliseconds, sent to the server as the Time header and used as the
	 * sleep between LIVE messages.
	 */
	long keeplive = 60000;

	public void setKeeplive(long keeplive) {
		this.keeplive = keeplive;
	}

	// 是否已登录
	boolean connected = true;

	private KeepAliveThread keepAliveThread;

	private void startKeepAlive(final BaseConnection conn) {

		// A running heartbeat thread is reused; a finished one, for example one that exited
		// because retry was off, is replaced.
		if (keepAliveThread != null && keepAliveThread.isAlive()) {
			return;
		}
		keepAliveThread = new KeepAliveThread(this,conn);
		keepAliveThread.start();
	}

	@Override
	public PushType getPushType() {

		return PushType.LOGIN;
	}

	@Override
	public void netBreak() {
		this.connected = false;
	}

	@Override
	public void receive(Message2 message2, final  BaseConnection conn) {
		final String status = message2.getHeader(Status.name());

		if (status.equals(STATUS_START)) { // 开始登陆

			// 发送验证信息
			Header[] headers = new Header[4];
			headers[0] = new Header(Type.name(), PushType.LOGIN.name());
			headers[1] = new Header(Username.name(), username);
			headers[2] = new Header(Password.name(), password);
			headers[3] = new Header(Time.name(), String.valueOf(keeplive));
			Message2 message = new Message2();
			message.setHeaders(headers);
			conn.setIsretry(false);
			conn.SendMsg(message);
			conn.connectInfo(ConnInfoType.STARTLOGIN);
		}
		if (status.equals(STATUS_SUCCESS)) { // 登陆成功
			// Retry and connected must be set before startKeepAlive, or the new thread would exit
			// at once.
			conn.setIsretry(true);
			this.connected = true;
			startKeepAlive(conn);
			conn.connectInfo(ConnInfoType.LOGINSUCCESS);
		}
		if (status.equals(STATUS_LOGOUT)) { // 登出
			this.connected = false;
			conn.setIsretry(false);
			conn.close();
			conn.connectInfo(ConnInfoType.LOGOUT);
		}
	}

}
