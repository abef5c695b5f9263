/*
 * Screen that owns an XmppManager, sends bind and unbind JSON requests to a target user, and
 * parses the replies that MainMessageListener hands to paseInfo. Replies and timeouts become
 * handler codes (3 bind success, 4 unbound, 5 bind failure, 6 advert text), which
 * MainActivityHandler shows in recMsgView. A NetworkStateReceiver feeds MainNetworkListener, which
 * posts code 1 so the handler calls getXmpInfo to log in once the network is up. The receiver is
 * registered in onCreate. In onDestroy it is released, after the unbind request and the
 * disconnect.
 */
package com.obvivex.xmpp;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvivex.xmpp.account.RegisterUserTask;
import com.obvivex.dlna.receivers.NetworkStateReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {

	TextView recMsgView;
	private EditText inputEdit;
	private Button bindButton;
	private NetworkStateReceiver networkReceiver;
	private String targetUser = null;
	private XmppManager xmppManager;

	/**
	 * Created with the activity, so its messages run on the thread that constructed the activity.
	 */
	Handler handler = new MainActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.main);
		xmppManager = new XmppManager(MainActivity.this,
				new MainMessageListener(this));

		registerNetworkReceiver();
		
		inputEdit = (EditText) this.findViewById(Ids.input_editex);
		inputEdit.setOnClickListener(this);
		bindButton = (Button) this.findViewById(Ids.bind_button);
		bindButton.setOnClickListener(this);
		recMsgView = (TextView)this.findViewById(Ids.rec_msg_textview);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The unbind is sent before disConnection because sendMessage needs the open connection
		// and returns null once it is closed.
		unBindTv();
		if (xmppManager != null)
			xmppManager.disConnection();
		if (networkReceiver != null)
			this.unregisterReceiver(networkReceiver);
	}

	/**
	 * 注册网络变化广播
	 */
	private void registerNetworkReceiver() {
		networkReceiver = new NetworkStateReceiver(new MainNetworkListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 系统网络变化广播
		filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED"); // wifi热点广播变化广播
		this.registerReceiver(networkReceiver, filter);
	}

	/* 获取登陆信息 */
	public RegisterUserTask getXmpInfo() {
		// A manager rebuilt here has no listener, so its received messages and login results are
		// not passed on.
		if (xmppManager == null) {
			xmppManager = new XmppManager(MainActivity.this, null);
		}
		return xmppManager.getXmpInfo();
	}

	public void unBindTv() {
		try {
			if (xmppManager != null) {
				String remote_username = XmppManager.getUserName(MainActivity.this);
				JSONObject json = new JSONObject();
				try {
					json.put("msgType", "remote_unbind_dst");
					json.put("remote_username_dst", remote_username);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only bindTv sets targetUser, so nothing is sent if no bind was ever requested.
				if (xmppManager != null && targetUser != null) {
					xmppManager.sendMessage(targetUser, json.toString());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	public void bindTv(String targetUser) {
		try {
			if (xmppManager != null) {
				// The request carries this device's own stored username, not the target's, and
				// targetUser is kept so that unBindTv can later address the same peer.
				String remote_username = XmppManager.getUserName(MainActivity.this);
				JSONObject json = new JSONObject();
				try {
					json.put("msgType", "remote_bind_dst");
					json.put("remote_username_dst", remote_username);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (xmppManager != null) {
					this.targetUser = targetUser;
					xmppManager.sendMessage(targetUser, json.toString());
				}
				// Arms a 5-second bind timeout: unless paseInfo sees "bind success" and removes
				// code 5 first, the handler shows "bind failure". Removing it first keeps a single
				// pending timeout when bindTv is called twice.
				handler.removeMessages(5);
				handler.sendEmptyMessageDelayed(5, 5000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 解析消息
	 */
	public void paseInfo(String msg) {
		String msgType = null;
		JSONObject json = null;
		// If msg is not JSON or lacks msgType, msgType stays null and both branches below are
		// skipped.
		try {
			json = new JSONObject(msg);
			msgType = json.getString("msgType");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (msgType != null && !"".equals(msgType)
				&& msgType.equals("bind_device")) {
			try {
				// getString throws if remote_msg is missing, and the catch then skips both checks.
				String msgCode = json.getString("remote_msg");
				if ("bind success".equals(msgCode) && handler != null) {
					// Cancels the pending bind timeout before reporting success, so "bind failure"
					// does not appear afterwards.
					handler.removeMessages(5);
					handler.sendEmptyMessage(3);
				}
				if ("unBind_To_TV".equals(msgCode) && handler != null) {
					handler.sendEmptyMessage(4);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (msgType != null && !"".equals(msgType)
				&& msgType.equals("send_advert")) {
			try {
				String advert_browserUrl = json.getString("advert_browserUrl");
				String advert_picUrl = json.getString("advert_picUrl");
				// The text is read from a key named the same as the message type.
				String message = json.getString("send_advert");
				StringBuffer strBuffer = new StringBuffer();
				// Parts are joined with slashes; for example, url "a", picture "b" and text "c"
				// give "a/b/c".
				strBuffer.append(advert_browserUrl).append("/")
						.append(advert_picUrl).append("/").append(message);
				Message send = new Message();
				send.what = 6;
				send.obj = strBuffer.toString();
				handler.sendMessage(send);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	
}
