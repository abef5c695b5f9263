/*
 * Reads the live sub-channels from a JSON page and gives each one a list of OnliveSource play
 * entries. pasePageInfo walks the channels array and stores each decoded channel in
 * currentChannel. It then calls parseM3u8Json and parseString, which both append to that channel's
 * m3u8List, before adding the channel to childChannels.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.OnliveSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>获取直播分类的子频道</b>
 * 
 * @ClassName: ChildChannelParser
 *
 */
public class ChildChannelParser {
	private List<ChannelClassifyEpgInfo.ChildChannel> childChannels;
	/**
	 * Shared by pasePageInfo and the two play-list methods; it must point at the channel being
	 * filled before either method runs.
	 */
	private ChannelClassifyEpgInfo.ChildChannel currentChannel = null;

	/**
	 * Each string in the array becomes one OnliveSource with its m3u8Json set.
	 */
	private void parseM3u8Json(String m3u8Json) throws JSONException {
		JSONArray arrays = new JSONArray(m3u8Json);
		int count = arrays.length();
		for (int i = 0; i < count; i++) {
			String playUrl = arrays.getString(i);
			OnliveSource model = new OnliveSource();
			model.setM3u8Json(playUrl);
			currentChannel.m3u8List.add(model);
		}
	}

	public static List<ChannelClassifyEpgInfo.ChildChannel> parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		ChildChannelParser parser = new ChildChannelParser();
		parser.pasePageInfo(strData);
		return parser.getChildChannelList();
	}

	public List<ChannelClassifyEpgInfo.ChildChannel> getChildChannelList() {
		return childChannels;
	}

	/**
	 * Same walk as parseM3u8Json, but it sets m3u8Uri. It runs second, so a channel's m3u8List
	 * holds all m3u8Json entries first and then the m3u8Uri ones; two JSON entries and one URI
	 * entry give three items in that order.
	 */
	public void parseString(String m3u8) throws JSONException {
		JSONArray arrays = new JSONArray(m3u8);
		int count = arrays.length();
		for (int i = 0; i < count; i++) {
			String playUrl = arrays.getString(i);
			OnliveSource model = new OnliveSource();
			model.setM3u8Uri(playUrl);
			currentChannel.m3u8List.add(model);
		}
	}

	/**
	 * Expects {"obvivex":{"list":[{"channels":[...]}]}} and reads only the first element of list.
	 */
	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		// A fresh list on each call, so calling pasePageInfo twice on one parser drops the first
		// result.
		childChannels = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();
		JSONObject clientObject = null;

		// A parse failure here is reported to the caller as a JSONException.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null" instead of
			// passing null on.
			throw new JSONException(String.valueOf(e.getMessage()));
		}

		// org.json throws JSONException here when list is missing or empty.
		JSONObject subChannelObj = clientObject.getJSONArray("list").getJSONObject(0);

		// 获得直播子频道列表
		JSONArray channelArray = subChannelObj.getJSONArray("channels");

		int count = channelArray.length();
		for (int i = 0; i < count; i++) {
			currentChannel = JsonUtil.fromJson(ChannelClassifyEpgInfo.ChildChannel.class, channelArray.getJSONObject(i));

			// m3u8的json
			parseM3u8Json(currentChannel.m3u8Json);
			// m3u8的String
			parseString(currentChannel.m3u8);

			childChannels.add(currentChannel);
		}
	}
}
