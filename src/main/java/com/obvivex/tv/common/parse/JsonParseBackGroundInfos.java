/*
 * Turns a JSON string into a list of background info entries by deserializing it with
 * JsonUtil.fromGson into BackGroundInfos and copying that object's inner list into a fresh
 * instance's list.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.BackGroundInfos;

import java.util.ArrayList;
import java.util.List;

public class JsonParseBackGroundInfos {

	private List<BackGroundInfos.BackGroundInfo> infos = new ArrayList<BackGroundInfos.BackGroundInfo>();

	public static List<BackGroundInfos.BackGroundInfo> parseData(String jsonData) {
		JsonParseBackGroundInfos jsonParseBackGroundInfos = new JsonParseBackGroundInfos();
		jsonParseBackGroundInfos.paseTokenInfo(jsonData);
		return jsonParseBackGroundInfos.getInfos();
		
	}
	
	public List<BackGroundInfos.BackGroundInfo> getInfos() {
		return infos;
	}

	/**
	 * Any exception is swallowed, including one from a null result or a null inner list, and infos
	 * is left unchanged, so parseData returns an empty list on failure.
	 */
	public void paseTokenInfo(String jsonData) {
		try {
			BackGroundInfos infoList = JsonUtil.fromGson(jsonData, BackGroundInfos.class);
			List<BackGroundInfos.BackGroundInfo> jsonObject = infoList.getJSONObjectList();
			infos.addAll(jsonObject);
		} catch (Exception e) {
		}
	}
	
}
