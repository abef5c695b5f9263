/*
 * Decodes the ApiResponse from the "responseStatus" object of the JSON reply to a friend-removal
 * request.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ApiResponse;

import org.json.JSONObject;

/**
 * 解除好友请求解析
 * 
 * @ClassName: DelFriendsParser
 * 
 */
public class DelFriendsParser {

	private ApiResponse delFriendsInfo;

	/**
	 * A new parser per call keeps the result of a previous reply out of this one.
	 */
	public static ApiResponse parseData(String strData) throws IllegalAccessException, InstantiationException {
		DelFriendsParser parser = new DelFriendsParser();
		parser.pasePageInfo(strData);
		return parser.getDelFriendslInfo();
	}

	public ApiResponse getDelFriendslInfo() {
		return delFriendsInfo;
	}

	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException {
		JSONObject clientObject = null;

		// Any exception is dropped here. If the text is not JSON, null reaches fromJson; if it is
		// an object with no "responseStatus", the whole outer object is decoded instead.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("responseStatus");
		} catch (Exception e) {

		}
		delFriendsInfo = JsonUtil.fromJson(ApiResponse.class, clientObject);
	}
}
