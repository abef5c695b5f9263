/*
 * Dispatches START_WEIXIN_ACTION broadcasts by the exact value of the intent's flags. With 32120
 * it closes the current player and starts a TV player from a RemoteResultInfo built from string
 * extras. With 32121 it closes the player and starts a live player from an OnliveInfo that carries
 * only zh_name. Any other value hands a serialized XmppJsonInfo to startDialog, which prefers the
 * static XmppBackListener registered through setWeiXinCallBackListener and otherwise opens
 * WeiXinNativeActivity.
 */
package com.obvivex.tv.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.dlna.dmr.entity.OnliveInfo;
import com.obvivex.dlna.dmr.entity.RemoteResultInfo;
import com.obvivex.tv.activity.CludMediaShowImageActivity;
import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.activity.WeiXinNativeActivity;
import com.obvivex.tv.callback.XmppBackListener;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.XmppJsonInfo;

/**
 * 
 * <p>
 * <b>Title:</b> WeiXinReciver.java 跳转微信广播
 * </p>
 * <p>
 * <b>Description:</b>WeiXinReciver.java 跳转微信广播
 * </p>
 */
public class WeiXinReciver extends BroadcastReceiver {

	public static final String START_WEIXIN_ACTION = "com.obvivex.tv.receivers.WeiXinReciver";

	/**
	 * Static, so one listener is shared by every receiver instance the system creates for each
	 * broadcast; it stays until another call replaces it, including a call with null.
	 */
	public static XmppBackListener mcallBackListener = null;

	/**
	 * 设置广播接收者接口监听
	 * 
	 * @param mcallbacklistener
	 */
	public static void setWeiXinCallBackListener(
			XmppBackListener mcallbacklistener) {
		mcallBackListener = mcallbacklistener;
	}

	/**
	 * 创建RemoteResultInfo
	 * 
	 * @param intent
	 * @return RemoteResultInfo
	 */
	public RemoteResultInfo createRemote(Intent intent) {
		// Copies six string extras; a missing key leaves that field null instead of failing.
		RemoteResultInfo mRemoteResultInfo = new RemoteResultInfo();
		mRemoteResultInfo.setVideoId(intent
				.getStringExtra("videoId"));// videoId
		mRemoteResultInfo.setClassId(intent
				.getStringExtra("classId"));// classId
		mRemoteResultInfo.setSendType(intent
				.getStringExtra("sendType"));// sendType
		mRemoteResultInfo.setVideoEpisode(intent
				.getStringExtra("videoEpisode"));// videoEpisode
		mRemoteResultInfo.setVideoSource(intent
				.getStringExtra("videoSource"));// videoSource
		mRemoteResultInfo.setEn_name(intent.getStringExtra("en_name"));// en_name
		return mRemoteResultInfo;
	}

	/**
	 * 当服务器对应的APP有广播数据推送到时进行回调
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null && action.equals(START_WEIXIN_ACTION)) {

			// The comparison is exact equality, so an intent whose flags hold these bits plus any
			// other bit falls through to the XmppJsonInfo branch.
			if (intent.getFlags() == 32120) {
				ObviVexApp.getApplication().finishPlayerActivity();
				RemoteResultInfo info = createRemote(intent);
				if (info != null) {
					PlayerHelper.startWeiXinPlayerTV(info, context);
				}

			} else if (intent.getFlags() == 32121) {// 推直播

				ObviVexApp.getApplication().finishPlayerActivity();
				OnliveInfo livinfo = new OnliveInfo();
				livinfo.setZhName(intent.getStringExtra("zh_name"));
				if (livinfo != null) {
					PlayerHelper.startWeiXinPlayerOnlive(livinfo, context);
				}
			} else {
				XmppJsonInfo info = (XmppJsonInfo) intent
						.getSerializableExtra("xmppJsonInfo");
				if (info != null) {
					startDialog(context, info);
				}
			}
		}
	}

	/**
	 * 启动Activity
	 */
	public void startDialog(Context context, XmppJsonInfo info) {
		if (mcallBackListener != null) {
			mcallBackListener.back(info);
		} else {
			// When no listener is registered, nothing opens if the context is itself a
			// CludMediaShowImageActivity. Otherwise WeiXinNativeActivity starts in a new task,
			// which a receiver context needs.
			if (!(context instanceof CludMediaShowImageActivity)) {
				Intent intent = new Intent(context, WeiXinNativeActivity.class);
				intent.putExtra("xmppJsonInfo", info);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
