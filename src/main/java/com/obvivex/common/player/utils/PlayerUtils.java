/*
 * Groups stateless static helpers: blank-string checks, lenient number parsing, total received
 * network bytes, time formatting, and brightness and scan-path values kept in one private
 * SharedPreferences file that both readers and the brightness writer open by the same name.
 */
package com.obvivex.common.player.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.TrafficStats;
import android.os.Environment;
import android.util.Log;

import java.util.HashMap;

public class PlayerUtils
{
	/**
	 * Whitespace-only text such as "  " counts as empty because it is trimmed first.
	 */
	public static boolean isNullOrEmpty(String val)
	{
		if (val == null || val.trim().length() == 0)
			return true;
		return false;
	}

	/**
	 * Returns 0 for null, "", or text Integer.parseInt rejects, e.g. "12a" or " 5", so a stored
	 * "0" cannot be told apart from bad input.
	 */
	public static int parseInt(String val)
	{
		int iRetVal = 0;
		if (val == null || val.equals(""))
			return 0;
		try{
			iRetVal = Integer.parseInt(val);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		} 
		return iRetVal;
	}

	/**
	 * Unlike parseInt, only null and "" yield 0; text such as "abc" throws NumberFormatException
	 * to the caller.
	 */
	public static long parseLong(String val)
	{
		long iRetVal = 0;
		if (val == null || val.equals(""))
			return 0;
		iRetVal = Long.parseLong(val);
		return iRetVal;
	}
	/**
	 * 获得网络宽带流量
	 */
	public static long getRxBytesFromNetwork(Context context) {
		// 65535 is returned only when the class lookup below fails; otherwise the result comes
		// from TrafficStats, which reports bytes received on all interfaces since boot and may be
		// TrafficStats.UNSUPPORTED (-1).
		long total = 65535L;
		try {
			ClassLoader classLoader = context.getClassLoader();
			// 确认系统支持 TrafficStats
			classLoader.loadClass("android.net.TrafficStats");
			total = TrafficStats.getTotalRxBytes();
		} catch (ClassNotFoundException e) {
			Log.e("getRxBytesFromNetwork", "not surport TrafficStats");
		}
		return total;
	}
	/**
	 * 写SharedPreferences亮度参数
	 */
	public static void writeBrightPreferences(Context mContext,float bright){
		SharedPreferences mPreferences =mContext.getSharedPreferences("com_kascend_videoshow_prefs", mContext.MODE_PRIVATE);
		Editor editor=mPreferences.edit();
		editor.putFloat("brightness", bright);
		// commit writes synchronously and returns a success flag that is ignored here.
		editor.commit();
	}
	/**
	 * 读取SharedPreferences亮度参数
	 */
	public static float getBrightByPreferences(Context mContext){
		// 0.8 is the result when no brightness was ever saved.
		float bright=(float) 0.8;
		SharedPreferences mPreferences =mContext.getSharedPreferences("com_kascend_videoshow_prefs", mContext.MODE_PRIVATE);
		if(mPreferences!=null)
		{
			bright=mPreferences.getFloat("brightness", (float)0.8);
		}
		return bright;
	}
	/**
	 * 读取SharedPreferences扫描地址
	 */
	public static HashMap readScanPathByPrefs(Context mContext)
	{
		// When "scan_path" is missing, the external storage root becomes the only scan directory.
		String dft = Environment.getExternalStorageDirectory().getAbsolutePath();
		HashMap allpathstorage=new HashMap();
		SharedPreferences sps = mContext.getSharedPreferences("com_kascend_videoshow_prefs", mContext.MODE_PRIVATE);                        	
		String mScanDir =sps.getString("scan_path", dft);
		String[] dirs;
		int i;
		allpathstorage.clear();
		if(mScanDir !=null)
		{
			// The stored value is a colon-separated list; "/a::/b" gives "/a", "", "/b", and the
			// blank segment is skipped below.
			dirs = mScanDir.split(":");
		}
		else
		{
			dirs = null;
		}
		for(i=0; i<dirs.length; ++i)
		{
			if(dirs[i].trim().length() > 0)
			{
				// Keys carry null values, so the map acts as a set of untrimmed paths; duplicate
				// paths collapse into one key.
				allpathstorage.put(dirs[i],null);							
			}
		}
		return allpathstorage;
	}
	/**
	 * Formats as HH:MM:SS with hours not wrapped at 24; 3,723,000 ms is 3723 s, giving "01:02:03",
	 * and 100 hours prints as "100:00:00".
	 */
	public static String stringForTime(long timeMs,boolean isFace) {
		StringBuilder mFormatBuilder = new StringBuilder();
		int totalSeconds = (int) (timeMs / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		// The signed form takes the absolute value and wraps it in brackets with its sign, e.g.
		// -5000 ms gives "[-00:00:05]".
		if(isFace){
			// Zero keeps an empty sign, giving "[00:00:00]"; positive values get "+".
			String face="";
			if(timeMs>0){
				face="+";
			}else if(timeMs<0){
				face="-";
				timeMs=0-timeMs;
			}
			// Recomputed because the fields above were derived from the signed value.
			totalSeconds = (int) (timeMs / 1000);
			seconds = totalSeconds % 60;
			minutes = (totalSeconds / 60) % 60;
			hours = totalSeconds / 3600;
			mFormatBuilder.append("[");
			mFormatBuilder.append(face);
			mFormatBuilder.append(hours < 10 ? "0" + hours : hours);
			mFormatBuilder.append(":");
			mFormatBuilder.append(minutes < 10 ? "0" + minutes : minutes);
			mFormatBuilder.append(":");
			mFormatBuilder.append(seconds < 10 ? "0" + seconds : seconds);
			mFormatBuilder.append("]");
		}else{
			mFormatBuilder.append(hours < 10 ? "0" + hours : hours);
			mFormatBuilder.append(":");
			mFormatBuilder.append(minutes < 10 ? "0" + minutes : minutes);
			mFormatBuilder.append(":");
			mFormatBuilder.append(seconds < 10 ? "0" + seconds : seconds);
		}
		return mFormatBuilder.toString();
	}
}
