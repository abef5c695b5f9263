/*
 * Owns one push-client connection and its login state. getXmpInfo takes credentials from shared
 * preferences, or registers a new account when none are stored, and startConnectThread runs
 * connect on a ConnectThread. The client reports states through ImConnection to handleStateChange,
 * which posts codes to a handler; XmppManagerHandler then updates isXmppConnect and isDisconnected
 * and calls the listener. Received text arrives through ReceiveCallback as MSG_RECEIVE. A failed
 * start schedules MSG_RECONNECT_TIMER, whose handling disconnects and runs getXmpInfo again, and
 * disConnection closes the client and drops pending state messages.
 */
package com.obvivex.xmpp;

import android.content.Context;
import android.os.Handler;

import com.cyletro.connection.ImClient;
import com.obvivex.xmpp.account.RegisterUserTask;
import com.obvivex.xmpp.listener.Logger2;
import com.obvivex.xmpp.listener.NetUtil;
import com.obvivex.xmpp.listener.SharedPrefsUtil;
import com.obvivex.xmpp.listener.XmppListener;

import java.util.Random;

public class XmppManager {
	private static final String TAG = "XmppConnection";
	/**
	 * These are handler codes: handleStateChange posts every one except MSG_RECEIVE, which
	 * ReceiveCallback posts, and MSG_RECONNECT_TIMER, which connect posts after a failed start.
	 */
	static final int MSG_START_CONN = 1;
	static final int MSG_CONN_SUCCESS = 2;
	static final int MSG_CONN_FAIL = 3;
	static final int MSG_RECONNECT = 4;
	static final int MSG_NET_BREAK = 5;
	static final int MSG_CONN_OVER = 6;
	static final int MSG_START_LOGIN = 7;
	static final int MSG_LOGIN_SUCCESS = 8;
	static final int MSG_RECEIVE = 9;
	static final int MSG_RECONNECT_TIMER = 10;
	static final int MSG_LOGOUT = 11;

	private static final int TIMEOUT_MS = 10 * 1000;
	private ImClient connection;
	public ConnectThread xmppConnectThread;
	public String receiverMsg = null;
	public Context mContext;
	/**
	 * True from the start of an attempt until failure, end, logout or disConnection. While it is
	 * true, ConnectThread, connect and getXmpInfo do not start another attempt.
	 */
	public boolean isXmppConnect = false;
	/**
	 * Only disConnection sets this true, and most state messages and a failed start clear it. A
	 * reconnect timer that fires while it is true does nothing.
	 */
	boolean isDisconnected = false;
	XmppListener listener;
	
	public XmppManager(Context c, XmppListener XmppListener) {
		mContext = c;
		listener = XmppListener;
	}

	/**
	 * Field initializers run before the constructor body, so the handler exists once construction
	 * finishes. It is bound to the looper of the constructing thread, and that is where the
	 * handler applies the flag updates.
	 */
	Handler handler = new XmppManagerHandler(this);

