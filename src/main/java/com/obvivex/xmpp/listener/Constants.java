/*
 * Server endpoints and shared keys: a push host and port for login, HTTP URLs for listing online
 * users, registering an account and sending a message, and two key names.
 */
package com.obvivex.xmpp.listener;

public class Constants {

	public static final String LOGIN_SERVICE_IP = "push.service.example";
	public static final int LOGIN_SERVICE_PORT = 4646;
	
	//获取在线用户
	public static final String GET_ONLIVEUSER_COUNT = "http://push.service.example:9090/onlineuser?start=0&num=10";
	
	//获取XMPP一个新的帐号和密码
	public static final String GET_XMPP_USER = "http://push.service.example:9090/reguser";

	//发送消息
	public static final String SEND_MSG = "http://push.service.example:9090/sendmsg?id=demo&msg=睡觉了";
	
	public static final String OBVIVEX_XMP_USERNAME = "obvivex_xmppusername";
	public static final String OBVIVEX_XMP_PASSWORD = "obvivex_xmppassword";
	
}
