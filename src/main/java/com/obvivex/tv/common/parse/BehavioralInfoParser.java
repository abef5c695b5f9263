/*
 * Maps the "responseStatus" object of a JSON reply onto an ApiResponse. parseData makes a fresh
 * parser for each call, fills info through pasePageInfo, and returns it via the getter.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ApiResponse;

import org.json.JSONObject;

public class BehavioralInfoParser {

    private ApiResponse info;

    public static ApiResponse parseData(String jsonData) throws IllegalAccessException, InstantiationException {
        BehavioralInfoParser parser = new BehavioralInfoParser();
        parser.pasePageInfo(jsonData);
        return parser.getBehavioralInfo();
    }

	public ApiResponse getBehavioralInfo() {
		return info;
	}

    public void pasePageInfo(String input) throws IllegalAccessException, InstantiationException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(input);
            jsonObject = jsonObject.getJSONObject("responseStatus");
        } catch (Exception e) {
        }
        // Non-JSON input leaves jsonObject null. Valid JSON without "responseStatus" has its
        // exception swallowed, so the whole top-level object is mapped.
        info = JsonUtil.fromJson(ApiResponse.class, jsonObject);
    }

}
