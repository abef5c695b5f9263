/*
 * Stores string values by key across two SharedPreferences files of up to 200 entries each, plus a
 * third file whose "flag" picks which full file to empty next. setSharedPreferencesVideo writes
 * into the first file while it has room or already holds the key, else into the second.
 * getSharedPreferencesVideo first runs the clearing pass, then reads the first file and falls back
 * to the second, so clearing happens only on reads. The files are opened by name with mode 0,
 * private to the app.
 */
package com.obvivex.common.player.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.Map;

public class VideoPrefsStore {
	/**
	 * Created lazily by getInstance without synchronization; every other method is static and
	 * ignores it.
	 */
	public static VideoPrefsStore getInfo;
	public static VideoPrefsStore getInstance(){
    	if(getInfo ==null){
    		getInfo = new VideoPrefsStore();
    	}
        return getInfo;
    }
	/***
	 * 增加数据
	 */
	public static void addSharedPreferencesVideo(String attr,String value,
			SharedPreferences obvivexSharedPreferencesVideo,SharedPreferences obvivexSharedPreferencesVideos){
		
		Map<String,?> mapkankeSharedPreferencesVideo = obvivexSharedPreferencesVideo.getAll();
		Map<String,?> mapkankeSharedPreferencesVideos = obvivexSharedPreferencesVideos.getAll();
		//数据不足200
		if(mapkankeSharedPreferencesVideo.size()<200||mapkankeSharedPreferencesVideo.containsKey(attr)){
			Editor editor = obvivexSharedPreferencesVideo.edit();
			editor.putString(attr, value);
			editor.commit();
		}else if(mapkankeSharedPreferencesVideos.size()<200){
			Editor editor = obvivexSharedPreferencesVideos.edit();
			editor.putString(attr, value);
			editor.commit();
		}
	}
	
	
	
	/***
	 * 清理部分数据
	 */
	public static void clearSharedPreferencesVideo(SharedPreferences obvivexSharedPreferencesVideo,
			SharedPreferences obvivexSharedPreferencesVideos,SharedPreferences obvivexSharedPreferencesVideoFlag){
		
		Map<String,?> mapkankeSharedPreferencesVideo = obvivexSharedPreferencesVideo.getAll();
		Map<String,?> mapkankeSharedPreferencesVideos = obvivexSharedPreferencesVideos.getAll();
		// When both files are full they are emptied in turn: flag 0 or 1 clears the first and sets
		// 2, and flag 2 clears the second and sets 1. Each commit is separate, so a clear and its
		// flag update are not written together.
		if(mapkankeSharedPreferencesVideo.size()>=200&&mapkankeSharedPreferencesVideos.size()>=200){
			int flag=obvivexSharedPreferencesVideoFlag.getInt("flag", 0);
			if(flag!=2){
				Editor editor = obvivexSharedPreferencesVideo.edit();
				editor.clear();
				editor.commit();
				
				editor = obvivexSharedPreferencesVideoFlag.edit();
				editor.putInt("flag",2);
				editor.commit();
			}else if(flag==2){
				Editor editor =  obvivexSharedPreferencesVideos.edit();
				editor.clear();
				editor.commit();
				editor =  obvivexSharedPreferencesVideoFlag.edit();
				editor.putInt("flag",1);
				editor.commit();
			}
			
		}else{
			// Outside the both-full case at most one of these two writes runs, recording which
			// file is full: 1 means the first is full and is cleared next, 2 means the second.
			if(mapkankeSharedPreferencesVideo.size()>=200){
				Editor editor =  obvivexSharedPreferencesVideoFlag.edit();
				editor.putInt("flag",1);
				editor.commit();
			}
			if(mapkankeSharedPreferencesVideos.size()>=200){
				Editor editor =  obvivexSharedPreferencesVideoFlag.edit();
				editor.putInt("flag",2);
				editor.commit();
			}
		}
		
		
	}
	
	
	
	/***
	 * 获取视频数据
	 */
public static String getSharedPreferencesVideo(Context context,String Attr){
		
		SharedPreferences obvivexSharedPreferencesVideo
		=context.getSharedPreferences("ObvivexSharedPreferencesVideo", 0);
		SharedPreferences obvivexSharedPreferencesVideos
		=context.getSharedPreferences("ObvivexSharedPreferencesVideos", 0);
		SharedPreferences obvivexSharedPreferencesVideoFlag
		=context.getSharedPreferences("ObvivexSharedPreferencesVideoFlag", 0);
		clearSharedPreferencesVideo(obvivexSharedPreferencesVideo,
				obvivexSharedPreferencesVideos,obvivexSharedPreferencesVideoFlag);
		String value  = "";
		// An empty or whitespace-only value in the first file falls through to the second, since
		// isNullOrEmpty trims; a key in both files returns the first file's value.
		value = obvivexSharedPreferencesVideo.getString(Attr, "");
		if(PlayerUtils.isNullOrEmpty(value)){
			value = obvivexSharedPreferencesVideos.getString(Attr, "");
		}
		// Logs the key and value on every read.
		Log.d("CALL", "getSharedPreferencesVideo.Attr:"+Attr+"value:"+value);
		return value;
	}

/***
 * 增加视频数据
 */
public static void setSharedPreferencesVideo(Context context,String Attr, String value){
	// Opens the same two files by the same names that getSharedPreferencesVideo reads, without
	// touching the flag file.
	SharedPreferences obvivexSharedPreferencesVideo
	=context.getSharedPreferences("ObvivexSharedPreferencesVideo", 0);
	SharedPreferences obvivexSharedPreferencesVideos
	=context.getSharedPreferences("ObvivexSharedPreferencesVideos", 0);
	addSharedPreferencesVideo(Attr , value, obvivexSharedPreferencesVideo,obvivexSharedPreferencesVideos);
	}


	

}
