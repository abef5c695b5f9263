/*
 * Maps the "responseStatus" object of a response onto UserPlayHistory through JsonUtil; parseData
 * creates a parser, fills it and returns the result.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.UserPlayHistory;

import org.json.JSONObject;

public class PlayHistoryParser {
	private UserPlayHistory playHistory;

	public static UserPlayHistory parseData(String userInfo)
			throws IllegalAccessException, InstantiationException {
		PlayHistoryParser userPlayHistory = new PlayHistoryParser();
		userPlayHistory.pasePageInfo(userInfo);
		return userPlayHistory.getCommentInfo();
	}

	public UserPlayHistory getCommentInfo() {
		return playHistory;
	}

	public void pasePageInfo(String data) throws IllegalAccessException,
			InstantiationException {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
			// Errors are swallowed here. If the text is not an object, jsonObject stays null. If
			// only "responseStatus" is missing, it keeps the outer object, and that is what gets
			// mapped.
			jsonObject = jsonObject.getJSONObject("responseStatus");

		} catch (Exception e) {
		}
		playHistory = JsonUtil.fromJson(UserPlayHistory.class,jsonObject);

	}

}
