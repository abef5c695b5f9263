/*
 * Builds a VideoDetailResourcePageInfo of VideoDetailResourceInfo items from two input shapes.
 * parseDataDrama expects the wrapped object: parse decodes the page from "obvivex" and then hands
 * its list text to parseList. parseDataResource passes a bare array straight to parseList, so the
 * items go into the page object made when the parser was created.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧集详情资源列表
 * 
 * @ClassName: VideoDetailResourceParser
 * 
 */
public class VideoDetailResourceParser {
	/**
	 * Replaced in parse() by the object read from "obvivex", so items then go into that object's
	 * list.
	 */
	private VideoDetailResourcePageInfo detailResourcePageInfo = new VideoDetailResourcePageInfo();

	/**
	 * 解析剧集的分集列表
	 */
	public static VideoDetailResourcePageInfo parseDataDrama(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		VideoDetailResourceParser parser = new VideoDetailResourceParser();
		parser.parse(strData);
		return parser.getDetailResourcePageInfo();
	}

	/**
	 * 解析剧集的资源列表
	 */
	public static VideoDetailResourcePageInfo parseDataResource(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		// No page fields come from the input on this path; only videoDetailResourceInfo is filled.
		VideoDetailResourceParser parser = new VideoDetailResourceParser();
		parser.parseList(strData);
		return parser.getDetailResourcePageInfo();
	}

	public VideoDetailResourcePageInfo getDetailResourcePageInfo() {
		return detailResourcePageInfo;
	}

	/**
	 * Expects {"obvivex":{...,"list":"[...]"}} with list holding the item array.
	 */
	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject infoObject = new JSONObject(strData);
		infoObject = infoObject.getJSONObject("obvivex");

		detailResourcePageInfo = JsonUtil.fromJson(VideoDetailResourcePageInfo.class, infoObject);

		// Must follow the assignment above so that the items land in the decoded page object.
		parseList(detailResourcePageInfo.list);
	}

	public void parseList(String strData) throws IllegalAccessException, InstantiationException, JSONException {

		JSONArray infoObjectList = new JSONArray(strData);

		int count = infoObjectList.length();

		// Items keep their array order, and an empty array leaves the list as the page object
		// already had it.
		for (int i = 0; i < count; i++) {
			VideoDetailResourceInfo resourceInfoItem = new VideoDetailResourceInfo();
			resourceInfoItem = JsonUtil.fromJson(VideoDetailResourceInfo.class, infoObjectList.getJSONObject(i));

			detailResourcePageInfo.videoDetailResourceInfo.add(resourceInfoItem);
		}
	}

	/**
	 * Appends to the same list as parseList and in the same way, item by item in array order.
	 */
	public void parsePlayUrlList(String strData) throws IllegalAccessException, InstantiationException, JSONException {

		JSONArray infoObjectList = new JSONArray(strData);

		int count = infoObjectList.length();

		for (int i = 0; i < count; i++) {
			VideoDetailResourceInfo resourceInfoItem = new VideoDetailResourceInfo();
			resourceInfoItem = JsonUtil.fromJson(VideoDetailResourceInfo.class, infoObjectList.getJSONObject(i));

			detailResourcePageInfo.videoDetailResourceInfo.add(resourceInfoItem);
		}
	}
}
