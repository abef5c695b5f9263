/*
 * Turns JSON strings from a remote control client into playback Intents or into key and volume
 * actions. createJson, also reached through parserPlayIntent, builds a "startVideoPlay" Intent.
 * Live messages carry an OnliveInfo from getPushJsonInfo; other messages carry the
 * RemoteResultInfo when there is a URL, an "html5" flash value or a "dlna" bundle type, and
 * anything else yields null. parserControlJson handles control, exit and system messages by
 * queuing KeyInjectEvent tasks on one shared background thread or by calling VideoAudioManager
 * volume methods.
 */
package com.obvivex.dlna.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obvivex.dlna.dmr.entity.OnliveInfo;
import com.obvivex.dlna.dmr.entity.RemoteResultInfo;

import java.net.URLDecoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import com.obvivex.tv.common.utils.JsonUtil;

/**
 * 远程控制消息解析
 */
public class ParserJson {
	/**
	 * A single worker thread, so injected key events run one at a time in the order they were
	 * queued.
	 */
	private static ExecutorService threadPoolSingle = Executors.newSingleThreadExecutor();
	/**
	 * Set to false by play and control messages; nothing in this class sets it to true.
	 */
	public static boolean isStop = false;
	public static String doPlayMsg = "com.obvivex.common.player.VideoPlayer";

	public static Intent createJson(String musicData) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			JSONObject jsonObj = new JSONObject(musicData);
			RemoteResultInfo remoteinfo;
			boolean flash = false;
			String percent;
			int curOnliveUrlPosition = 0;
			// A missing or non-boolean "flash" counts as false, and a missing "percent" counts as
			// null.
			try {
				flash = jsonObj.getBoolean("flash");
			} catch (Exception e) {
				flash = false;
			}
			try {
				percent = jsonObj.getString("percent");
			} catch (Exception e) {
				percent = null;
			}
			remoteinfo = JsonUtil.fromJson(RemoteResultInfo.class, jsonObj);
			if ("live".equals(remoteinfo.getMsgType())) {// 直播请求

				try {
					// Stays 0 when the message carries no position.
					curOnliveUrlPosition = jsonObj.getInt("curOnliveUrlPosition");
				} catch (Exception e) {
				}
				OnliveInfo onliveInfo = getPushJsonInfo(jsonObj, flash);
				Intent intent2 = getPushIntent(onliveInfo, flash);
				intent2.putExtra("curOnliveUrlPosition", curOnliveUrlPosition);
				intent2.putExtra("sendType", remoteinfo.getBundleType());

				intent2.putExtra("isOnLive", true);
				intent2.putExtra("isRemote", true);
				intent2.setAction("startVideoPlay");
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				return intent2;

			} else if ("play".equals(remoteinfo.getMsgType())) {

				isStop = false;
				if ("dlna".equals(remoteinfo.getBundleType())) {
				}
			}

