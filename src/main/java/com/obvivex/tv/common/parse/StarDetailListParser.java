/*
 * Collects PersonInfo entries from the "starProFile" array nested under "starProfileGroup". Each
 * element goes through parseArray and is appended to starDetailInfoList. parseData returns the
 * list built by a fresh instance.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.PersonInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarDetailListParser {
	
	/**
	 * Created with the instance and only ever appended to, so calling parse twice on one instance
	 * accumulates both results.
	 */
	private List<PersonInfo> starDetailInfoList = new ArrayList<PersonInfo>();

	public static List<PersonInfo> parseData(String data)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		StarDetailListParser starDetailListParser = new StarDetailListParser();
		starDetailListParser.parse(data);
		return starDetailListParser.getStarDetailInfoList();
	}

	public List<PersonInfo> getStarDetailInfoList() {
		return starDetailInfoList;
	}

	public void parse(String data) throws IllegalAccessException,InstantiationException, JSONException {
		
		JSONObject json = new JSONObject(data);
		json = json.getJSONObject("starProfileGroup");
		// Keys are matched case-sensitively, so "starProFile" must match exactly. Either key
		// missing throws JSONException before anything is added.
		JSONArray jsonArrayJSONArray = json.getJSONArray("starProFile");
		for (int i = 0; i < jsonArrayJSONArray.length(); i++) {
			parseArray(jsonArrayJSONArray.getJSONObject(i));
		}
	}
	
	/**
	 * Public, so a caller can append one object it has already parsed, in addition to what parse
	 * adds.
	 */
	public void parseArray(JSONObject json) throws IllegalAccessException, InstantiationException{
		PersonInfo personInfo = JsonUtil.fromJson(PersonInfo.class, json);
		starDetailInfoList.add(personInfo);
	}

}
