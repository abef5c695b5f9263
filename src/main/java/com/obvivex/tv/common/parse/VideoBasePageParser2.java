/*
 * Builds a VideoBasePageInfo of video entries from a wrapped page object or a bare JSON array.
 * pasePageInfo chooses the form and creates pageInfo. parse then decodes each element as an
 * OnLineInfo, fills in id and classId, and appends it to pageInfo.videoBaseInfo.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoBasePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 剧集影视列表页面解析类
 * 
 * @ClassName: VideoBasePageParser2
 * 
 */
public class VideoBasePageParser2 {
	private VideoBasePageInfo pageInfo;

	/**
	 * Accepts either {"obvivex":{...,"list":...}} or a bare JSON array.
	 */
	public static VideoBasePageInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		VideoBasePageParser2 parser = new VideoBasePageParser2();
		parser.pasePageInfo(strData);
		return parser.getEpgPageInfo();
	}

	public VideoBasePageInfo getEpgPageInfo() {
		return pageInfo;
	}

	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();
		for (int i = 0; i < count; i++) {
			VideoBasePageInfo.OnLineInfo videoBaseInfo = JsonUtil.fromJson(VideoBasePageInfo.OnLineInfo.class, infoListArray.getJSONObject(i));
			// After parsing, id always equals videoId.
			videoBaseInfo.id = videoBaseInfo.videoId;
			// A null or blank classId takes videoType: a classId of "  " trims to "" and is
			// replaced, while "3" is kept.
			if (videoBaseInfo.classId == null || "".equals(videoBaseInfo.classId.trim())) {
				videoBaseInfo.classId = videoBaseInfo.videoType;
			}
			pageInfo.videoBaseInfo.add(videoBaseInfo);
			if (videoBaseInfo.epgs != null) {
				parseEpg(videoBaseInfo.epgs);
			}
		}
	}

	public void parseEpg(String strData) {

	}

	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {

		JSONObject clientObject = null;

		// A JSON object with no "obvivex" leaves the outer object in clientObject, and the wrapped
		// branch then decodes that object.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {

		}

		// Null means the text was not an object with a "obvivex" object, so it is parsed as a bare
		// array.
		if (clientObject == null) {
			pageInfo = new VideoBasePageInfo();
			parse(strData);
		} else {

			pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class, clientObject);

			parse(pageInfo.list);
		}
	}
}
