/*
 * Same mapping of "user" onto UserInfo as UserInfoParser, except that parse failures print a stack
 * trace before mapping continues.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

import org.json.JSONObject;

public class UserInfoWithTraceParser {

	private UserInfo userInfo;

	public static UserInfo parseData(String data)
			throws IllegalAccessException, InstantiationException {
		UserInfoWithTraceParser userInfoParser = new UserInfoWithTraceParser();
		userInfoParser.paseUserInfo(data);
		return userInfoParser.getUserInfo();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void paseUserInfo(String data) throws IllegalAccessException,
			InstantiationException {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(data);
			jsonObject = jsonObject.getJSONObject("user");
		} catch (Exception e) {
			// After the trace, jsonObject is still either null or the outer object, and it is
			// mapped anyway.
			e.printStackTrace();
		}
		userInfo = JsonUtil.fromJson(UserInfo.class,jsonObject);
	}

}
