/*
 * Uses one Smack XMPPConnection, held in connection, to pair phone devices and push advert JSON to
 * them over chats. getXmpInfo reads stored credentials or starts an XmpInfoTask to obtain them,
 * and initializeConnectionInfo posts a ConnectTask; later steps advance by posting codes such as
 * CONNECTION_LOGIN and XMPP_ISAUTHENTICATED to the XmppHandler. Paired devices live in chatManage,
 * mapping device ID to Chat, and saveLocalDevice also stores IDs through AdvertDeviceDao so that
 * autoBindPhoneDevice can rebuild pairings. sendServerPing arms the next ping and a restart
 * message; disConnect unbinds every device, goes unavailable and cancels all pending handler
 * codes.
 */
package com.obvivex.tv.common.utils;

import android.app.Application;
import android.os.Handler;

import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.callback.XmppJsonListener;
import com.obvivex.tv.common.parse.JsonParseXmpp;
import com.obvivex.tv.database.AdvertDeviceDao;
import com.obvivex.tv.entities.AdvertOnliveInfo;
import com.obvivex.tv.task.XmpInfoTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.json.JSONException;
import org.json.JSONObject;

public class XmppConnectioned {
	/**
	 * 30 000 ms; sendServerPing uses it as the delay before XMPP_SENDEMPT_RESTART_CONNECTION.
	 */
	private static final int XMPP_SENDEMPT_PACK_MESSAGE_TIME = 30000;
	/**
	 * 180 000 ms, three minutes, between the XMPP_SENDEMPT_PING_MESSAGE posts made by
	 * registerPongListener and sendServerPing.
	 */
	private static final int XMPP_SENDEMPT_PING_MESSAGE_TIME = 180000;
	public static final int HANDLER_CONNECT_TIME = 20000;
	/**
	 * Message codes for handler; disConnect removes all seven of them.
	 */
	private static final int CONNECTION_LOGIN = 3;
	private static final int CONNECTION = 4;
	private static final int XMPP_ISCONNECTION = 5;
	private static final int XMPP_ISAUTHENTICATED = 6;
	private static final int XMPP_SENDEMPT_PACK_MESSAGE = 7;
	private static final int XMPP_SENDEMPT_PING_MESSAGE = 8;
	private static final int XMPP_SENDEMPT_RESTART_CONNECTION = 9;
	private ConnectionStateListener myConnectionListener;
	/**
	 * Set only by addChatListener on an authenticated link; dstBindDeviceAdvert creates chats with
	 * it, so addChatListener must have run first.
	 */
	private ChatManager chatManager;
	final static String TAG = "**" + XmppConnectioned.class.getSimpleName() + "**";
	Application mActivity;
	public static final int MSG_NEW_MESSAGE = 2001;
	XmppJsonListener weiXinMsg;
	JsonParseXmpp parseXmpp;
	/**
	 * Paired devices, mapping device ID to its Chat; entries are added by bindDstDevice and
	 * removed by restBindDevice and dstUnBindDeviceAdvert.
	 */
	public Map<String, Chat> chatManage = new HashMap<String, Chat>();
	/**
	 * Reset to 0 by startconnetion.
	 */
	int respondCout = 0;
	String json;
	/**
	 * Cleared by disConnect.
	 */
	boolean isXmppConnect = false;
	XMPPConnection connection;
	ConnectThread xmppConnectThread;
	/**
	 * Receives the step codes above; it is built at construction with a reference to this object.
	 */
	Handler handler = new XmppHandler(this);
	/**
	 * Packet ID of the ping being awaited; while it is non-null, sendServerPing sends nothing.
	 */
	String mPingID;
	/**
	 * Credentials passed to connection.login.
	 */
	String userName;
	String userPassword;
	PacketListener mPongListener;
	
	
	/**
	 * Shared MessageListener given to every Chat created here and detached when a device is
	 * unpaired.
	 */
	public MessageListener chatListener = new AdvertMessageListener(this);

	public XmppConnectioned(
			Application mActivity, XmppJsonListener weiXinMsg,
			ObviVexApp obvivexApp) {
		this.mActivity = mActivity;
		this.weiXinMsg = weiXinMsg;
		// JsonParseXmpp gets the application context, not mActivity itself, together with
		// obvivexApp.
		parseXmpp = new JsonParseXmpp(this.mActivity.getApplicationContext(), obvivexApp);
	}

