/*
 * Decodes the "video" object of a JSON reply into a VideoDetailInfo; a missing "video" key makes
 * org.json throw JSONException.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoDetailInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧集详情信息(资源详情信息请见VideoDetailResourceParser)
 * 
 * @ClassName: VideoDetailParser
 * 
 */
public class VideoDetailParser {
	private VideoDetailInfo detailInfo;

	public static VideoDetailInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		VideoDetailParser parser = new VideoDetailParser();
		parser.parse(strData);
		return parser.getVideoDetailInfo();
	}

	public VideoDetailInfo getVideoDetailInfo() {
		return detailInfo;
	}

	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject infoObject = new JSONObject(strData);
		infoObject = infoObject.getJSONObject("video");

		// Each call replaces detailInfo with the newly decoded object.
		detailInfo = JsonUtil.fromJson(VideoDetailInfo.class, infoObject);
	}
}
