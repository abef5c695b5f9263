/*
 * Maps the "responseStatus" object of a logout reply to an ApiResponse; parseData runs
 * paseLogoutInfo and returns the stored result.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ApiResponse;

import org.json.JSONObject;

public class LogoutInfoParser {

	private ApiResponse logoutInfo;

	public static ApiResponse parseData(String json) throws IllegalAccessException,
			InstantiationException {
		LogoutInfoParser parser = new LogoutInfoParser();
		parser.paseLogoutInfo(json);
		return parser.getLogoutInfo();
	}

	public ApiResponse getLogoutInfo() {
		return logoutInfo;
	}

	public void paseLogoutInfo(String json) throws IllegalAccessException,
			InstantiationException {

		JSONObject jsonObject = null;
		// Errors are swallowed. Unparseable text leaves jsonObject null, and a reply without
		// "responseStatus" leaves the outer object to be mapped.
		try {
			jsonObject = new JSONObject(json);
			jsonObject = jsonObject.getJSONObject("responseStatus");
		} catch (Exception e) {
		}
		logoutInfo = JsonUtil.fromJson(ApiResponse.class, jsonObject);
	}
}
