/*
 * Fills a VideoRecommendItuPageInfo from the "obvivex" envelope. parse maps the envelope and
 * re-reads its list text as an array. parseVideoGroup then turns each group into a list of
 * VideoBaseInfo keyed by the group's label in hasMapVideoBaseInfo. parseData hands that object
 * back through its VideoBasePageInfo return type.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a page wrapped in "obvivex" whose "list" field holds a JSON array of groups, each with a
 * "label" and a "video" array.
 */
public class RecommendPageParser {

	/**
	 * parse must assign this before parseVideoGroup runs, because the groups are written into its
	 * map.
	 */
	private VideoBasePageInfo.VideoRecommendItuPageInfo recommendPageInfo;

	private void parseVideoGroup(JSONObject jsonObj) throws IllegalAccessException,InstantiationException,JSONException {
		ArrayList<VideoBaseInfo> videoList = new ArrayList<VideoBaseInfo>();
		VideoBaseInfo baseInfo = null;
		// Both "label" and "video" are required; either one missing throws JSONException and stops
		// the whole parse.
		String key = jsonObj.getString("label");
		JSONArray jsonArray = jsonObj.getJSONArray("video");
		int arrLen = jsonArray.length();
		for (int i = 0; i < arrLen; i++) {
			baseInfo = JsonUtil.fromJson(VideoBaseInfo.class,jsonArray.getJSONObject(i));
			videoList.add(baseInfo);
		}

		recommendPageInfo.hasMapVideoBaseInfo.put(key, videoList);

	}

	public static VideoBasePageInfo parseData(String data)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		RecommendPageParser recommendPageParser = new RecommendPageParser();
		recommendPageParser.parse(data);
		return recommendPageParser.getVideoPageInfos();
	}

	public VideoBasePageInfo.VideoRecommendItuPageInfo getVideoPageInfos() {
		return recommendPageInfo;
	}

	public void parse(String data) throws IllegalAccessException,InstantiationException, JSONException {
		JSONObject json = new JSONObject(data);

		json = json.getJSONObject("obvivex");
		recommendPageInfo = JsonUtil.fromJson(VideoBasePageInfo.VideoRecommendItuPageInfo.class,json);

		JSONObject jsonObj = null;
		// The list field is string text, so it is parsed again as an array of group objects.
		JSONArray jArray = new JSONArray(recommendPageInfo.list);
		int arrLen = jArray.length();
		for (int i = 0; i < arrLen; i++) {
			jsonObj = jArray.getJSONObject(i);
			parseVideoGroup(jsonObj);
		}

	}


}