	// 改变状态
	final void changeStatus(int status) {
		// Maps status 1–6 to a Presence: 1–4 are available with the default, chat, do-not-disturb
		// and away modes; 5 is unavailable with a fixed packet ID, sent from the user's full
		// address to its bare address; 6 is plain unavailable. Any other value leaves presence
		// null, so nothing is sent.
		Presence presence = null;
		switch (status) {
		case 1:
			presence = new Presence(Presence.Type.available);
			break;
		case 2:
			presence = new Presence(Presence.Type.available);
			presence.setMode(Presence.Mode.chat);
			break;
		case 3:
			presence = new Presence(Presence.Type.available);
			presence.setMode(Presence.Mode.dnd);
			break;
		case 4:
			presence = new Presence(Presence.Type.available);
			presence.setMode(Presence.Mode.away);
			break;
		case 5:
			presence = new Presence(Presence.Type.unavailable);
			presence.setPacketID("ID_NOT_AVAILABLE");
			presence.setFrom(connection.getUser());
			presence.setTo(StringUtils.parseBareAddress(connection.getUser()));
			break;
		// Presence.Type.unavailable无状态无消息
		case 6:
			presence = new Presence(Presence.Type.unavailable);
			break;
		}
		// The packet only goes out on a live connection.
		if (connection != null && connection.isConnected() && presence != null) {
			connection.sendPacket(presence);
		}
	}

	/**
	 * Removes any earlier pong listener first so that repeated calls don't stack listeners, then
	 * listens to every IQ packet and schedules the first ping message 180 s later.
	 */
	final void registerPongListener() {
		unRegisterPoingListener();
		mPongListener = new PingPacketListener(this);
		if (connection != null) {
			connection.addPacketListener(mPongListener, new PacketTypeFilter(
					IQ.class));
		}
		// Removing before sending keeps a single pending ping message.
		handler.removeMessages(XMPP_SENDEMPT_PING_MESSAGE);
		handler.sendEmptyMessageDelayed(XMPP_SENDEMPT_PING_MESSAGE,
				XMPP_SENDEMPT_PING_MESSAGE_TIME);
	}

	// 发送心跳检测
	final void sendServerPing() {
		// Until mPingID is set back to null, every call returns here without rescheduling
		// anything.
		if (null != mPingID) {
			Logger2.debug("Ping: requested, but still waiting for " + mPingID);
			return;
		}
		final Ping ping = new Ping();
		ping.setType(IQ.Type.GET);
		ping.setTo("xmpp.videoportal.example");
		// The ID is recorded before sending, so even if the link is down or sendPacket throws,
		// later calls treat this ping as outstanding.
		mPingID = ping.getPacketID();
		try {
			if (null != connection && connection.isConnected()) {
				Logger2.info("connection.sendPacket ping："
						+ ping.getPacketID());
				connection.sendPacket(ping);
			}
		} catch (Exception e) {
			Logger2.info(e.toString());
		}
		// Re-arms the next ping 180 s out and the restart message 30 s out; each removeMessages
		// keeps a single pending copy.
		handler.removeMessages(XMPP_SENDEMPT_PING_MESSAGE);
		handler.sendEmptyMessageDelayed(XMPP_SENDEMPT_PING_MESSAGE,
				XMPP_SENDEMPT_PING_MESSAGE_TIME);
		handler.removeMessages(XMPP_SENDEMPT_RESTART_CONNECTION);
		handler.sendEmptyMessageDelayed(XMPP_SENDEMPT_RESTART_CONNECTION,
				XMPP_SENDEMPT_PACK_MESSAGE_TIME);
	}

	// 开始
	final void startconnetion() {
		// xmppConnectThread is replaced by a new ConnectThread on every call; the old reference is
		// just dropped.
		respondCout = 0;
		xmppConnectThread = new ConnectThread(this);
		if (!xmppConnectThread.isAlive()) {
			xmppConnectThread.start();
		}
	}

	// 移除消息监听器
	private void unRegisterPoingListener() {
		// Needs both a listener and a connection; mPongListener itself is kept until
		// registerPongListener overwrites it.
		if (null != mPongListener && null != connection) {
			connection.removePacketListener(mPongListener);
		}
	}

