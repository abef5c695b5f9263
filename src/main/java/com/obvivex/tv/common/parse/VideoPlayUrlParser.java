/*
 * Collects playable resources into a VideoPlayUrl from three input shapes. parseDataPlay reads an
 * "obvivex" object whose list field holds a JSON array string, parseLocalAPKDataPlay reads an
 * array of arrays, and parseLocalAPKLiveDataPlay reads a flat array. Each shape ends in
 * parseList(JSONArray), which appends one VideoPlayResourceInfo per element to videoResourceInfos.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.VideoPlayUrl;
import com.obvivex.tv.entities.VideoPlayUrl.VideoPlayResourceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayUrlParser {

	/**
	 * Created up front so the two local paths, which never map a header object, have a target to
	 * append to. parse replaces it with the mapped object before appending.
	 */
	private VideoPlayUrl videoPlayUrl = new VideoPlayUrl();

	public static VideoPlayUrl parseDataPlay(String list) throws IllegalAccessException,
			InstantiationException, JSONException {

		VideoPlayUrlParser parser = new VideoPlayUrlParser();
		parser.parse(list);
		return parser.getVideoPlayUrl();
	}
	//本地APK 视频解析
	public static VideoPlayUrl parseLocalAPKDataPlay(String list) throws IllegalAccessException,
			InstantiationException, JSONException {

		VideoPlayUrlParser parser = new VideoPlayUrlParser();
		parser.parseLocalAPKList(list);
		return parser.getVideoPlayUrl();
	}
	//本地APK 直播流解析
	public static VideoPlayUrl parseLocalAPKLiveDataPlay(String list) throws IllegalAccessException,
			InstantiationException, JSONException {

		VideoPlayUrlParser parser = new VideoPlayUrlParser();
		parser.parseList(list);
		return parser.getVideoPlayUrl();
	}

	public VideoPlayUrl getVideoPlayUrl() {
		return videoPlayUrl;
	
	}

	public void parse(String list) throws IllegalAccessException,
			InstantiationException, JSONException {
		JSONObject object = new JSONObject(list).getJSONObject("obvivex");
		videoPlayUrl = JsonUtil.fromJson(VideoPlayUrl.class, object);

		parseList(videoPlayUrl.list);
	}
	
	public void parseList(String list) throws IllegalAccessException,
			InstantiationException, JSONException {
		JSONArray	mJSONArray = new JSONArray(list);
		parseList(mJSONArray);
	}

	public void parseList(JSONArray mJSONArray)
			throws IllegalAccessException, InstantiationException, JSONException {
		int leng = mJSONArray.length();
		for (int i = 0; i < leng; i++) {
			VideoPlayResourceInfo resource=new VideoPlayResourceInfo();
			resource = JsonUtil.fromJson(VideoPlayResourceInfo.class,mJSONArray.getJSONObject(i));
			videoPlayUrl.videoResourceInfos.add(resource);
		}
	}


	public void parseLocalAPKList(String list) throws IllegalAccessException,
			InstantiationException, JSONException {
		JSONArray mJSONArray = new JSONArray(list);
		// Inner arrays are flattened in order, so [[a,b],[c]] yields resources a, b and c. Every
		// element must itself be an array, or JSONException is thrown.
		for(int j=0;j<mJSONArray.length();j++){
			parseList(mJSONArray.getJSONArray(j));
		}
	}

}
