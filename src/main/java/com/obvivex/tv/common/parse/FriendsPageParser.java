/*
 * Parses a friends page reply. pasePageInfo unwraps the "obvivex" object into a FriendsPageInfo,
 * whose list field holds a JSON array as a string; parse then maps that array entry by entry into
 * infoList. parse needs friendsPageInfo to be set first, and both parseData and pasePageInfo
 * guarantee this order.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FriendsPageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsPageParser {

	private FriendsPageInfo friendsPageInfo;
	
	public static FriendsPageInfo parseData(String jsonStr) throws IllegalAccessException,
			InstantiationException, JSONException {
		FriendsPageParser parser = new FriendsPageParser();
		parser.pasePageInfo(jsonStr);
		return parser.getPageInfo();
	}

	public FriendsPageInfo getPageInfo() {
		return friendsPageInfo;
	}
	
	/**
	 * Each array element becomes one FriendInfo, which is appended in array order and logged. A
	 * string that is not an array throws JSONException.
	 */
	public void parse(String json) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray list = new JSONArray(json);
		int length = list.length();
		for (int i = 0; i < length; i++) {
			FriendsPageInfo.FriendInfo info = JsonUtil.fromJson(FriendsPageInfo.FriendInfo.class, list.getJSONObject(i));
			friendsPageInfo.infoList.add(info);
			Logger2.d(info.toString());
		}
	}
	
	public void pasePageInfo(String json) throws IllegalAccessException,
			InstantiationException, JSONException {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
			jsonObject = jsonObject.getJSONObject("obvivex");
		} catch (Exception e) {
		}
		friendsPageInfo = JsonUtil.fromJson(FriendsPageInfo.class, jsonObject);
		parse(friendsPageInfo.list);
	}

}
