/*
 * Builds a MyChannelPageInfo of channels, each with its EPG entries, from a wrapped page object or
 * a bare channel array. pasePageInfo chooses the form and sets pageInfo. parse decodes each
 * channel into currentChannel, has parseEPG fill that channel's epgList from its epgs array text,
 * and then appends the channel to pageInfo.channelList.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.entities.MyChannelPageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道列表的数据解析器
 * 
 * @ClassName: MyChannelParser
 * 
 */
public class MyChannelParser {
	private MyChannelPageInfo pageInfo;
	/**
	 * Links parse and parseEPG: parseEPG writes into whichever channel this field points at.
	 */
	private Channel currentChannel;

	public static MyChannelPageInfo parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		MyChannelParser parser = new MyChannelParser();
		parser.pasePageInfo(strData);
		return parser.getMyChannelPageInfo();
	}

	public MyChannelPageInfo getMyChannelPageInfo() {
		return pageInfo;
	}

	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			currentChannel = JsonUtil.fromJson(Channel.class, infoListArray.getJSONObject(i));
			// Must run after currentChannel is assigned, or the EPG items would go to the previous
			// channel.
			parseEPG(currentChannel.epgs);

			pageInfo.channelList.add(currentChannel);
			Logger2.debug(currentChannel.toString());
		}
	}

	/**
	 * Public, but callers must set currentChannel first, and only parse does that.
	 */
	public void parseEPG(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray infoListArray = new JSONArray(strData);

		int count = infoListArray.length();

		for (int i = 0; i < count; i++) {
			ChannelEpgItem infoItem = JsonUtil.fromJson(ChannelEpgItem.class, infoListArray.getJSONObject(i));
			currentChannel.epgList.add(infoItem);
			Logger2.debug(infoItem.toString());
		}

	}

	/**
	 * Accepts a "obvivex" wrapper object or a bare array; any failure reading the wrapper falls back
	 * to the bare form.
	 */
	public void pasePageInfo(String strData) throws IllegalAccessException, InstantiationException, JSONException {

		JSONObject clientObject = null;

		// An object lacking "obvivex" leaves clientObject as the outer object, so that object
		// takes the wrapped branch below.
		try {
			clientObject = new JSONObject(strData);
			clientObject = clientObject.getJSONObject("obvivex");
		} catch (Exception e) {

		}

		if (clientObject == null) {
			pageInfo = new MyChannelPageInfo();
			parse(strData);
		} else {

			pageInfo = JsonUtil.fromJson(MyChannelPageInfo.class, clientObject);

			parse(pageInfo.list);
		}
	}
}
