/*
 * Reads a favourites reply. The "obvivex" object becomes a VideoBasePageInfo, and its list field,
 * which holds JSON array text of ids, is read string by string into collectList.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoBasePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>请求收藏时返回的数据解析</b>
 * 
 * @ClassName: VideoCollectParser
 *
 */
public class VideoCollectParser {

	private VideoBasePageInfo pageInfo;

	/**
	 * Unlike the other parsers, the "obvivex" wrapper is required here and a missing one throws.
	 */
	private void parseCollectList(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject jsonObject = new JSONObject(strData);
		jsonObject = jsonObject.getJSONObject("obvivex");
		// A new page object on each call replaces any earlier result.
		pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class, jsonObject);

		// Each element is read with getString and appended in array order, so duplicate ids stay
		// in the list.
		JSONArray infoListArray = new JSONArray(pageInfo.list);
		for (int i = 0; i < infoListArray.length(); i++) {
			// 获取收藏剧集的id
			String favoriteId = infoListArray.getString(i);
			pageInfo.collectList.add(favoriteId);
		}
	}

	public static VideoBasePageInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		VideoCollectParser parser = new VideoCollectParser();
		parser.parseCollectList(strData);
		return parser.getVideoPageInfos();
	}

	public VideoBasePageInfo getVideoPageInfos() {
		return pageInfo;
	}
}
