/*
 * Relays broadcasts to the NetworkStateListener given at construction. Connectivity changes and
 * Wi-Fi hotspot changes become onNetworkEnabled or onNetworkDisabled, depending on whether an
 * active network is available. A chat message action forwards its JSON string through
 * onAcceptMessage, and a weather action triggers onUpdateWeather. Any exception thrown while
 * dispatching is caught and only logged.
 */
package com.obvivex.tv.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;

import com.obvivex.tv.common.utils.Logger2;

/**
 * <p>
 * <b>Title:</b> HomeActivityReceiver.java
 * </p>
 * <p>
 * <b>Description:</b>主页接收管理
 * </p>
 */
public class HomeActivityReceiver extends BroadcastReceiver {
	private static final String TAG = HomeActivityReceiver.class
			.getSimpleName();

	public NetworkStateListener mNetworkStateListener = null;

	/**
	 * NetworkStateListener NetworkStateListner接口类
	 */
	public HomeActivityReceiver(NetworkStateListener networkStateListener) {
		mNetworkStateListener = networkStateListener;
	}

	/**
	 * 判断当前网络是否可用
	 */
	private boolean isNetworkAvailable(Context mContext) {
		// Returns true only when the ConnectivityManager exists, an active network exists and that
		// network reports itself available; a missing active network gives false.
		ConnectivityManager mConnMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return mConnMgr != null && mConnMgr.getActiveNetworkInfo() != null
				&& mConnMgr.getActiveNetworkInfo().isAvailable();
	}

	public boolean getWifiState(Context ctx) {
		// Returns true only when the Wi-Fi NetworkInfo state is CONNECTED; CONNECTING or
		// DISCONNECTED both give false.
		State state = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (State.CONNECTED == state) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 在onReceive(context, intent);方法中监听网络变化
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String mAction = intent.getAction();
		Logger2.d(TAG, "onReceive - Action : " + mAction);

		try {
			if (mAction.equals(ConnectivityManager.CONNECTIVITY_ACTION)
					|| mAction.equals("android.net.wifi.WIFI_AP_STATE_CHANGED")) {
				boolean isNetworkAvailable = isNetworkAvailable(context);
				// 这里为处理网络变化通过接口类返回当前状态
				if (mNetworkStateListener != null) {
					if (isNetworkAvailable) {
						mNetworkStateListener.onNetworkEnabled();
					} else {
						mNetworkStateListener.onNetworkDisabled();
					}
				}
			} else if (mAction.equals("com.obvivex.tv.receivers.new.message")) {// 聊天信息的不断更新
				// The message arrives as a JSON string under the "intent.xmpp.new.message" extra
				// and is passed on without parsing.
				String xmppMessageJson = intent
						.getStringExtra("intent.xmpp.new.message");
				mNetworkStateListener.onAcceptMessage(xmppMessageJson);
			} else if (mAction
					.equals("com.obvivex.tv.receivers.updateWeatherReciver")) {// 天气更新
				mNetworkStateListener.onUpdateWeather();
			}
		} catch (Exception e) {
			Logger2.d(TAG, "onReceive - Exception ");
		}
	}
}