	/**
	 * @Title: addChatListener
	 * @Description: 添加监听器
	 * @return void
	 */
	public void addChatListener() {
		// ChatCreatedListener is attached, and chatManager set, only on an authenticated,
		// connected link; autoBindPhoneDevice runs in every case, and without a connection it only
		// drops existing map entries for the stored IDs.
		if (null != connection && connection.isAuthenticated()
				&& connection.isConnected()) {
			chatManager = connection.getChatManager();
			chatManager.addChatListener(new ChatCreatedListener(this));
		}
		autoBindPhoneDevice();
	}

	/**
	 * @Title: addConnectionListener
	 * @Description: 添加掉线监听
	 * @return void
	 */
	public void addConnectionListener() {
		// A new ConnectionStateListener is created even when the link is down, but it is
		// registered only on a connected link, where CONNECTION_LOGIN is then posted at once; an
		// IllegalStateException is only logged.
		myConnectionListener = new ConnectionStateListener(this);
		if (null != connection && connection.isConnected()) {
			try {
				connection.addConnectionListener(myConnectionListener);
				handler.removeMessages(CONNECTION_LOGIN);
				handler.sendEmptyMessage(CONNECTION_LOGIN);
			} catch (IllegalStateException e) {
				Logger2.debug(TAG, "addConnectionListener:" + e.toString());
			}
		}
	}

	/**
	 * @Title: autoBindPhoneDevice
	 * @Description: 重新链接时，自动绑定已绑定好的手机信息
	 * @return void
	 */
	public void autoBindPhoneDevice() {
		// Re-pairs every stored device ID with isSend false, so no bind message is sent; null or
		// empty IDs are skipped.
		List<String> allDevice = AdvertDeviceDao.getInstance(mActivity)
				.getAllDevice();
		if (allDevice == null || allDevice.isEmpty()) {
			return;
		}
		for (int i = 0, count = allDevice.size(); i < count; i++) {
			String deviceId = allDevice.get(i);
			if (null != deviceId && !"".equals(deviceId)) {
				dstBindDeviceAdvert(deviceId, false);
			}
		}
	}

