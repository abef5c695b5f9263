/*
 * Stores the DLNA device name, the auto-run flag and the media sharing flags in the preferences
 * file "myDlnaConfig", and keeps a friendly name in a separate file through two static helpers.
 * The constructor loads every value into static fields shared by all instances, so the last
 * instance built wins. Each setter writes its static field and commits at once. The name and
 * sharing setters toggle a per-instance changed flag that isAnyConfigChanged reports, so two calls
 * to the same setter clear that flag again.
 */
package com.obvivex.dlna.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.obvivex.dlna.R;

public class DLNAConfig {
	public static final boolean DMR_WORKING=true;
	public static final boolean DMS_WORKING=true;
	
	/**
	 * Static, so every instance's getters return whatever the most recently constructed instance
	 * loaded or any instance last set.
	 */
	private static boolean mbRun;
	private static String mDeviceName;
	private static boolean mEnableShared;
	private static boolean mVideoShared;
	private static boolean mAudioShared;
	private static boolean mPictureShared;
	
	/**
	 * Per-instance. Each setter flips its flag rather than setting it, so true means that setter
	 * ran an odd number of times on this instance.
	 */
	private boolean mDeviceNameChanged=false;
	private boolean mEnableSharedChanged=false;
	private boolean mVideoSahredChanged=false;
	private boolean mAudioSharedChanged=false;
	private boolean mPictureSharedChanged=false;


    public static String getFriendName(Context context){
        SharedPreferences sp = context.getSharedPreferences("MyFriendName",Context.MODE_PRIVATE);

        // Returns null when no name has been stored yet; the value is also printed to standard
        // output.
        String friendName=sp.getString("friendName",null);

        System.out.println("===friendName====:"+friendName);

        return  friendName;
    }

    public static  void setFriendName(Context context,String name){
        SharedPreferences sp = context.getSharedPreferences("MyFriendName",Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("friendName", name);
        // commit writes synchronously, and its boolean success result is ignored.
        editor.commit();
    }

	private SharedPreferences mPreferences;
	public DLNAConfig(Context context) {		
		mPreferences=context.getSharedPreferences("myDlnaConfig", Context.MODE_PRIVATE);
		
		// The name defaults to a string resource, and every flag defaults to true when no value is
		// stored.
		mDeviceName=mPreferences.getString("deviceName", context.getResources().getString(R.string.new_title_device_name));
		mAudioShared=mPreferences.getBoolean("audioShared", true);
		mVideoShared=mPreferences.getBoolean("videoShared", true);
		mPictureShared=mPreferences.getBoolean("pictureShared", true);
        mbRun =mPreferences.getBoolean("autoRun", true);
		mEnableShared=mPreferences.getBoolean("enableShared", true);
	}
	public String getDeviceName() {
		return mDeviceName;
	}

	public boolean isAnyConfigChanged() {
		return mPictureSharedChanged || mVideoSahredChanged || mAudioSharedChanged || mDeviceNameChanged || mEnableSharedChanged;
	}
	public boolean isAudioShared() {
		return mAudioShared;
	}

	public boolean isAutoRun() {
		return mbRun;
	}
	public boolean isEnableShared() {
		return mEnableShared;
	}
	public boolean isPictureShared() {
		return mPictureShared;
	}
	public boolean isVideoShared() {
		return mVideoShared;
	}
	
	/**
	 * Has no changed flag, so it never affects isAnyConfigChanged.
	 */
	public void setAutoRun(boolean doRun) {
		DLNAConfig.mbRun=doRun;
		Editor editor=mPreferences.edit();
		editor.putBoolean("autoRun", mbRun);
		editor.commit();
	}
	public void setDeviceName(String deviceName) {
		if (!mDeviceNameChanged) {
			mDeviceNameChanged=true;
		}else{
			mDeviceNameChanged=false;
		}		
		DLNAConfig.mDeviceName = deviceName;
		Editor editor=mPreferences.edit();
		editor.putString("deviceName", deviceName);
		editor.commit();
	}
	public void setEnableShare(boolean enable) {
		if (!mEnableSharedChanged) {
			mEnableSharedChanged=true;
		}else {
			mEnableSharedChanged=false;
		}
		DLNAConfig.mEnableShared=enable;
		Editor editor=mPreferences.edit();
		editor.putBoolean("enableShared", enable);
		editor.commit();
	}
	public void setShareAudio(boolean enable) {
		if (!mAudioSharedChanged) {
			mAudioSharedChanged=true;
		}else {
			mAudioSharedChanged=false;
		}
		DLNAConfig.mAudioShared=enable;
		Editor editor=mPreferences.edit();
		editor.putBoolean("audioShared", enable);
		editor.commit();
	}
	public void setSharePicture(boolean enable) {
		if (!mPictureSharedChanged) {
			mPictureSharedChanged=true;
		}else{
			mPictureSharedChanged=false;
		}
		DLNAConfig.mPictureShared=enable;
		Editor editor=mPreferences.edit();
		editor.putBoolean("pictureShared", enable);
		editor.commit();
	}
	public void setShareVideo(boolean enable) {
		if (!mVideoSahredChanged) {
			mVideoSahredChanged=true;
		}else{
			mVideoSahredChanged=false;
		}
		DLNAConfig.mVideoShared=enable;
		Editor editor=mPreferences.edit();
		editor.putBoolean("videoShared", enable);
		editor.commit();
	}

}
