/*
 * Two entry points read the same "obvivex" envelope, map it onto VideoBasePageInfo and re-parse
 * its list field as a JSON array. parseData turns each element into a VideoBaseInfo stored in
 * videoBaseInfo. parseNewsNavigationData turns each element into a NewsNavigation, expands that
 * group's own news array into NewsVideoInfo items in newsInfo, and collects the groups in
 * newsNavigationInfo. A missing "obvivex" key or list text that is not an array propagates
 * JSONException to the caller.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.NewsNavigation;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "obvivex" pages either as a flat video list or as news navigation groups.
 */
public class NewsNavigationParser {
	/**
	 * Replaced by every parse call, so one instance holds only the last result.
	 */
	private VideoBasePageInfo pageInfo;

	public static VideoBasePageInfo parseData(String data) throws IllegalAccessException, InstantiationException,JSONException {
		NewsNavigationParser navigationParser = new NewsNavigationParser();
		navigationParser.parse(data);
		return navigationParser.getVideoPageInfos();
	}

	public static VideoBasePageInfo parseNewsNavigationData(String data) throws IllegalAccessException, InstantiationException,JSONException {
		NewsNavigationParser navigationParser = new NewsNavigationParser();
		navigationParser.parseNewsNavigation(data);
		return navigationParser.getVideoPageInfos();
	}

	public VideoBasePageInfo getVideoPageInfos() {
		return pageInfo;
	}

	public void parse(String data) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject json = new JSONObject(data);
		json = json.getJSONObject("obvivex");
		pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class,json);
		JSONObject jsonObj = null;
		// list is string text, so it is parsed a second time here, and text that is not a JSON
		// array raises JSONException.
		JSONArray jArray = new JSONArray(pageInfo.list);
		VideoBaseInfo baseInfo = null;
		int arrLen = jArray.length();
		for (int i = 0; i < arrLen; i++) {
			jsonObj = jArray.getJSONObject(i);
			baseInfo = JsonUtil.fromJson(VideoBaseInfo.class, jsonObj);
			// Blank or whitespace-only titles fall back to name; for example, title "  " with name
			// "News" becomes "News".
			if (baseInfo.title == null || "".equals(baseInfo.title.trim()))
				baseInfo.title = baseInfo.name;
			pageInfo.videoBaseInfo.add(baseInfo);
		}

	}

	public void parseNewsNavigation(String data) throws IllegalAccessException,
			InstantiationException, JSONException {
		JSONObject json = new JSONObject(data);
		json = json.getJSONObject("obvivex");
		pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class,json);
		JSONObject jsonObj = null;
		JSONArray jArray = new JSONArray(pageInfo.list);
		int arrLen = jArray.length();
		for (int i = 0; i < arrLen; i++) {
			jsonObj = jArray.getJSONObject(i);
			NewsNavigation newsNavigation = JsonUtil.fromJson(NewsNavigation.class,jsonObj);

			// Each group's news field is itself JSON text, so a second, nested array is read for
			// every group.
			JSONArray newsArray = new JSONArray(newsNavigation.news);
			int arrayLen = newsArray.length();
			for (int j = 0; j < arrayLen; j++) {
				NewsVideoInfo newsVideoInfo = JsonUtil.fromJson(NewsVideoInfo.class,newsArray.getJSONObject(j));
				newsNavigation.newsInfo.add(newsVideoInfo);
			}
			// A group is added only after all of its items have been read, which keeps the input
			// order at both levels.
			pageInfo.newsNavigationInfo.add(newsNavigation);
		}

	}

}
