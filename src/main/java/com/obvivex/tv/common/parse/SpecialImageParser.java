/*
 * Reads the object under "list" into CategoryFlags, whose per-category fields hold JSON array
 * text. loadSpecialVideos then parses each of those fields into a list of VideoBaseInfo and stores
 * it in specialHashMap under the matching CategoryFlags flag. parseBaseVideo performs the
 * array-to-list step. It is also exposed through the static parseBaseVideoInfo for callers holding
 * a single array string. parse must finish mapping before loadSpecialVideos runs, since that
 * method reads the fields parse sets.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialImageParser {

	/**
	 * Null until parse has run.
	 */
	private CategoryFlags specialImageVideoInfo;

	/**
	 * Twelve categories are parsed unconditionally, so the first one whose text is not a JSON
	 * array aborts with JSONException and leaves every later category unstored. Only other is
	 * skipped, and only when it is null.
	 */
	private void loadSpecialVideos() throws IllegalAccessException, InstantiationException, JSONException{
		//首页
		ArrayList<VideoBaseInfo> homeList = parseBaseVideo(specialImageVideoInfo.home);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.HOME_FLAG, homeList);
		ArrayList<VideoBaseInfo> newssubList = parseBaseVideo(specialImageVideoInfo.newssub);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.NEWSSUB_FLAG, newssubList);

		ArrayList<VideoBaseInfo> liveList = parseBaseVideo(specialImageVideoInfo.live);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.LIVE_FLAG, liveList);

		ArrayList<VideoBaseInfo> categoryList = parseBaseVideo(specialImageVideoInfo.category);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.CATEGORY_FLAG, categoryList);
		
		//电影
		ArrayList<VideoBaseInfo> movieList = parseBaseVideo(specialImageVideoInfo.movie);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.MOVIE_FLAG, movieList);
		//电视剧
		ArrayList<VideoBaseInfo> tvList = parseBaseVideo(specialImageVideoInfo.tv);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.TV_FLAG, tvList);
		//文艺
		ArrayList<VideoBaseInfo> artsList = parseBaseVideo(specialImageVideoInfo.arts);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.ARTS_FLAG, artsList);
		//动漫
		ArrayList<VideoBaseInfo> comicList = parseBaseVideo(specialImageVideoInfo.comic);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.COMIC_FLAG, comicList);
		//纪录片
		ArrayList<VideoBaseInfo> documentaryList = parseBaseVideo(specialImageVideoInfo.documentary);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.DOCUMENTARY_FLAG, documentaryList);
		//专题
		ArrayList<VideoBaseInfo> topicList = parseBaseVideo(specialImageVideoInfo.topic);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.TOPIC_FLAG, topicList);
		
		ArrayList<VideoBaseInfo> childrenList = parseBaseVideo(specialImageVideoInfo.children);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.CHILDREN_FLAG, childrenList);
		
		ArrayList<VideoBaseInfo> olderList = parseBaseVideo(specialImageVideoInfo.older);
		specialImageVideoInfo.specialHashMap.put(CategoryFlags.OLDER_FLAG, olderList);
		
		//其他
		if(specialImageVideoInfo.other != null) {
		    // The OTHER key is added only when the field is non-null, so callers cannot count on
		    // it being present in specialHashMap.
		    ArrayList<VideoBaseInfo> otherList = parseBaseVideo(specialImageVideoInfo.other);
		    specialImageVideoInfo.specialHashMap.put(CategoryFlags.OTHER, otherList);
		}
	}
	
	/**
	 * A static shortcut that needs no prior parse, because parseBaseVideo does not touch
	 * specialImageVideoInfo.
	 */
	public static ArrayList<VideoBaseInfo> parseBaseVideoInfo(String userInfo)
			throws IllegalAccessException, InstantiationException, JSONException {
		SpecialImageParser specialImageParser = new SpecialImageParser();
		return specialImageParser.parseBaseVideo(userInfo);
	}
	
	public static CategoryFlags parseData(String userInfo) throws IllegalAccessException, InstantiationException,JSONException {
		SpecialImageParser specialImageParser = new SpecialImageParser();
		specialImageParser.parse(userInfo);
		return specialImageParser.getSpecialImageVideoInfo();
	}

	public CategoryFlags getSpecialImageVideoInfo() {
		return specialImageVideoInfo;
	}

	public void parse(String data) throws IllegalAccessException,InstantiationException, JSONException {

		JSONObject jsonObject = new JSONObject(data);
		// Here the category data is an object under "list", not array text as in the other
		// parsers.
		jsonObject = jsonObject.getJSONObject("list");
		specialImageVideoInfo = JsonUtil.fromJson(CategoryFlags.class,jsonObject);
		
		loadSpecialVideos();
	}
	
	public ArrayList<VideoBaseInfo> parseBaseVideo(String data) throws IllegalAccessException,InstantiationException, JSONException{
		ArrayList<VideoBaseInfo> videoList = new ArrayList<VideoBaseInfo>();
		VideoBaseInfo baseInfo = null;
		// An empty array "[]" gives an empty list rather than null; text that is not an array
		// throws JSONException.
		JSONArray jsonArray = new JSONArray(data);
		int arrLen = jsonArray.length();
		for (int i = 0; i < arrLen; i++) {
			baseInfo = JsonUtil.fromJson(VideoBaseInfo.class,jsonArray.getJSONObject(i));
			videoList.add(baseInfo);
		}
		return videoList;
	}

}
