/*
 * Holds the app's process-wide state and small helpers. Public static fields cache home pages,
 * channel lists, playback recommendations and per-app progress; they are plain collections shared
 * by whichever code touches them. Other helpers read and write the "RayArrayingSharedPreferences"
 * and "RayArrayingAppendSharedPreferences" stores. Further helpers locate the airing show in a
 * day's EPG list by start time, and store serialized objects as Base64 strings in the "base64"
 * preferences. FULL_TASK_EXECUTOR and curTimeTemp are also used by the network time tasks.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.common.parse.ChannelClassifyParser;
import com.obvivex.tv.common.parse.ChildChannelParser;
import com.obvivex.tv.entities.AdvertOnliveInfo;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.CategoryInfo;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.ConfigItem;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.codec.binary.Base64;

/**
 * 
 * 程序工具类
 * 
 */
public class ToolUtils {

	public static VideoBasePageInfo newsHomeInfo;

	// 广告位推荐
	public static AdvertOnliveInfo mAdvertOnliveInfo;

	public static boolean loadInitJsonFromNet = false;

	public static ArrayList<ConfigItem> appUrlInfos = new ArrayList<ConfigItem>();

	// 点播图片视频
	public static CategoryFlags mSpecialImageVideoInfo;

	// 首页缓存
	public static HashMap<String, VideoBasePageInfo> mHomeVideoHaspMap = new HashMap<String, VideoBasePageInfo>();

	public static List<ChannelClassifyInfo> channelClassifyList = new ArrayList<ChannelClassifyInfo>();

	public static Map<String, ArrayList<ChannelClassifyEpgInfo.ChildChannel>> childChannelListMap = new HashMap<String, ArrayList<ChannelClassifyEpgInfo.ChildChannel>>();

	public static List<String> localChannelNameList = new ArrayList<String>();

	public static Map<String, List<ChildChannel>> localChildChannelMap = new HashMap<String, List<ChildChannel>>();

	public static Map<String, ArrayList<VideoBaseInfo>> playerBackCacheMap = new HashMap<String, ArrayList<VideoBaseInfo>>();

	// 缓存时间
	public static long playerBackCacheTime = 0;
	// 播放节目后是否有最新点播推荐
	public static boolean playerBackOnlineRecommendSuc = false;
	public static boolean playerBackDramaRecommendSuc = false;

	// 点播缓存首页的
	public static ArrayList<OnLineInfo> homeOnlineInfo = new ArrayList<OnLineInfo>();

	public static ArrayList<VideoBaseInfo> userDataWatchFocus = new ArrayList<VideoBaseInfo>();

	public static ArrayList<CategoryInfo> channelColumns = new ArrayList<CategoryInfo>();

	// 缓存
	public static HashMap<String, VideoDetailResourcePageInfo> hashMapDramaPageInfo = new HashMap<String, VideoDetailResourcePageInfo>();

	/**
	 * A fixed pool of 4 threads, so at most 4 submitted tasks run at once. Others queue.
	 */
	public static ExecutorService FULL_TASK_EXECUTOR = Executors.newFixedThreadPool(4);

	public static Map<String, Integer> mAppProgress = new HashMap<String, Integer>();

	/**
	 * A null context gives false rather than throwing.
	 */
	public static boolean getBSharedPreferences(Context context, String titleStr) {
		boolean result = false;
		if (context != null) {
			SharedPreferences preferences = context.getSharedPreferences("RayArrayingSharedPreferences",
					Activity.MODE_PRIVATE);
			if (preferences != null)
				result = preferences.getBoolean(titleStr, false);

		}
		return result;

	}

	/**
	 * Uses a separate preferences file from getSharedPreferences, so keys do not collide between
	 * the two.
	 */
	public static String getAppendSharedPreferences(Context context, String titleStr) {
		String result = "";
		SharedPreferences preferences = context.getSharedPreferences("RayArrayingAppendSharedPreferences",
				Activity.MODE_APPEND);
		result = preferences.getString(titleStr, "");
		return result;

	}

