/*
 * Builds an OnlineEpgPageInfo holding OnlineEpgInfo items from a wrapped page object or a bare
 * JSON array. pasePageInfo chooses the form and creates pageInfo, and parse appends each decoded
 * item to pageInfo.onlineEpgInfo.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线EPG信息解析
 * 
 * @ClassName: OnlineEpgParser
 * 
 */
public class OnlineEpgParser {
	private OnlineEpgPageInfo pageInfo;

	public static OnlineEpgPageInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		OnlineEpgParser parser = new OnlineEpgParser();
		parser.pasePageInfo(strData);
		return parser.getOnlineEpgInfos();
	}

	public OnlineEpgPageInfo getOnlineEpgInfos() {
		return pageInfo;
	}

	/**
	 * Needs the pageInfo created by pasePageInfo. Every call appends, so items add up across calls
	 * on one page object.
	 */
	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			OnlineEpgInfo infoItem = JsonUtil.fromJson(OnlineEpgInfo.class, infoListArray.getJSONObject(i));
			pageInfo.onlineEpgInfo.add(infoItem);
			Logger2.debug(infoItem.toString());
		}
	}

	/**
	 * Tries the "obvivex" wrapper first; any failure there leaves clientObject null and switches to
	 * the bare-array path.
	 */
	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject clientObject = null;

		// Only text that is not a JSON object gives null. An object with no "obvivex" key keeps
		// the outer object, which then goes through the wrapped branch.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {

		}

		if (clientObject == null) {
			pageInfo = new OnlineEpgPageInfo();
			parse(strData);
		} else {

			// In the wrapped form the items are taken from the list field as array text.
			pageInfo = JsonUtil.fromJson(OnlineEpgPageInfo.class, clientObject);

			parse(pageInfo.list);
		}
	}
}