	/**
	 * @Title: bindDstDevice
	 * @Description: 发送绑定信息
	 * @return void
	 */
	public void bindDstDevice(String deviceId, Chat deviceChat, boolean isSend) {
		// Body is {"msgType":"bind_device","remote_msg":"bind success"}.
		JSONObject bindJsonObject = new JSONObject();
		try {
			bindJsonObject.put("msgType", "bind_device");
			bindJsonObject.put("remote_msg", "bind success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message newMessage = new Message();
		newMessage.setBody(bindJsonObject.toString());
		// A Chat already stored under any key is not stored again; the message is sent only when
		// isSend is true and the link is connected, and if the send fails the error is logged
		// while the chat stays in the map.
		if (!chatManage.containsValue(deviceChat)) {
			chatManage.put(deviceId, deviceChat);
			Logger2.info("精准广告新上线设备:" + deviceId);
			try {
				if (isSend) {
					if (null != connection && connection.isConnected()) {
						deviceChat.sendMessage(newMessage);
					}
				}
			} catch (XMPPException e) {
				e.printStackTrace();
			}
		}
	}

	public String createDstDeviceAdvertMsg(AdvertOnliveInfo advert) {
		// Builds JSON with msgType send_advert plus the picture URL, browser URL and title from
		// advert.getAdDemo(); on a JSONException the result is null, which sendBindDstDeviceAdvert
		// treats as nothing to send.
		String advertMsg = null;
		JSONObject advertJsonObject = new JSONObject();
		try {
			advertJsonObject.put("msgType", "send_advert");
			advertJsonObject.put("advert_picUrl", advert.getAdDemo()
					.getPicUrl());
			advertJsonObject.put("advert_browserUrl",
					advert.getAdDemo().getUrl());
			advertJsonObject.put("send_advert", advert.getAdDemo().getAdTitle());
			advertMsg = advertJsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return advertMsg;
	}

	public void disConnect(final boolean isFinish) {
		// Teardown runs only on a connected link and in this order: the flag is cleared, devices
		// are told to unbind while the link still works, the pong and connection listeners are
		// removed and the unavailable presence is sent; the close itself is posted as a
		// DisconnectTask 1 s later, carrying isFinish.
		if (null != connection && connection.isConnected()) {
			isXmppConnect = false;
			sendUnBindDevice();
			unRegisterPoingListener();
			if (null != myConnectionListener) {
				connection.removeConnectionListener(myConnectionListener);
			}
			changeStatus(6);
			// new Handler() binds to the calling thread's Looper, so the caller's thread must have
			// one.
			new Handler().postDelayed(new DisconnectTask(this, isFinish), 1000L);
			if (null != xmppConnectThread) {
				xmppConnectThread = null;
			}

		}
		// Pending codes are cleared even when not connected, so no scheduled ping, restart or
		// login step fires afterwards.
		if (null != handler) {
			handler.removeMessages(CONNECTION);
			handler.removeMessages(XMPP_ISCONNECTION);
			handler.removeMessages(CONNECTION_LOGIN);
			handler.removeMessages(XMPP_ISAUTHENTICATED);
			handler.removeMessages(XMPP_SENDEMPT_PING_MESSAGE);
			handler.removeMessages(XMPP_SENDEMPT_PACK_MESSAGE);
			handler.removeMessages(XMPP_SENDEMPT_RESTART_CONNECTION);
		}
	}

	/**
	 * @Title: dstBindDeviceAdvert
	 * @Description: 已有账号后，绑定手机设备
	 * @return void
	 */
	public void dstBindDeviceAdvert(String deviceId, boolean isSend) {
		// Any earlier pairing for this ID is dropped first, so the containsKey test below always
		// passes and a fresh Chat to deviceId@serviceName is made.
		restBindDevice(deviceId);
		if (!chatManage.containsKey(deviceId)) {
			if (null != chatManage && null != connection
					&& connection.isConnected()) {
				// Uses chatManager from addChatListener; chatListener receives the messages of
				// this chat.
				Chat deviceChat = chatManager.createChat(
						deviceId + "@" + connection.getServiceName(),
						chatListener);
				if (!chatManage.containsValue(deviceChat)) {
					bindDstDevice(deviceId, deviceChat, isSend);
				}
			}
		}
	}

	/**
	 * @Title: dstUnBindDeviceAdvert
	 * @Description: 已有账号后，解除绑定手机设备
	 * @return void
	 */
	public void dstUnBindDeviceAdvert(String deviceId) {
		// Unpairs one device without sending it anything: when the Chat reports a non-null
		// listener collection, the entry is removed and chatListener detached from it. A null or
		// empty ID, or an empty map, is ignored.
		if (null != chatManage && chatManage.size() > 0) {
			if (null != deviceId && !"".equals(deviceId)) {
				if (chatManage.containsKey(deviceId)) {
					if (null != chatManage.get(deviceId).getListeners()) {
						chatManage.remove(deviceId).removeMessageListener(
								chatListener);
					}
					chatManage.remove(deviceId);
					Logger2.info("精准广告下线设备:" + deviceId);
				}
			}
		}
	}

	/**
	 * @Title: getXmpInfo
	 * @Description: 连接
	 * @return 获取账号的任务，已有账号时为 null
	 */
	public XmpInfoTask getXmpInfo() {
		// A new account is requested when either the stored username or the stored password is
		// null or empty.
		String xmppUser = ToolUtils.getSharedPreferences(mActivity, "xmpusername");
		String xmppPassword = ToolUtils.getSharedPreferences(mActivity, "xmppassword");
		if (xmppUser == null || "".equals(xmppUser)
				|| xmppPassword == null || "".equals(xmppPassword)) {
			// The account name is the device ID followed by PlayerHelper.getRandomString(3); the
			// task runs on ToolUtils.FULL_TASK_EXECUTOR, reports to CredentialCallback and is
			// returned to the caller.
			StringBuffer deviceMac = new StringBuffer();
			deviceMac.append(SystemInfoUtils.getDeviceId(mActivity))
					.append(PlayerHelper.getRandomString(3));
			XmpInfoTask xtask = new XmpInfoTask(mActivity, deviceMac.toString(),
					new CredentialCallback(this));
			xtask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			return xtask;
		} else {
			initializeConnectionInfo(xmppUser, xmppPassword);
			return null;
		}
	}

	public void initializeConnectionInfo(String xmppUser,
			String xmppPassword) {
		// Posts ConnectTask 100 ms later on a Handler for the calling thread's Looper, so nothing
		// connects synchronously and the caller needs a Looper.
		new Handler().postDelayed(new ConnectTask(this, xmppUser, xmppPassword), 100L);
	}

	public void login() {
		// Logs in only when connected and not yet authenticated; success posts
		// XMPP_ISAUTHENTICATED, while failure posts CONNECTION_LOGIN at once, so that step runs
		// again.
		if (null != connection && connection.isConnected()
				&& !connection.isAuthenticated()) {
			try {
				connection.login(userName, userPassword);
				handler.removeMessages(XMPP_ISAUTHENTICATED);
				handler.sendEmptyMessage(XMPP_ISAUTHENTICATED);

			} catch (XMPPException e) {
				Logger2.debug(TAG, "login:" + e.toString());
				handler.removeMessages(XMPP_ISAUTHENTICATED);
				Logger2.debug(TAG, "login again");
				handler.sendEmptyMessage(CONNECTION_LOGIN);
			}
		}
	}

	public void restBindDevice(String deviceId) {
		// 移除该设备已有的绑定
		if (null != chatManage && chatManage.size() > 0) {
			if (chatManage.containsKey(deviceId)) {
				chatManage.remove(deviceId).removeMessageListener(chatListener);
				chatManage.remove(deviceId);

			}
		}
	}

	/**
	 * @Title: saveLocalDevice
	 * @Description: 保存设备ID信息
	 * @return void
	 */
	public void saveLocalDevice(String remoteDeviceId) {
		// The ID is saved only when the DAO has no content for it, so repeats are not stored
		// twice; pairing then runs with isSend true, so the device gets the bind-success message.
		String content = AdvertDeviceDao.getInstance(mActivity).getDevice(
				remoteDeviceId);
		if (content == null || "".equals(content)) {
			boolean optionSave = AdvertDeviceDao.getInstance(mActivity)
					.saveDeviceInfo(remoteDeviceId);
			Logger2.info("save local:" + optionSave);
		} else {
			Logger2.info("local_device content:" + content);
		}
		dstBindDeviceAdvert(remoteDeviceId, true);
	}

	/**
	 * @Title: sendBindDstDeviceAdvert
	 * @Description: 发送广告信息
	 * @return void
	 */
	public void sendBindDstDeviceAdvert(AdvertOnliveInfo advert) {
		// Nothing is sent when the JSON could not be built.
		String advertMsg = createDstDeviceAdvertMsg(advert);
		if (null == advertMsg || "".equals(advertMsg)) {
			return;
		}
		Message sendMessage = new Message();
		sendMessage.setBody(advertMsg);
		Set<String> deviceKey = chatManage.keySet();
		for (String key : deviceKey) {
			Chat tempChat = chatManage.get(key);
			try {
				// One Message is sent to every paired Chat; a failure for one device is logged and
				// the loop moves on.
				if (null != connection && connection.isConnected()) {
					tempChat.sendMessage(sendMessage);
				}
			} catch (XMPPException e) {
				Logger2.info(e.toString());
			}
		}
	}

	public void sendUnBindDevice() {
		// Sends {"msgType":"bind_device","remote_msg":"unBind_To_TV"} to every paired Chat while
		// connected; the map itself is not cleared here.
		JSONObject bindJsonObject = new JSONObject();
		try {
			bindJsonObject.put("msgType", "bind_device");
			bindJsonObject.put("remote_msg", "unBind_To_TV");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message unBindMessage = new Message();
		unBindMessage.setBody(bindJsonObject.toString());
		Set<String> deviceKey = chatManage.keySet();
		for (String key : deviceKey) {
			if (null != connection && connection.isConnected()) {
				Chat unTempChat = chatManage.get(key);
				try {
					if (null != connection && connection.isConnected()) {
						unTempChat.sendMessage(unBindMessage);
					}
				} catch (XMPPException e) {
					Logger2.info(e.toString());
				}
			}
		}
	}
}
