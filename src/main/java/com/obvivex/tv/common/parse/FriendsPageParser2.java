/*
 * Builds a FriendsPageInfo from a wrapped page object or a bare JSON array of friends.
 * pasePageInfo chooses the form and sets pageInfo. parse then decodes each array element into a
 * FriendInfo and appends it to pageInfo.infoList.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FriendsPageInfo;
import com.obvivex.tv.entities.FriendsPageInfo.FriendInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 好友列表解析
 * @ClassName: FriendsPageParser2
 *
 */
public class FriendsPageParser2 {
	private FriendsPageInfo pageInfo;

	public static FriendsPageInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		FriendsPageParser2 parser = new FriendsPageParser2();
		parser.pasePageInfo(strData);
		return parser.getFriendsPageInfo();
	}

	public FriendsPageInfo getFriendsPageInfo() {
		return pageInfo;
	}

	/**
	 * Relies on pageInfo already existing, and only pasePageInfo sets it.
	 */
	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			FriendInfo infoItem = JsonUtil.fromJson(FriendInfo.class, infoListArray.getJSONObject(i));
			pageInfo.infoList.add(infoItem);
			Logger2.debug(infoItem.toString());
		}
	}

	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject clientObject = null;

		// If the text is a JSON object without "obvivex", clientObject keeps the outer object, so
		// the wrapped branch runs and reads list from it.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {

		}

		// Falls back to a bare array when there is no "obvivex" object.
		if (clientObject == null) {
			pageInfo = new FriendsPageInfo();
			parse(strData);
		} else {

			// In the wrapped form the friends come from the list field as array text, which parse
			// then reads.
			pageInfo = JsonUtil.fromJson(FriendsPageInfo.class, clientObject);

			parse(pageInfo.list);
		}
	}
}
