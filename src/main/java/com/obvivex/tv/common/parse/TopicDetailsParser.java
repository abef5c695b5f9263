/*
 * Builds a TopicPageInfo with two levels. pasePageInfo picks either the "obvivex" envelope or a
 * bare array, parse maps each array element to a TopicInfo, and parseEPG expands that topic's own
 * list text into TopicVideoInfo items. The topicInfo field is shared between parse and parseEPG:
 * parse sets it before calling parseEPG, which appends to it. parseEPG therefore must not be
 * called on its own before parse.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.TopicInfo;
import com.obvivex.tv.entities.TopicPageInfo;
import com.obvivex.tv.entities.TopicVideoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicDetailsParser {

	private TopicPageInfo topicDetailsPageInfo;
	/**
	 * The topic currently being filled; parse writes it and parseEPG reads it.
	 */
	private TopicInfo topicInfo;

	public static TopicPageInfo parseData(String data)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		TopicDetailsParser topicDetailsParser = new TopicDetailsParser();
		topicDetailsParser.pasePageInfo(data);
		return topicDetailsParser.getTopicDetailsPageInfo();
	}

	public TopicPageInfo getTopicDetailsPageInfo() {
		return topicDetailsPageInfo;
	}

	public void parse(String data) throws IllegalAccessException,InstantiationException, JSONException {
		JSONArray jsonArray = new JSONArray(data);
		JSONObject jsonObj = null;
		int arrLength = jsonArray.length();
		for (int i = 0; i < arrLength; i++) {
			jsonObj = jsonArray.getJSONObject(i);
			topicInfo = JsonUtil.fromJson(TopicInfo.class,jsonObj);
			// Videos are attached before the topic is added, so a failure inside parseEPG leaves
			// that topic out of topicList.
			parseEPG(topicInfo.list);
			topicDetailsPageInfo.topicList.add(topicInfo);
			Logger2.d(topicInfo.toString());
		}

	}

	public void parseEPG(String data) throws IllegalAccessException,InstantiationException, JSONException {

		JSONArray jsonArray = new JSONArray(data);
		JSONObject jsonObj = null;
		int arrLength = jsonArray.length();
		for (int i = 0; i < arrLength; i++) {
			jsonObj = jsonArray.getJSONObject(i);
			TopicVideoInfo topicVideoInfo = JsonUtil.fromJson(TopicVideoInfo.class,jsonObj);
			topicInfo.videoList.add(topicVideoInfo);
			Logger2.d(topicVideoInfo.toString());
		}

	}

	public void pasePageInfo(String data) throws IllegalAccessException,
			InstantiationException, JSONException {

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
			// An object without "obvivex" leaves jsonObject as the outer object, so only text that
			// is not an object reaches the bare-array branch.
			jsonObject = jsonObject.getJSONObject("obvivex");

		} catch (Exception e) {
		}

		// Without a "obvivex" wrapper the data is parsed as a bare array
		if (jsonObject == null) {
			topicDetailsPageInfo = new TopicPageInfo();
			parse(data);
		} else {
			topicDetailsPageInfo = JsonUtil.fromJson(TopicPageInfo.class,jsonObject);
			// The wrapped form carries the topic array as string text in list.
			parse(topicDetailsPageInfo.list);
		}

	}
}
