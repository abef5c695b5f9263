/*
 * Turns a JSON document of feature tags into a map from tag name to a three-level tree: each
 * FeatureTagInfo holds FeatureSecTagInfo items, each of those holds FeatureThrTagInfo items, and
 * each of those holds DecadeFilter items. Every level's children arrive as JSON array text in a
 * field of the parent (tagValue, tagSecValue, tagThrValue), which is parsed in turn. parse calls
 * parseFeature, which calls parseFeatureItem, which calls parseFeatureSubItem. The two lower
 * levels pass their results upward through the instance lists featureSecList and featureThrList
 * rather than through return values.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.DecadeFilter;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.entities.FeatureThrTagInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道特色标签解析类
 * 
 * @ClassName: ChannelFeatureParser
 *
 */
public class ChannelFeatureParser {

	/**
	 * Scratch list that parseFeatureItem fills and parseFeature reads right after. It is cleared
	 * at the start of every parseFeatureItem call, so its contents must be added to the parent
	 * before the next call.
	 */
	private List<FeatureThrTagInfo> featureSecList = new ArrayList<FeatureThrTagInfo>();
	/**
	 * Scratch list that parseFeatureSubItem fills and parseFeatureItem reads, with the same
	 * clear-then-fill rule as featureSecList.
	 */
	private List<DecadeFilter> featureThrList = new ArrayList<DecadeFilter>();
	private HashMap<String, FeatureTagInfo> featureMap = new HashMap<String, FeatureTagInfo>();

	private void parseFeature(FeatureTagInfo featureTagInfo) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray tempJsonArray = null;

		tempJsonArray = new JSONArray(featureTagInfo.tagValue);
		int count = tempJsonArray.length();
		for (int i = 0; i < count; i++) {
			FeatureSecTagInfo featureSecTagInfo = JsonUtil.fromJson(FeatureSecTagInfo.class, tempJsonArray.getJSONObject(i));
			parseFeatureItem(featureSecTagInfo);
			// Must follow parseFeatureItem, which has just refilled featureSecList with this
			// item's children alone.
			featureSecTagInfo.featureSecContents.addAll(featureSecList);

			featureTagInfo.featureContents.add(featureSecTagInfo);

		}
		// Keyed by name, so a later tag with the same name replaces the earlier one in the map.
		featureMap.put(featureTagInfo.name, featureTagInfo);
	}

	private void parseFeatureItem(FeatureSecTagInfo parent) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray tempJsonArray = null;

		tempJsonArray = new JSONArray(parent.tagSecValue);
		int count = tempJsonArray.length();
		// Cleared once before the loop, so when the loop ends the list holds exactly this parent's
		// children.
		featureSecList.clear();

		for (int i = 0; i < count; i++) {
			FeatureThrTagInfo featureSecTagInfo = JsonUtil.fromJson(FeatureThrTagInfo.class, tempJsonArray.getJSONObject(i));

			parseFeatureSubItem(featureSecTagInfo);
			// Read right after parseFeatureSubItem refilled featureThrList; the next iteration
			// clears it again.
			featureSecTagInfo.featureThrContents.addAll(featureThrList);

			featureSecList.add(featureSecTagInfo);
		}
	}

	private void parseFeatureSubItem(FeatureThrTagInfo parent) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray tempJsonArray = null;

		tempJsonArray = new JSONArray(parent.tagThrValue);
		featureThrList.clear();
		int count = tempJsonArray.length();
		for (int i = 0; i < count; i++) {
			DecadeFilter featureSubInfo = JsonUtil.fromJson(DecadeFilter.class, tempJsonArray.getJSONObject(i));

			featureThrList.add(featureSubInfo);
		}
	}

	/**
	 * A fresh parser per call keeps the scratch lists and the map free of entries from an earlier
	 * input.
	 */
	public static HashMap<String, FeatureTagInfo> parseData(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		ChannelFeatureParser parser = new ChannelFeatureParser();
		parser.parse(strData);
		return parser.getChannelFeatureHashMap();
	}

	public HashMap<String, FeatureTagInfo> getChannelFeatureHashMap() {
		return featureMap;
	}

	public void parse(String strData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject clientObject = new JSONObject(strData);
		// The input must be an object with an "obvivex" object holding a "list" array; org.json
		// throws JSONException if either key is missing.
		clientObject = clientObject.getJSONObject("obvivex");

		JSONArray infoListArray = clientObject.getJSONArray("list");

		int count = infoListArray.length();
		for (int i = 0; i < count; i++) {
			FeatureTagInfo featureInfo = JsonUtil.fromJson(FeatureTagInfo.class, infoListArray.getJSONObject(i));
			parseFeature(featureInfo);

		}
	}
}
