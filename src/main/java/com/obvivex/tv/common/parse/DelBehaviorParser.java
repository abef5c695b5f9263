/*
 * Reads an ApiResponse from the "responseStatus" object of a JSON reply; no other field of the
 * reply is read.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ApiResponse;

import org.json.JSONObject;

public class DelBehaviorParser {

	private ApiResponse delBehaviorInfo;

	public static ApiResponse parseData(String strData) throws IllegalAccessException, InstantiationException {
		DelBehaviorParser parser = new DelBehaviorParser();
		parser.pasePageInfo(strData);
		return parser.getDelBehaviorInfo();
	}

	public ApiResponse getDelBehaviorInfo() {
		return delBehaviorInfo;
	}

	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException {
		JSONObject clientObject = null;

		// Failures are dropped here. Text that is not JSON leaves clientObject null, and an object
		// lacking "responseStatus" leaves the outer object; either one is passed on to fromJson.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("responseStatus");
		} catch (Exception e) {

		}
		delBehaviorInfo = JsonUtil.fromJson(ApiResponse.class, clientObject);
	}
}
