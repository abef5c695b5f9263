/*
 * Singleton wrapper around the system AudioManager for the music stream, serving remote volume
 * commands and DLNA volume queries. The last non-zero volume is kept in the "setVolume"
 * preferences under "mute" so the mute toggle can restore it. That value is saved at construction
 * and again in several volume-changing methods. Volume up, volume down and the preferences-backed
 * mute report to an optional MyVolumeCallback. Mute works by setting the volume to zero and back,
 * using either preferences or an in-memory level depending on strLicenseType.
 */
package com.obvivex.dlna.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;

import com.obvivex.dlna.dmr.interfaces.MyVolumeCallback;

public class VideoAudioManager {
	private AudioManager mAudioManager;
	/**
	 * Process-wide instance, created lazily by getInstance and dropped by removeAudoManager.
	 */
	private static VideoAudioManager videoAudioManger;
	private Context context;
	/**
	 * In-memory level used only by the marker branch of doSystemVolumnMute. It is not persisted,
	 * so it starts at 0 in each new instance.
	 */
	private int audioMuteData = 0;

	public MyVolumeCallback volumeCallback;
	/**
	 * Empty by default, which sends doSystemVolumnMute down the preferences-backed path.
	 */
	public static String strLicenseType = "";
	private SharedPreferences sp;

	private VideoAudioManager(Context context) {
		this.context = context;
		// sp must be set before createAudoManager, because that calls saveVolume, which returns
		// early while sp is null.
		sp = this.context.getSharedPreferences("setVolume", Context.MODE_PRIVATE);
		createAudoManager(this.context);
	}

	private AudioManager createAudoManager(Context context) {
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		saveVolume();
		return mAudioManager;
	}

	public static VideoAudioManager getInstance(Context context) {
		// Wraps the application context so the singleton holds no activity; contexts passed to
		// later calls are ignored.
		if (videoAudioManger == null)
			videoAudioManger = new VideoAudioManager(
					context.getApplicationContext());
		return videoAudioManger;
	}

	public static void removeAudoManager() {
		if (videoAudioManger != null) {
			videoAudioManger.volumeCallback = null;
			videoAudioManger = null;
		}
	}

	private void saveVolume() {
		if (mAudioManager == null || sp == null) {
			return;
		}
		// Only positive levels are stored, so "mute" keeps the last non-zero volume and muting
		// never overwrites it.
		int audioMuteData = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (audioMuteData > 0) {
			Editor edit = sp.edit();
			edit.putInt("mute", audioMuteData);
			edit.commit();
		}
	}

	private void systemVolumnMute() {
		if (mAudioManager == null)
			return;
		// Example: at volume 7 the level 7 is saved and the volume is set to 0; the next call sees
		// 0 and restores 7. If nothing was ever saved, it restores 0. The callback hears
		// setVolumeMute either way.
		saveVolume();
		int audioMuteData = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int storeVolume = sp.getInt("mute", 0);
		if (audioMuteData > 0) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
					AudioManager.FLAG_SHOW_UI);
			if (volumeCallback != null)
				volumeCallback.setVolumeMute();
		} else {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					storeVolume, AudioManager.FLAG_SHOW_UI);

			if (volumeCallback != null)
				volumeCallback.setVolumeMute();
		}

	}

	private void systemVolumnMute1(int nVolumn) {
		if (mAudioManager == null)
			return;
		// Flags of 0 show no volume UI, unlike the preferences-backed path.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				nVolumn, 0);
	}

	/**
	 * 恢复声音
	 */
	public void doRecoverVolumnMute() {
		// Clears the stream's mute state, which is separate from the zero-volume muting used
		// elsewhere in this class.
		mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
	}

	/**
	 * 按百分比调节系统音量
	 * 
	 * @param f_ret
	 *            0-1
	 */
	public int doSystemVolumn(float f_ret) {

		int i_val = 0;

		// Example: max 15 and f_ret 0.5 give (int)7.5 = 7. The level is then read back, so the
		// return value reflects what the system applied. A negative f_ret, or no AudioManager,
		// leaves the volume alone and returns 0.
		if (f_ret >= 0 && mAudioManager != null) {
			// 获取当前系统最大音量
			int i_max = mAudioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// 当前系统音量
			i_val = (int) (i_max * f_ret);
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i_val,
					0);
			i_val = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		saveVolume();
		return i_val;
	}

	/**
	 * 调节系统音量下调
	 */
	public int doSystemVolumnDowen() {
		int nValue = 0;
		if (mAudioManager != null) {
			mAudioManager.adjustVolume(AudioManager.ADJUST_LOWER,
					AudioManager.STREAM_MUSIC);
			nValue = getSystemVolume();
			// The level is saved only when a callback is registered.
			if (volumeCallback != null) {
				volumeCallback.setVolumeDown();
				saveVolume();
			}
		}

		return nValue;
	}

	/**
	 * 静音
	 */
	public void doSystemVolumnMute() {
		int audioMuteData = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// With the marker present, the level is kept in the field rather than in preferences. A
		// volume of 0 restores that field, which is 0 if this instance never muted.
		if (strLicenseType.contains("Hisense")) {
			if (audioMuteData != 0) {
				this.audioMuteData = audioMuteData;
				systemVolumnMute1(0);
			} else {
				systemVolumnMute1(this.audioMuteData);
			}

		} else {
			systemVolumnMute();
		}
	}

	/**
	 * 调节系统音量上调
	 */
	public int doSystemVolumnUp() {
		int nValue = 0;
		if (mAudioManager != null) {
			mAudioManager.adjustVolume(AudioManager.ADJUST_RAISE,
					AudioManager.STREAM_MUSIC);
			nValue = getSystemVolume();
			if (volumeCallback != null) {
				volumeCallback.setVolumeUp();
				saveVolume();
			}
		}
		return nValue;
	}

	public AudioManager getAudioManager() {
		if (mAudioManager == null)
			mAudioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
		return mAudioManager;
	}

	public long getDLNAAudioVolumns() {
		// Returns 30 without an AudioManager; otherwise it returns a percentage, e.g. 7 of 15
		// gives 46 after truncation.
		long lValue = 30;
		if (mAudioManager != null) {
			lValue = (int) (100.0 * mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		}
		return lValue;
	}

	public boolean getDLNAMute() {
		boolean bMute = false;
		if (mAudioManager != null) {
			int nValue = mAudioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			bMute = nValue == 0;
		}
		return bMute;
	}

	public int getSystemMaxVolume() {
		return mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public int getSystemVolume() {
		return mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public boolean isMute() {

		// Zero or below counts as muted, matching getDLNAMute.
		return mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0;
	}

	public void setSystemVolume(int nValue) {
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				nValue, AudioManager.FLAG_SHOW_UI);
	}

	public void setSystemVolumeMute(boolean bIsMute) {
		mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, bIsMute);
	}

	public void setVolumeCallback(MyVolumeCallback volumeCallback) {
		this.volumeCallback = volumeCallback;
	}
}
