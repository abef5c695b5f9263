/*
 * Reads the online entries from the "obvivex" list array and gives each one its EPG page. Each
 * entry's epgs text goes to OnlineEpgParser.parseData, which accepts either a wrapped object or a
 * bare array.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onlineInfo的json解析
 * 
 * @ClassName: OnlineInfoParser
 *
 */
public class OnlineInfoParser {

	/**
	 * Created with the parser, so repeated parse calls on one instance keep appending.
	 */
	private ArrayList<VideoBasePageInfo.OnLineInfo> onlineInfos = new ArrayList<VideoBasePageInfo.OnLineInfo>();

	public static ArrayList<VideoBasePageInfo.OnLineInfo> parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		OnlineInfoParser parser = new OnlineInfoParser();
		parser.parse(strData);
		return parser.getOnlineInfos();
	}

	public ArrayList<VideoBasePageInfo.OnLineInfo> getOnlineInfos() {
		return onlineInfos;
	}

	/**
	 * Requires the "obvivex" wrapper with a "list" array; unlike the EPG parser, there is no
	 * bare-array fallback.
	 */
	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject jsonObject = new JSONObject(strData);
		jsonObject = jsonObject.getJSONObject("obvivex");
		// Unlike the EPG reader, there is no fallback here: a missing "obvivex" or "list" throws
		// JSONException.
		JSONArray jsonArray = jsonObject.getJSONArray("list");

		int count = jsonArray.length();
		for (int i = 0; i < count; i++) {
			VideoBasePageInfo.OnLineInfo onLineInfo = JsonUtil.fromJson(VideoBasePageInfo.OnLineInfo.class, jsonArray.getJSONObject(i));
			// A JSONException from one entry's EPG text propagates and stops the whole list.
			onLineInfo.epgPageInfo = OnlineEpgParser.parseData(onLineInfo.epgs);
			onlineInfos.add(onLineInfo);
			Logger2.debug(onLineInfo.toString());
		}
	}
}
