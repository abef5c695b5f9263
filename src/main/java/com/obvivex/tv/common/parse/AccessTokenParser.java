/*
 * Turns a JSON reply into a TokenInfo by unwrapping its "VOauth" object and passing it to
 * JsonUtil.fromJson; parseData runs paseTokenInfo and then returns the stored field.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.TokenInfo;

import org.json.JSONObject;

public class AccessTokenParser {
	private TokenInfo accessToken;

	public static TokenInfo parseData(String json) throws IllegalAccessException,
			InstantiationException {
		AccessTokenParser parser = new AccessTokenParser();
		parser.paseTokenInfo(json);
		return parser.getAccessTolen();
	}

	public TokenInfo getAccessTolen() {
		return accessToken;
	}

	public void paseTokenInfo(String json) throws IllegalAccessException,
			InstantiationException {

		JSONObject jsonObject = null;
		// Parse errors are swallowed. Unparseable text leaves jsonObject null, and a reply without
		// a "VOauth" key leaves the outer object to be mapped.
		try {
			jsonObject = new JSONObject(json);
			jsonObject = jsonObject.getJSONObject("VOauth");
		} catch (Exception e) {
		}
		accessToken = JsonUtil.fromJson(TokenInfo.class, jsonObject);
	}
}
