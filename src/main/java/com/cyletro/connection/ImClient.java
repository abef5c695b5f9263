/*
 * Collects the server address, credentials, keep-alive and reconnect settings; start then builds a
 * ClientConnection that reports status to this object's abstract connectInfo. start registers a
 * LoginHandler first and the handlers added here after it, then blocks inside connect until that
 * throws. Settings changed after start do not reach the running connection. sendMsg and
 * sengMsgByUserId write through that connection and return failure before start has created it.
 */
package com.cyletro.connection;

import com.cyletro.push.LoginHandler;
import com.cyletro.push.MessageHandler;
import com.cyletro.message.Header;
import com.cyletro.message.Message2;
import com.cyletro.type.ConnInfoType;
import com.cyletro.type.HeaderType;
import com.cyletro.type.PushType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

public abstract class ImClient {
	private BaseConnection connection;
	private String hostName; // 要连接的服务器地址
	private int hostPort; // 要连接的服务器端口

	private String userId;// 账户
	private String password;// 密码

	private long reConnectTime = 0;
	/**
	 * Passed to the LoginHandler, not to the connection's own keepLive.
	 */
	private long keepLive = 60 * 1000;

	private ArrayList<MessageHandler> handlers = new ArrayList<MessageHandler>();

	/**
	 * 生成消息id
	 */
	private String randomId() {
		String uuid = UUID.randomUUID().toString();
		uuid = uuid.replaceAll("-", "");
		// Keeps the first 6 of the 32 hex digits; for example 3f2a9c1e-… gives 3f2a9c. Ids are
		// therefore drawn from about 16.7 million values.
		return uuid.substring(0, 6);
	}

	/**
	 * 添加串连监听
	 */
	public void addHeadler(MessageHandler handler) {
		handlers.add(handler);
	}

	/**
	 * 关闭连接
	 */

	public void close() {
		if (connection != null) {
			connection.setMclose(true);
			connection.close();
		}
	}

	/**
	 * 连接状态
	 */

	public abstract void connectInfo(ConnInfoType status);

	/**
	 * 发送消息
	 */

	public boolean sendMsg(Message2 message2) {
		if (connection != null)
			return connection.SendMsg(message2);
		return false;
	}

	/**
	 * 按Userid 发送消息
	 * 
	 * @param to
	 *            接收者id
	 * @param body
	 *            消息内容
	 * @return 消息id,发送失败返回null
	 */
	public String sengMsgByUserId(String to, String body) {
		Message2 message2 = new Message2();
		String messageid = randomId();
		// From is the userId given to setUserInfo; no Length header is set here because the writer
		// adds it.
		Header[] headers = {
				new Header(HeaderType.Type.name(), PushType.MESSAGE.name()),
				new Header(HeaderType.From.name(), userId),
				new Header(HeaderType.To.name(), to),
				new Header(HeaderType.Messageid.name(), messageid) };
		message2.setHeaders(headers);

		try {
			message2.setBody(body.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		if (!sendMsg(message2)) {
			// null tells the caller the frame was not written; a returned id only means the write
			// and flush succeeded.
			messageid = null;
		}
		return messageid;
	}

	/**
	 * 设置心跳包间隔
	 */
	public void setKeeplive(long keeplive) {
		this.keepLive = keeplive;
	}

	/**
	 * 设置网络基本信息
	 * 
	 * @param host
	 *            主机地址
	 * @param port
	 *            主机端口号
	 */
	public ImClient setNetInfo(String host, int port) {
		this.hostName = host;
		this.hostPort = port;

		return this;
	}

	/**
	 * 设置断线重连时间
	 * 
	 * @param reConnectTime
	 *            0为不重连
	 */
	public void setReConnectTime(long reConnectTime) {
		this.reConnectTime = reConnectTime;
	}

	/**
	 * 设置登陆信息
	 */
	public ImClient setUserInfo(String username, String password) {
		this.userId = username;
		this.password = password;

		return this;
	}

	/**
	 * 连接服务器
	 */

	public void start() throws Exception {
		connection = new ClientConnection(ImClient.this, hostName, hostPort);
		LoginHandler loginHandler = new LoginHandler(userId, password);
		connection.setReConnectTime(reConnectTime);
		loginHandler.setKeeplive(keepLive);
		// Added before the user handlers, so the dispatcher calls it first for messages of its
		// push type.
		connection.addHeadler(loginHandler);
		if (handlers.size() > 0) {
			for (MessageHandler handler : handlers) {
				connection.addHeadler(handler);
			}
		}
		connection.connect();
	}
}
