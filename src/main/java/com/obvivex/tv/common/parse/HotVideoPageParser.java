/*
 * Maps a hot video page reply. The "obvivex" object becomes a VideoBasePageInfo, and its list
 * field, a JSON array held as a string, is expanded into NewsVideoInfo entries on hotVideoInfo.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotVideoPageParser {

	private VideoBasePageInfo videoPageInfo;

	public static VideoBasePageInfo parseData(String list) throws IllegalAccessException,
			InstantiationException, JSONException {
		HotVideoPageParser parser = new HotVideoPageParser();
		parser.parse(list);
		return parser.getVideoPageInfos();
	}

	public VideoBasePageInfo getVideoPageInfos() {
		return videoPageInfo;
	}

	public void parse(String list) throws IllegalAccessException,
			InstantiationException, JSONException {

		// No exception is caught here. A missing "obvivex" key or a malformed list reaches the
		// caller as JSONException.
		JSONObject object = new JSONObject(list).getJSONObject("obvivex");
		videoPageInfo = JsonUtil.fromJson(VideoBasePageInfo.class, object);

		JSONArray mJSONArray = new JSONArray(videoPageInfo.list);
		int leng = mJSONArray.length();
		for (int i = 0; i < leng; i++) {
			NewsVideoInfo video = JsonUtil.fromJson(NewsVideoInfo.class,
					mJSONArray.getJSONObject(i));
			videoPageInfo.hotVideoInfo.add(video);
		}
	}
}