	/**
	 * Returns null when the file is missing or unparsable, whereas getChannelListByTypeFromLocal
	 * returns an empty list in that case.
	 */
	public static ArrayList<ChannelClassifyInfo> getChannelClassifyEpgFromLocal(Context context) {
		ArrayList<ChannelClassifyInfo> mList = null;
		try {

			byte[] File_content = FileUtils.readByte(context, "onlive.json");

			mList = ChannelClassifyParser.parseData(new String(File_content));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;

	}

	public static ArrayList<ChildChannel> getChannelListByTypeFromLocal(Context context, String typeString) {
		ArrayList<ChildChannel> mList = new ArrayList<ChildChannel>();

		try {

			byte[] File_content = FileUtils.readByte(context, typeString);

			// typeString is used directly as the local file name.
			mList.addAll(ChildChannelParser.parseData(new String(File_content)));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;

	}

	public static ShowInfo getCurrentEPGShowInfo(List<ShowInfo> epgList, long currentTime) {
		try {
			if (epgList == null) {
				return null;
			}
			// Each start time is joined with the date of currentTime, so the list is treated as
			// one day's shows in start order. For example, with shows at 08:00, 09:00 and 10:00:
			// at 09:30 the 10:00 show is the first not started, so the 09:00 show is returned. At
			// exactly 09:00 the 08:00 show is returned, because an equal start counts as not yet
			// started.
			Date date = new Date(currentTime);
			String dateString = Constants.FORMAT_DATE1.format(date);

			for (int i = 0; i < epgList.size(); i++) {

				String startDate = dateString + " " + epgList.get(i).startTime.trim();
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(Constants.FORMAT_DATE_DETAIL2.parse(startDate));
				long startLong = calendar.getTimeInMillis();

				if (startLong >= currentTime) {
					// Picks the show before the first one that has not started yet. When even the
					// first has not started, the first is returned. If every show has already
					// started, the last one, which is airing, is returned.
					return i != 0 ? epgList.get(i - 1) : epgList.get(0);
				}

			}
			// An empty list skips the loop and yields null.
			if (!epgList.isEmpty()) {
				return epgList.get(epgList.size() - 1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取当前播放节目epg position
	 * 
	 * @param epgList
	 * @param currentTime
	 * @return
	 */
	public static int getCurrentPlayEPGPosition(List<ShowInfo> epgList, long currentTime) {
		// A null list throws inside the try block and is caught, so the result is 0. An empty list
		// also gives 0.
		int currentPlayPosition = 0;
		try {

			// Start times are parsed in a first pass, so one unparsable entry aborts the whole
			// lookup with position 0.
			List<Long> longs = new ArrayList<Long>();

			Date date = new Date(currentTime);
			String dateString = Constants.FORMAT_DATE1.format(date);
			for (int i = 0; i < epgList.size(); i++) {

				String startDate = dateString + " " + epgList.get(i).startTime.trim();

				Calendar calendar = Calendar.getInstance();
				calendar.setTime(Constants.FORMAT_DATE_DETAIL2.parse(startDate));
				long startLong = calendar.getTimeInMillis();

				longs.add(startLong);
			}
			for (int i = 0; i < longs.size(); i++) {

				long currentLong = longs.get(i);
				// Same rule as getCurrentEPGShowInfo: when every show has already started, the
				// last index is returned; on any error the result is 0.
				if (currentLong >= currentTime) {
					if (i == 0) {
						currentPlayPosition = i;
					} else {
						currentPlayPosition = i - 1;
					}
					return currentPlayPosition;
				}
			}
			if (!longs.isEmpty()) {
				currentPlayPosition = longs.size() - 1;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return currentPlayPosition;
	}

	/**
	 * Fills and returns the caller's own array, reading keys "<type>_customItem<i>". A missing key
	 * reads as "", which fails to parse and becomes 0.
	 */
	public static int[] getCustomFilterItemSharedPreferences(Context context, int type, int[] items) {
		int len = items.length;
		for (int i = 0; i < len; i++) {
			String item = getSharedPreferences(context, type + "_customItem" + i);
			try {
				items[i] = Integer.parseInt(item);
			} catch (NumberFormatException e) {
				items[i] = 0;
			}
		}
		return items;
	}

	/**
	 * Writes into the passed array. Missing keys give "".
	 */
	public static String[] getCustomFilterSharedPreferences(Context context, int type, String[] items) {
		int len = items.length;
		for (int i = 0; i < len; i++) {
			items[i] = getSharedPreferences(context, type + "_custom" + i);
		}
		return items;
	}

	/**
	 * 得到相关信息
	 * 
	 * @param context
	 * @param titleStr
	 * @return
	 */
	public static String getSharedPreferences(Context context, String titleStr) {
		String result = "";
		if (context != null) {
			// Mode 0 equals MODE_PRIVATE, so this reads the same file that setSharedPreferences
			// writes.
			SharedPreferences preferences = context.getSharedPreferences("RayArrayingSharedPreferences", 0);
			if (preferences != null)
				result = preferences.getString(titleStr, "");
		}
		return result;

	}

	public static void setAppendSharedPreferences(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences("RayArrayingAppendSharedPreferences",
				Activity.MODE_APPEND);

		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void setBSharedPreferences(Context context, String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences("RayArrayingSharedPreferences",
				Activity.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	// 保存自定义过滤条件中选择项指针
	public static void setCustomFilterItemSharedPreferences(Context context, int filterType, int[] value) {
		// null resets slots 0 to 4. For example, type 3 writes "0" to keys "3_customItem0" through
		// "3_customItem4". An array shorter than earlier saves leaves the higher slots unchanged.
		if (value == null) {
			for (int j = 0; j < 5; j++) {
				ToolUtils.setSharedPreferences(context, filterType + "_customItem" + j, "" + 0);
			}
		} else {
			int len = value.length;
			for (int j = 0; j < len; j++) {
				ToolUtils.setSharedPreferences(context, filterType + "_customItem" + j, "" + value[j]);
			}
		}
	}

	// 保存自定义过滤条件选择项
	public static void setCustomFilterSharedPreferences(Context context, int filterType, String[] value) {
		// Same slot rule as the item variant, with "" as the reset value.
		if (value == null) {
			for (int j = 0; j < 5; j++) {
				ToolUtils.setSharedPreferences(context, filterType + "_custom" + j, "");
			}
		} else {
			int len = value.length;
			for (int j = 0; j < len; j++) {
				ToolUtils.setSharedPreferences(context, filterType + "_custom" + j, value[j]);
			}
		}
	}

	/**
	 * The latest network time in milliseconds. The network time tasks only ever raise it.
	 */
	public static long curTimeTemp;

	public static void setSharedPreferences(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences("RayArrayingSharedPreferences",
				Activity.MODE_PRIVATE);
		// commit writes synchronously on the calling thread.
		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static Object readSharedPreferencesObject(Context context, String keyStr) {
		SharedPreferences share = context.getSharedPreferences("base64", 0);

		// A missing key yields "", which decodes to no bytes.
		String productBase64 = share.getString(keyStr, "");

		// 读取字节
		byte[] base64 = Base64.decodeBase64(productBase64.getBytes());

		// 封装到字节流
		ByteArrayInputStream bais = new ByteArrayInputStream(base64);
		Object obj = null;
		try {
			// 再次封装
			ObjectInputStream bis = new ObjectInputStream(bais);

			try {
				// 读取对象
				obj = bis.readObject();

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * obj must be Serializable. Otherwise writeObject throws an IOException, which is caught, and
	 * nothing is stored.
	 */
	public static void saveSharedPreferencesObject(Context context, Object obj, String keyStr) {
		SharedPreferences share = context.getSharedPreferences("base64", 0);

		// 准备一个字节流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// 封装对象输出流
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);

			// 写对象
			oos.writeObject(obj);

			// Base64 turns the serialized bytes into text that a string preference can hold.
			String productBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
			Editor editor = share.edit();

			editor.putString(keyStr, productBase64);
			editor.commit();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
