/*
 * Interprets XMPP JSON messages for the TV app. parseJsonData reads msgType and routes each
 * message to one of several actions: injected remote-control keys, system volume changes, delayed
 * player requests, WeChat user and media records, broadcasts, upload tasks or device bind
 * callbacks. Key presses go through one single-thread executor, so they run in arrival order away
 * from the caller's thread. Video and live requests store their payload in remoteResultInfo or
 * onliveInfo and then post a delayed message to handler.
 */
package com.obvivex.tv.common.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.obvivex.dlna.dmr.entity.OnliveInfo;
import com.obvivex.dlna.dmr.entity.RemoteResultInfo;
import com.obvivex.dlna.utils.KeyInjectEvent;
import com.obvivex.dlna.utils.VideoAudioManager;
import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.callback.DeviceBindListener;
import com.obvivex.tv.callback.XmppBackListener;
import com.obvivex.tv.callback.XmppJsonListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.database.MessageCenterDao;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.XmppAccountInfo;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.fragment.PlayerOnliveFragment;
import com.obvivex.tv.fragment.PlayerTVFragment;
import com.obvivex.tv.task.UploadOnlineTask;
import com.obvivex.tv.task.UploadTVTask;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * xmpp消息解释器
 */
public class JsonParseXmpp {

	private String result;
	Context context;
	/**
	 * A single worker thread keeps injected key events in the order they were queued and keeps
	 * them off the thread that delivers messages.
	 */
	public ExecutorService threadPoolSingle = Executors
			.newSingleThreadExecutor();
	/**
	 * Set through setWeiXinCallBackListener. saveWeiXinUserInfo calls it after every imgBind
	 * message, whether or not a row was saved.
	 */
	public XmppBackListener mcallBackListener;
	private Handler handler = new XmppMessageHandler(this);
	ObviVexApp obviVexApp;
	/**
	 * Written by executorMediaPlayer just before message 0 or 1 is posted, so each field holds the
	 * payload of the most recent video or live request.
	 */
	RemoteResultInfo remoteResultInfo;
	OnliveInfo onliveInfo;

	public JsonParseXmpp(Context context, ObviVexApp obviVexApp) {
		this.context = context;
		this.obviVexApp = obviVexApp;
	}

