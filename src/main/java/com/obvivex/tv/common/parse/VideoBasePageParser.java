/*
 * Builds a VideoBasePageInfo from one of two JSON shapes. The first is an object whose "obvivex"
 * member is mapped onto the page and whose list field holds the video array as text. The second is
 * a bare array. pasePageInfo picks the shape and sets pageInfo, then parse appends one
 * VideoBaseInfo per array element. parse therefore depends on pageInfo already existing.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoBasePageParser {

    private VideoBasePageInfo pageInfo;

    public static VideoBasePageInfo parseData(String jsonData) throws IllegalAccessException, InstantiationException, JSONException {
        VideoBasePageParser parser = new VideoBasePageParser();
        parser.pasePageInfo(jsonData);
        return parser.getBehavioralInfos();
    }

	public VideoBasePageInfo getBehavioralInfos() {
		return pageInfo;
	}
	
	public void parse(String input) throws IllegalAccessException, InstantiationException, JSONException{
	    JSONArray jsonArray = new JSONArray(input);
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            VideoBasePageInfo.VideoBaseInfo baseInfo = JsonUtil.fromJson(VideoBasePageInfo.VideoBaseInfo.class, jsonObject);
            // When id is null or empty, videoId is copied into it, so callers can read id
            // whichever of the two fields the server filled.
            if (baseInfo.id == null || "".equals(baseInfo.id)) {
                baseInfo.id = baseInfo.videoId;
            }
            pageInfo.videoBaseInfo.add(baseInfo);
            // Each entry is logged after it is added.
            Logger2.d(baseInfo.toString());
        }
	}

    public void pasePageInfo(String input) throws IllegalAccessException, InstantiationException, JSONException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(input);
            jsonObject = jsonObject.getJSONObject("obvivex");
        } catch (Exception e) {
        }
        // jsonObject is null only when the input is not a JSON object at all, for example a bare
        // array. An object without "obvivex" keeps the top-level object and takes the else branch.
        if (jsonObject == null) {
            pageInfo = new VideoBasePageInfo();
            parse(input);
        } else {
            pageInfo = JsonUtil.fromJson(VideoBasePageInfo.class, jsonObject);
            parse(pageInfo.list);
        }
    }

}
