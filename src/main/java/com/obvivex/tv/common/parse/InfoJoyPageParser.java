/*
 * Builds a VideoBasePageInfo from a news response. pasePageInfo decides whether the text is an
 * object holding "obvivex" or a bare array. parse then turns each array element into a
 * NewsVideoInfo and appends it to pageInfo.hotVideoInfo. parseData is the entry point, and
 * pageInfo must be set before parse runs because parse appends to it.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a news list that may arrive either wrapped in "obvivex" or as a bare JSON array.
 */
public class InfoJoyPageParser {

	private VideoBasePageInfo pageInfo;
	/**
	 * Holds only the item from the latest loop pass, because parse reassigns it for each element.
	 */
	private NewsVideoInfo newsVideoInfo;

	public static VideoBasePageInfo parseData(String data)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		InfoJoyPageParser videoInfoJoyParser = new InfoJoyPageParser();
		videoInfoJoyParser.pasePageInfo(data);
		return videoInfoJoyParser.getInfoJoyPageInfo();
	}

	public VideoBasePageInfo getInfoJoyPageInfo() {
		return pageInfo;
	}

	public void parse(String data) throws IllegalAccessException,
			InstantiationException, JSONException {

		// Text that is not a JSON array throws JSONException. An empty array "[]" adds nothing and
		// leaves hotVideoInfo as it was.
		JSONArray jsonArray = new JSONArray(data);
		JSONObject jsonObj = null;
		int arrLength = jsonArray.length();
		for (int i = 0; i < arrLength; i++) {
			jsonObj = jsonArray.getJSONObject(i);
			newsVideoInfo = JsonUtil.fromJson(NewsVideoInfo.class,jsonObj);
			pageInfo.hotVideoInfo.add(newsVideoInfo);
			Logger2.d(newsVideoInfo.toString());
		}

	}

	public void pasePageInfo(String data) throws IllegalAccessException,
			InstantiationException, JSONException {

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
			// If the text is an object but lacks "obvivex", getJSONObject throws after the
			// constructor has succeeded. jsonObject then keeps the outer object, so the else
			// branch maps that outer object. Only text that is not an object at all reaches the
			// null branch.
			jsonObject = jsonObject.getJSONObject("obvivex");

		} catch (Exception e) {
		}

		// Without a "obvivex" wrapper the data is parsed as a bare array
		if (jsonObject == null) {
			pageInfo = new VideoBasePageInfo();
			parse(data);
		} else {
			// In the wrapped form the array arrives as string text in the list field, which is
			// handed back to parse.
			pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class,jsonObject);
			parse(pageInfo.list);
		}

	}
}
