package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the current programme list of a channel, either wrapped in "obvivex" or as a bare array.
 */
public class CurrentChannelEpgParser {
	private CurrentChannelEpgInfo pageInfo;

	public static CurrentChannelEpgInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		CurrentChannelEpgParser parser = new CurrentChannelEpgParser();
		parser.pasePageInfo(strData);
		return parser.getCurrentChannelEpgInfo();
	}

	public CurrentChannelEpgInfo getCurrentChannelEpgInfo() {
		return pageInfo;
	}

	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			ShowInfo infoItem = JsonUtil.fromJson(CurrentChannelEpgInfo.ShowInfo.class, infoListArray.getJSONObject(i));
			pageInfo.showList.add(infoItem);
			Logger2.debug(infoItem.toString());
		}
	}

	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject clientObject = null;

		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {

		}

		// Null means no "obvivex" object could be read, so the whole text is taken as the show
		// array.
		if (clientObject == null) {
			pageInfo = new CurrentChannelEpgInfo();
			parse(strData);
		} else {

			pageInfo = JsonUtil.fromJson(CurrentChannelEpgInfo.class, clientObject);

			// list holds the array as a string; an empty array leaves showList untouched.
			parse(pageInfo.list);
		}
	}
}
