/*
 * Maps the "user" object of a JSON reply onto UserPageInfo.UserInfo. parseData makes a new parser
 * for each call and returns the filled userInfo field.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.UserPageInfo.UserInfo;

import org.json.JSONObject;

public class UserInfoParser2 {

    private UserInfo userInfo;

    public static UserInfo parseData(String jsonData) throws IllegalAccessException, InstantiationException {
        UserInfoParser2 parser = new UserInfoParser2();
        parser.paseUserInfo(jsonData);
        return parser.getUserInfo();
    }

	public UserInfo getUserInfo() {
		return userInfo;
	}

    public void paseUserInfo(String input) throws IllegalAccessException, InstantiationException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(input);
            jsonObject = jsonObject.getJSONObject("user");
        } catch (Exception e) {
        }
        // Non-JSON input passes null here. JSON without a "user" object has its exception
        // swallowed, so the whole top-level object is mapped.
        userInfo = JsonUtil.fromJson(UserInfo.class, jsonObject);
    }

}