			// Android's JSONObject.getString turns a boolean into "true" or "false". A missing key
			// throws instead and lands in the outer catch, which returns the bare intent with no
			// action set.
			String flash_type = jsonObj.getString("flash");
			// A non-empty URL or an "html5" flash value gets a new intent carrying the parsed
			// info, the URI and the percent.
			if ((remoteinfo.getUrl() != null && !"".equals(remoteinfo.getUrl()))
					|| "html5".equals(flash_type)) {
				Intent intent2 = new Intent();
				intent2.putExtra("percent", percent);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent2.putExtra("remoteInfo", remoteinfo);
				intent2.putExtra("URI", remoteinfo.getUrl());

				intent2.putExtra("isRemote", true);
				intent2.setAction("startVideoPlay");
				return intent2;
			} else if ("dlna".equals(remoteinfo.getBundleType())) {
				// A DLNA message without a URL reuses the outer intent, so its URI extra is null
				// or empty.
				intent.putExtra("percent", percent);
				intent.putExtra("remoteInfo", remoteinfo);
				intent.putExtra("URI", remoteinfo.getUrl());
				intent.setAction("startVideoPlay");

			} else
				return null;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return intent;
	}

	/**
	 * Returns the text between the first <dc:title> and the next </dc:title>, e.g.
	 * "<dc:title>Movie</dc:title>" gives "Movie". An empty path gives null, a null path throws
	 * NullPointerException, and a path without the tag throws ArrayIndexOutOfBoundsException.
	 */
	public static String createVideoTitle(String path) {
		String title = null;
		if (!"".equals(path))
			title = path.split("<dc:title>")[1].split("</dc:title>")[0];
		return title;
	}

	public static Intent getPushIntent(OnliveInfo jsonInfo, boolean flash) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("onliveInfo", jsonInfo);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Keys are read in order, so the first missing one stops the filling and a partly filled
	 * object is returned. A non-numeric "parm1" becomes source 0.
	 */
	public static OnliveInfo getPushJsonInfo(JSONObject jsonObj, boolean flash) {
		OnliveInfo jsonInfo = new OnliveInfo();
		try {
			jsonInfo.setHeadUrl(jsonObj.getString("listUrl"));
			jsonInfo.setEpgList(jsonObj.getString("list"));
			jsonInfo.setType(jsonObj.getString("type"));
			jsonInfo.setZhName(URLDecoder.decode(jsonObj.getString("zh_name")));
			int source = 0;
			try {
				source = Integer.parseInt(jsonObj.getString("parm1"));
			} catch (Exception e) {
				source = 0;
				e.printStackTrace();
			}
			jsonInfo.setmOnliveSource(source);
			// Flash streams keep the channel and URL in the flash fields; all other streams use
			// the plain URL.
			if (flash) {
				jsonInfo.setmFlashChannel(jsonObj.getString("channel"));
				jsonInfo.setmFlashUrl(jsonObj.getString("url"));
			} else
				jsonInfo.setUrl(jsonObj.getString("url"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonInfo;
	}
	
	/**
	 * A missing msgType defaults to "play", which, like any unknown type, does nothing. Every path
	 * returns -1.
	 */
	public static float  parserControlJson(String musicData, Context context) {
		try {
			float f_volume = -1;
			float f_forward = -1;
			String playOrPause = "0";
			String forward = "0";
			String volume = "0";
			String systemVolume = "0";
			JSONObject jsonObj = null;
			jsonObj = new JSONObject(musicData);
			String msgType = "play";
			try {
				msgType = jsonObj.getString("msgType");
			} catch (Exception e) {
			}
			if ("control".equals(msgType)) {
				isStop = false;
				try {
					playOrPause = jsonObj.getString("playOrPause");
				} catch (Exception e) {
				}
				try {
					forward = jsonObj.getString("forward");
					f_forward = Float.parseFloat(forward);
				} catch (Exception e) {
				}
				try {
					volume = jsonObj.getString("volume");
				} catch (Exception e) {
				}
				try {
					systemVolume = jsonObj.getString("systemVolume");
				} catch (Exception e) {
				}

				// Key events are queued select first, then volume, then seek, and they run in that
				// order.
				setMsgTypeofControl(playOrPause, volume, forward, systemVolume, f_volume,f_forward,context);
				return -1;
			} else if ("exit".equals(msgType)) {
				String controlType = "";
				try {
					controlType = jsonObj.getString("controlType");
				} catch (Exception e) {
					e.printStackTrace();
				}
				setMsgTypeOfExit(controlType);
                return -1;

            } else if ("system".equals(msgType)) {
				String controlType = "";
				try {
					controlType = jsonObj.getString("controlType");
				} catch (Exception e) {
					e.printStackTrace();
				}
				setMsgTypeOfSystem(controlType,context);
                return  -1;

            } else {
				return -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public static Intent parserPlayIntent(String musicData) {
		return ParserJson.createJson(musicData);
	}

	private static void setMsgTypeOfExit(String controlType) {
		if ("back".equals(controlType)) {
			threadPoolSingle.execute(new KeyInjectEvent(KeyEvent.KEYCODE_BACK));
		} else if ("home".equals(controlType)) {
			// home 键不处理
		}
	}

	private static void setMsgTypeOfSystem(String controlType,
			Context context) {
		// Mute toggles through VideoAudioManager, and menu injects the menu key; other values do
		// nothing.
		if ("mute".equals(controlType)) { // 静音
			VideoAudioManager audioManager = VideoAudioManager
					.getInstance(context);
			audioManager.doSystemVolumnMute();
		} else if ("menu".equals(controlType)) { // 系统菜单
			threadPoolSingle.execute(new KeyInjectEvent(
					KeyEvent.KEYCODE_MENU));
		}
	}

	private static void setMsgTypeofControl(String playOrPause, String volume,String forward,
			String systemVolume, float f_volume,float f_forward, Context context) {
		// Any playOrPause other than "0" sends the select key. "volume" and "forward" map "1" and
		// "-1" to d-pad keys, while "systemVolume" "up" or "down" changes the system volume
		// directly.
		if (!"0".equals(playOrPause)) {
			KeyInjectEvent keyInjectEvent = new KeyInjectEvent(
					KeyEvent.KEYCODE_DPAD_CENTER);
			threadPoolSingle.execute(keyInjectEvent);
		}
		if ("1".equals(volume)) {
			threadPoolSingle.execute(new KeyInjectEvent(
				KeyEvent.KEYCODE_DPAD_UP));
		} else if ("-1".equals(volume)) {
			threadPoolSingle.execute(new KeyInjectEvent(
				KeyEvent.KEYCODE_DPAD_DOWN));
		}
		if ("-1".equals(forward)) {
			threadPoolSingle.execute(new KeyInjectEvent(
				KeyEvent.KEYCODE_DPAD_LEFT));

		} else if ("1".equals(forward)) {
			threadPoolSingle.execute(new KeyInjectEvent(
				KeyEvent.KEYCODE_DPAD_RIGHT));
		} else {

		}

		if ("up".equals(systemVolume)) { // 系统音量增大
			VideoAudioManager audioManager = VideoAudioManager
					.getInstance(context);
			audioManager.doSystemVolumnUp();
		} else if ("down".equals(systemVolume)) { // 系统音量减小
			VideoAudioManager audioManager = VideoAudioManager
					.getInstance(context);
			audioManager.doSystemVolumnDowen();
		}
	}

}
