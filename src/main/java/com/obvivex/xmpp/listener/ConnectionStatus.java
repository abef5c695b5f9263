/*
 * Names the stages of an XMPP session as string constants: connecting, login, success, failure,
 * reconnect, network loss and logout. An instance holds only a Constants reference.
 */
package com.obvivex.xmpp.listener;

public class ConnectionStatus {

	/**
	 * 连接结束
	 */
	public static final String CONNOVER = "CONNECTOVER";

	/**
	 * 开始连接
	 */
	public static final String STARTCONN = "STARTCONN";

	/**
	 * 开始登陆
	 */
	public static final String STARTLOGIN = "STARTLOGIN";

	/**
	 * 登陆成功
	 */
	public static final String LOGINSUCCESS = "LOGINSUCCESS";

	/**
	 * 重连
	 */
	public static final String RECONNECT = "RECONNECT";

	/**
	 * 连接成功
	 */
	public static final String CONNSUCCESS = "CONNSUCCESS";

	/**
	 * 连接失败
	 */
	public static final String CONNFAIL = "CONNFAIL";

	/**
	 * 网络中断
	 */
	public static final String NETBREAK = "NETBREAK";
	
	/**
	 * 关闭
	 */
	public static final String LOGOUT = "LOGOUT";

	/**
	 * Set once by the constructor and never reassigned.
	 */
	final Constants constants;

	public ConnectionStatus(final Constants constants) {
		this.constants = constants;
	}
}
