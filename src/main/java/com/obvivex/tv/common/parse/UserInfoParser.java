/*
 * Maps the "user" object of a response onto UserInfo, with parseData wrapping the create, parse
 * and get steps.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

import org.json.JSONObject;

public class UserInfoParser {

	private UserInfo userInfo;

	public static UserInfo parseData(String data)
			throws IllegalAccessException, InstantiationException {
		UserInfoParser userInfoParser = new UserInfoParser();
		userInfoParser.paseUserInfo(data);
		return userInfoParser.getUserInfo();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void paseUserInfo(String data) throws IllegalAccessException,InstantiationException {
		JSONObject jsonObject = null;
		// Errors are swallowed silently. jsonObject stays null for text that is not an object, and
		// keeps the outer object when only "user" is missing; either value is then mapped.
		try {
			jsonObject = new JSONObject(data);
			jsonObject = jsonObject.getJSONObject("user");
		} catch (Exception e) {
		}
		userInfo = JsonUtil.fromJson(UserInfo.class,jsonObject);
	}

}
