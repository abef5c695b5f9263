/*
 * Maps the "starProfile" object of a response onto a single PersonInfo, with parseData wrapping
 * the create, parse and get sequence. A missing key or text that is not an object propagates
 * JSONException and leaves starDetailInfo unset.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.PersonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class StarDetailParser {

	private PersonInfo starDetailInfo;

	public static PersonInfo parseData(String data)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		StarDetailParser starDetailParser = new StarDetailParser();
		starDetailParser.parse(data);
		return starDetailParser.getStarDetailInfo();
	}

	public PersonInfo getStarDetailInfo() {
		return starDetailInfo;
	}

	public void parse(String data) throws IllegalAccessException,InstantiationException, JSONException {
		JSONObject json = new JSONObject(data);
		json = json.getJSONObject("starProfile");
		starDetailInfo = JsonUtil.fromJson(PersonInfo.class,json);
	}

}
