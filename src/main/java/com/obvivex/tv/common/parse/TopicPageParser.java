/*
 * Reads the "obvivex" envelope into VideoBasePageInfo and re-parses its list text as an array.
 * Each element is mapped to a Topic, its blank fields are filled from other fields, and it is
 * appended to videoBaseInfo.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoBasePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "obvivex" list into Topic entries in pageInfo.videoBaseInfo.
 */
public class TopicPageParser {
	private VideoBasePageInfo pageInfo;

	public static VideoBasePageInfo parseData(String data) throws IllegalAccessException, InstantiationException,JSONException {
		TopicPageParser topicPageParser = new TopicPageParser();
		topicPageParser.parse(data);
		return topicPageParser.getVideoPageInfos();
	}

	public VideoBasePageInfo getVideoPageInfos() {
		return pageInfo;
	}

	public void parse(String data) throws IllegalAccessException,InstantiationException, JSONException {
		
		JSONObject json = new JSONObject(data);
		json = json.getJSONObject("obvivex");
		pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class, json);

		JSONObject jsonObj = null;
		JSONArray jArray = new JSONArray(pageInfo.list);
		VideoBasePageInfo.Topic topic = null;
		int arrLen = jArray.length();
		for (int i = 0; i < arrLen; i++) {
			jsonObj = jArray.getJSONObject(i);
			topic = JsonUtil.fromJson(VideoBasePageInfo.Topic.class,jsonObj);
			// A blank title falls back to name, and a blank classId falls back to videoType; for
			// example, classId "" with videoType "3" becomes "3".
			if (topic.title == null || "".equals(topic.title.trim()))
				topic.title = topic.name;
			if (topic.classId == null || "".equals(topic.classId.trim()))
				topic.classId = topic.videoType;

			// bpic is always overwritten with horiImgLink, even when horiImgLink is null or bpic
			// was already set.
			topic.bpic = topic.horiImgLink;
			pageInfo.videoBaseInfo.add(topic);
		}

	}

}