	final void handleStateChange(String stateType_Str) {
		// Each known state name posts one code, and unknown names are ignored. Posting moves the
		// flag changes from the caller's thread onto the handler's thread.
		if ("LOGOUT".equals(stateType_Str)) {
			Logger2.i(TAG, "强制退出");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_LOGOUT);
			}
		}
		if ("NETBREAK".equals(stateType_Str)) {
			Logger2.i(TAG, "网络错误");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_NET_BREAK);
			}
		}
		if ("STARTCONN".equals(stateType_Str)) {
			Logger2.i(TAG, "开始连接");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_START_CONN);
			}
		}
		if ("CONNSUCCESS".equals(stateType_Str)) {
			Logger2.i(TAG, "连接成功");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_CONN_SUCCESS);
			}
		}
		if ("CONNFAIL".equals(stateType_Str)) {
			Logger2.i(TAG, "连接失败");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_CONN_FAIL);
			}
		}

		if ("RECONNECT".equals(stateType_Str)) {
			Logger2.i(TAG, "重新连接");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_RECONNECT);
			}
		}
		if ("STARTLOGIN".equals(stateType_Str)) {
			Logger2.i(TAG, "开始登录");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_START_LOGIN);
			}
		}
		if ("LOGINSUCCESS".equals(stateType_Str)) {
			Logger2.i(TAG, "登陆成功");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
			}
		}
		if ("CONNECTOVER".equals(stateType_Str)) {
			Logger2.i(TAG, "连接结束");
			if (handler != null) {
				handler.sendEmptyMessage(MSG_CONN_OVER);
			}
		}
	}

	/**
	 * 启动连接线程
	 */
	final void startConnectThread(String userName, String password) {
		// Each call makes and starts a new thread. Overlapping calls run connect one after another
		// because connect is synchronized.
		xmppConnectThread = new ConnectThread(XmppManager.this, userName,
				password);
		if (!xmppConnectThread.isAlive())
			xmppConnectThread.start();
	}

	/**
	 * 用户连接主程序
	 */
	final synchronized void connect(String userName, String password) {
		// A fresh client is made on each call. The previous one is closed first so its keep-alive
		// thread stops.
		if (connection != null) {
			connection.close();
		}
		connection = new ImConnection(XmppManager.this);
		connection.setUserInfo(userName, password);
		connection.setNetInfo("push.server.example", 4646);
		connection.setKeeplive(60 * 1000);
		connection.setReConnectTime(0);
		// Both handlers get this manager, so incoming text and track results reach its handler and
		// listener.
		connection.addHeadler(new ReceiveCallback(XmppManager.this));
		connection.addHeadler(new TrackCallback(XmppManager.this));
		try {
			// When a connection already exists, the new client is built but not started.
			if (!isXmppConnect) {
				connection.start();
				Logger2.i(TAG, "==start()==");
			}
		} catch (Exception e) {
			Logger2.i(TAG, "连接失败" + e.toString());
			boolean isConn = NetUtil.isNetworkConnected(mContext);
			Logger2.i(TAG, "网络是否连接" + isConn);
			// With no network, no retry is scheduled here.
			if (handler != null && isConn) {
				isXmppConnect = false;
				isDisconnected = false;
				Random random = new Random();
				// Removing first keeps at most one retry timer pending.
				handler.removeMessages(MSG_RECONNECT_TIMER);
				// The delay is 11 to 20 seconds: nextInt(10) yields 0 to 9, so a draw of 4 gives
				// (4 + 11) * 1000 = 15000 ms.
				int time = (random.nextInt(10) + 11) * 1000;

				Logger2.i(TAG, "重连时间" + time);
				handler.sendEmptyMessageDelayed(MSG_RECONNECT_TIMER, time);
			}
		}
	}

	/**
	 * Reads the username stored by CreateUserCallback; MainActivity sends it as its own id in bind
	 * and unbind requests.
	 */
	public static String getUserName(Context c) {
		return SharedPrefsUtil.getSharedPreferences(c,
				"obvivex_xmppusername");
	}

	public static String getUserPwd(Context c) {
		return SharedPrefsUtil.getSharedPreferences(c,
				"obvivex_xmppassword");
	}

	/**
	 * 断开xmpp连接
	 */
	public void disConnection() {
		// isDisconnected marks this disconnect as intentional, so a reconnect timer that fires
		// later does not reconnect.
		isXmppConnect = false;
		isDisconnected = true;
		if (connection != null) {
			connection.close();
			connection = null;
		}
		if (xmppConnectThread != null) {
			xmppConnectThread = null;
		}
		if (handler != null) {
			// Pending state and receive messages are dropped, so none of them changes the flags or
			// reaches the listener after the disconnect.
			handler.removeMessages(MSG_RECEIVE);
			handler.removeMessages(MSG_START_CONN);
			handler.removeMessages(MSG_CONN_SUCCESS);
			handler.removeMessages(MSG_CONN_FAIL);
			handler.removeMessages(MSG_RECONNECT);
			handler.removeMessages(MSG_NET_BREAK);
			handler.removeMessages(MSG_CONN_OVER);
			handler.removeMessages(MSG_START_LOGIN);
			handler.removeMessages(MSG_LOGIN_SUCCESS);
			handler.removeMessages(MSG_RECONNECT_TIMER);
		}
	}

	/* 获取登陆信息 */
	public RegisterUserTask getXmpInfo() {
		RegisterUserTask task = null;
		// Does nothing and returns null while a connection is up or starting.
		if (!isXmppConnect) {
			String username = SharedPrefsUtil.getSharedPreferences(mContext,
					"obvivex_xmppusername");
			String password = SharedPrefsUtil.getSharedPreferences(mContext,
					"obvivex_xmppassword");
			// Missing or empty credentials start a registration, whose CreateUserCallback saves
			// the new account and then calls startConnectThread. Both branches therefore end in a
			// connect.
			if (username == null || "".equals(username) || password == null
					|| "".equals(password)) {
				StringBuffer strBuffer=new StringBuffer();
				// The requested name is the device id followed by NetUtil.getRandomString(3).
				strBuffer.append(NetUtil.getDeviceId(mContext)).append(NetUtil.getRandomString(3));
				task = new RegisterUserTask(mContext,strBuffer.toString(),
						new CreateUserCallback(XmppManager.this));
				task.execute("");
			} else {
				Logger2.i(TAG, "local user：" + username);
				startConnectThread(username, password);
			}
		}
		// Non-null only when a registration task was started.
		return task;
	}

	/* 发送信息 */
	public String sendMessage(String account, String value) {
		// Returns the client's result, or null when there is no connection, for example after
		// disConnection.
		if (connection != null)
			return connection.sengMsgByUserId(account, value);
		return null;
	}
}
