package com.obvivex.xmpp.listener;

/**
 * XMPP 监听的接口定义
 */
public interface XmppListener {
	
	/**
	 * 登录成功 的消息
	 */
	public void loginSuccess (boolean result);
	
	/**
	 * 返回其他消息
	 */
	public void backMsg (String msg);
	
	/**
	 * 发送消息返回   json数据
	 */
	public void sendMessageBackResult (String successFlag,String callbackJson); //[返回响应成功或者失败的标记] [返回json，响应数据]
}