	/**
	 * Messages with no msgType, or an unknown one, are ignored. Only JSONException is caught.
	 * Mapping exceptions and runtime failures, such as a non-numeric videoPosition, reach the
	 * caller. "notify" and the remote bind types are matched ignoring case; the other types are
	 * matched case-sensitively.
	 */
	public void parseJsonData(String json, Context context, XmppJsonListener listener, DeviceBindListener deviceBindListener)
			throws IllegalAccessException, InstantiationException {
		try {
			XmppJsonInfo info = JsonUtil.fromJson(XmppJsonInfo.class, json);
			if (info != null) {
				String msgType = info.msgType;
				if (!TextUtils.isEmpty(msgType)) {
					if (msgType.equals("control")) {
						// 控制播放器行为
						executorControl(info, context);
					} else if (msgType.equals("system")) {
						// 系统按键行为
						executorSysControl(info, context);
					} else if (msgType.equals("play")) {
						// 播放媒体的行为
						executorMediaPlayer(info, context, listener);
					} else if (msgType.equals("imgBind")) {
						// 微信绑定时保存用户头像图片信息
						saveWeiXinUserInfo(info, context);
					} else if (msgType.equals("login")) {
						// 微信登录
						weixinLogin(info);
					} else if (msgType.equalsIgnoreCase("notify")) {
						// 接收新的消息
						acceptNewMessage(info);
					} else if (msgType.equals("shake")) {
						// 摇一摇
						ObviVexApp application = ObviVexApp.getApplication();
						// Shake reports what is playing. For each open PlayerActivity, a live
						// fragment uploads its channel id and name, and a TV fragment uploads its
						// video id, title, type and a language tag. If no PlayerActivity is open,
						// an upload with an empty id and title is sent instead.
						List<Activity> listActity = application.getListActity();
						boolean playerPage = false;
						for(int i = 0;i<listActity.size();i++){
							Activity activity = listActity.get(i);
							if (activity instanceof PlayerActivity) {
								Fragment checkFragment = ((PlayerActivity) activity).fragment;
								String openid = info.openId;
								if (checkFragment instanceof PlayerOnliveFragment) {
									ChannelClassifyEpgInfo.ChildChannel currentChannelInfo = ((PlayerOnliveFragment) checkFragment).getChannel();
									String videoID = currentChannelInfo.channelId;
									String title = currentChannelInfo.zh_name;
									new UploadOnlineTask(context, openid, videoID, title, new XmppIgnoreCallbackFirst(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR); 
									playerPage = true;
								} else if (checkFragment instanceof PlayerTVFragment) {
									VideoBaseInfo baseInfo = ((PlayerTVFragment) checkFragment).getBaseInfo();
									VideoDetailInfo videoDetailInfo = ((PlayerTVFragment) checkFragment).getVideoDetailInfo();
									String videoID = baseInfo.id;
									String title = videoDetailInfo.title;
									String classifyId = videoDetailInfo.type;
									String lang = "";
									String classId = videoDetailInfo.classId;
									// Maps classId to the tag: C is anime, D documentary, T tv, M
									// or F film, and E or A arts. Any other value, including null,
									// leaves the tag empty.
									if("C".equals(classId)){
										lang = "anime";
									} else if("D".equals(classId)){
										lang = "documentary";
									} else if("T".equals(classId)){
										lang = "tv";
									} else if("M".equals(classId) || "F".equals(classId)){
										lang = "film";
									} else if("E".equals(classId) || "A".equals(classId)){
										lang = "arts";
									}
									new UploadTVTask(context, openid, videoID, title, classifyId, lang, new XmppIgnoreCallbackSecond(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
									
								}
								// Any PlayerActivity counts as a player page, even when its
								// fragment matched neither type and nothing was uploaded, so the
								// fallback upload is skipped.
								playerPage = true;
							} 
						}
						if(!playerPage){
							new UploadOnlineTask(context, info.openId, "", "", new XmppIgnoreCallbackThird(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
						}
					} else if(msgType.equalsIgnoreCase("remote_bind_dst")){
						//有设备请求绑定控制
						if(deviceBindListener!= null){
							deviceBindListener.bindDstDevice(info.remote_username_dst);
						}
					} else if(msgType.equalsIgnoreCase("remote_unbind_dst")){
						if(deviceBindListener!= null){
							deviceBindListener.unBindDstDevice(info.remote_username_dst);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 *保存微信及用户头像等信息
	 */
	public void saveWeiXinUserInfo(XmppJsonInfo info, Context context) {
		// A new row is written only when the lookup returns a user with no openId, and it is
		// stored with the getDate value and the flag "true". An existing user is left unchanged.
		XmppJsonInfo weiXinUser = WeiXinDbUtils.getWeiXinUser(context,
				info.openId);
		if (weiXinUser.openId == null) {
			int data = getDate();
			WeiXinDbUtils.saveWeiXinUserInfo(context, info, data, "true");
		}

		// 回调
		if (mcallBackListener != null) {
			mcallBackListener.back(info);
		}
	}

	/**
	 *根据不同行为执行不同的操作
	 */
	public void executorMediaPlayer(XmppJsonInfo info, Context context,
			XmppJsonListener listener) {
		// For an image, the listener gets the stored user when that user has a nickname. The
		// user's flag and date are refreshed unless closeOpen is set. The image URI is recorded
		// with the current epoch seconds if it is not stored yet.
		if ("image".equals(info.mediaType)) {
			String mediaUri = info.mediaUri;
			XmppJsonInfo weiXinUser = WeiXinDbUtils.getWeiXinUser(context,
					info.openId);
			// 获取到头像 返回更新
			if (weiXinUser != null) {
				if (weiXinUser.nickname != null) {
					// 回调
					if (listener != null) {
						listener.back(weiXinUser);
					}
				}
			}

			if (weiXinUser.openId != null) {
				// 未解绑时更新该用户信息
				if (!weiXinUser.closeOpen) {
					// 保存数据
					WeiXinDbUtils.UpdateWeiXinUserInfo(context, "true",
							getDate(), weiXinUser.openId);
				}

			}
			// 如果未保存该图片地址 保存 使用时间戳
			XmppJsonInfo weinXinMediaUri = WeiXinDbUtils.getWeinXinMediaUri(
					context, mediaUri);
			if (weinXinMediaUri.mediaUri == null
					|| "".equals(weinXinMediaUri.mediaUri)) {
				// 保存
				WeiXinDbUtils.saveWeiXinMedia(context, info,
						(int) (System.currentTimeMillis() / 1000));
			}

		}
		if ("video".equals(info.mediaType)) {
			// 执行播放视频的逻辑
			remoteResultInfo = createRemote(info);
			// Any pending message 0 is removed before a new one is posted, so several video
			// requests within 500 ms produce one delivery, with remoteResultInfo holding the last
			// payload.
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 500);
		} else if ("onlive".equals(info.mediaType)) {
			// 执行播放直播的逻辑
			onliveInfo = new OnliveInfo();
			onliveInfo.setZhName(info.zh_name);
			// Live requests are debounced the same way, using message 1 and onliveInfo, which
			// carries only zh_name.
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 500);
		} else if ("weixin_video".equals(info.mediaType)) {
			// WeChat video messages update the sender's record as the image branch does, but store
			// no media URI.
			XmppJsonInfo weiXinUser = WeiXinDbUtils.getWeiXinUser(context,
					info.openId);
			// 获取到头像 返回更新
			if (weiXinUser != null) {
				if (weiXinUser.nickname != null) {
					// 回调
					if (listener != null) {
						listener.back(weiXinUser);
					}
				}
			}

			if (weiXinUser.openId != null) {
				// 未解绑时更新该用户信息
				if (!weiXinUser.closeOpen) {
					// 保存数据
					WeiXinDbUtils.UpdateWeiXinUserInfo(context, "true",
							getDate(), weiXinUser.openId);
				}

			}
		}
	}

	/**
	 * Builds a play request of send type "dlna" with source "0" and the media URI stored as
	 * en_name. videoPosition is one-based and becomes a zero-based episode, so "3" becomes "2"; a
	 * null or non-numeric value throws NumberFormatException.
	 */
	public RemoteResultInfo createRemote(XmppJsonInfo info) {
		RemoteResultInfo remote = new RemoteResultInfo();
		remote.setVideoId(info.videoId);
		remote.setClassId(info.classId);
		remote.setSendType("dlna");
		int episode = Integer.parseInt(info.videoPosition) - 1;
		remote.setVideoEpisode(String.valueOf(episode));
		remote.setVideoSource("0");
		remote.setEn_name(info.mediaUri);
		return remote;
	}

	/**
	 *播放控制
	 */
	public void executorControl(XmppJsonInfo info, Context context) {

		// One message can carry several actions, and their keys are queued in this order: centre,
		// then up or down, then left or right. Any playOrPause other than "0", including a missing
		// one, sends centre. Volume changes run directly on the calling thread.
		if (!"0".equals(info.playOrPause)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_DPAD_CENTER);
			threadPoolSingle.execute(keyQuickEvent);
		}

		if ("1".equals(info.updown)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_DPAD_UP);
			threadPoolSingle.execute(keyQuickEvent);
		} else if ("-1".equals(info.updown)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_DPAD_DOWN);
			threadPoolSingle.execute(keyQuickEvent);
		}

		if ("-1".equals(info.forward)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_DPAD_LEFT);
			threadPoolSingle.execute(keyQuickEvent);
		} else if ("1".equals(info.forward)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_DPAD_RIGHT);
			threadPoolSingle.execute(keyQuickEvent);
		}
		if ("volumeUp".equals(info.systemVolume)) {
			VideoAudioManager.getInstance(context).doSystemVolumnUp();
		} else if ("volumeDown".equals(info.systemVolume)) {
			VideoAudioManager.getInstance(context).doSystemVolumnDowen();
		}
	}

	/**
	 *系统按键控制
	 */
	public void executorSysControl(XmppJsonInfo info, Context context) {
		// Only the first matching controlType acts. Mute goes through the volume manager, while
		// back, home and menu are injected as key events.
		if ("back".equals(info.controlType)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_BACK);
			threadPoolSingle.execute(keyQuickEvent);
		} else if ("home".equals(info.controlType)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_HOME);
			threadPoolSingle.execute(keyQuickEvent);
		} else if ("mute".equals(info.controlType)) {
			VideoAudioManager.getInstance(context).doSystemVolumnMute();
		} else if ("menu".equals(info.controlType)) {
			KeyInjectEvent keyQuickEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_MENU);
			threadPoolSingle.execute(keyQuickEvent);
		}

	}

	public void setWeiXinCallBackListener(XmppBackListener listener) {
		this.mcallBackListener = listener;
	}

	public XmppAccountInfo parse(String json) throws IllegalAccessException,
			InstantiationException, JSONException {
		// Maps the whole string directly to XmppAccountInfo, with no wrapper key.
		return JsonUtil.fromJson(XmppAccountInfo.class, json);
	}

	/**
	 * Returns a plain sum of calendar fields, not a timestamp. MONTH is zero-based, and different
	 * times can give the same result: 10:05 and 05:10 on the same day both add 15 to the other
	 * fields.
	 */
	public int getDate() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DATE);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int min = c.get(Calendar.MINUTE);
		int i = year + month + day + hour + min;
		return i;
	}

	/**
	 * 微信登录
	 */
	public void weixinLogin(XmppJsonInfo info) {
		// Login is handed off as a broadcast carrying the whole message under "xmppJsonInfo"; this
		// class starts no activity.
		Intent loginIntent = new Intent();
		loginIntent.setAction("action.weixinlogin.UserLoginActivity");
		loginIntent.putExtra("xmppJsonInfo", info);
		context.sendBroadcast(loginIntent);
	}
	
	private void acceptNewMessage(XmppJsonInfo info) {
		// Text messages are broadcast as danmu with their video id and are never stored. Every
		// other notify type is saved to the message centre and then announced.
		if(info != null){
			if("txtmessage".equals(info.mediaType)){
				sendDanmuMessage(info);
			} else {
				saveNewMessage(info);
			}
		}
	}

	private void saveNewMessage(XmppJsonInfo info) {
		//保存信息
		MessageCenterDao.getIntance(context).insertData(info);
		// The message is inserted before the broadcast goes out, and the broadcast carries only
		// the message text.
		Intent intent = new Intent();
		intent.putExtra("intent.xmpp.new.message",info.message );
		intent.setAction("com.obvivex.tv.receivers.new.message");  
		context.sendBroadcast(intent);
	}
	
	/**
	 * 扔弹幕
	 */
	private void sendDanmuMessage(XmppJsonInfo info) {
		Intent intent = new Intent();
		intent.putExtra("intent.xmpp.video.id",info.videoId );
		intent.putExtra("intent.xmpp.new.message",info.message );
		intent.setAction("com.obvivex.tv.receivers.new.danmu.message");  
		context.sendBroadcast(intent);
	}
}
