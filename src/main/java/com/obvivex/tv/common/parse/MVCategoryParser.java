/*
 * Reads music video categories from obvivex.list[0].list. Each entry becomes an MVCategoryInfo,
 * and its values field, a JSON array of strings, is expanded into tagList. parse and parseString
 * share the mvCategory field, so parseString must run right after an entry is mapped and before
 * the next entry replaces it.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.MVCategoryInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MVCategoryParser {
	
	private MVCategoryInfo mvCategory;
	private ArrayList<MVCategoryInfo> mvCategoryList = new ArrayList<MVCategoryInfo>();

	public static ArrayList<MVCategoryInfo> parseData(String str) throws IllegalAccessException,
			InstantiationException, JSONException {
		MVCategoryParser parser = new MVCategoryParser();
		parser.parse(str);
		return parser.getMVCategoryList();
	}

	public ArrayList<MVCategoryInfo> getMVCategoryList() {
		return mvCategoryList;
	}

	public void parse(String json) throws IllegalAccessException, InstantiationException, JSONException {
		// The list is reset on each call, so a reused parser replaces its earlier results rather
		// than appending to them.
		mvCategoryList = new ArrayList<MVCategoryInfo>();
		JSONObject jSONObject = new JSONObject(json);
		
		// Only the first element of the outer list is read; an empty outer list throws
		// JSONException.
		JSONArray jSONArray = jSONObject.getJSONObject("obvivex").getJSONArray("list").getJSONObject(0).getJSONArray("list");
		int length = jSONArray.length();
		for (int i = 0; i < length; i++) {
			mvCategory = JsonUtil.fromJson(MVCategoryInfo.class, jSONArray.getJSONObject(i));
			parseString( mvCategory.values);
			mvCategoryList.add(mvCategory);
		}
	}
	
	public void parseString(String jsonStr) throws JSONException{
		// For example, values ["pop","rock"] produces a tagList of pop followed by rock.
		List<String> tagList = new ArrayList<String>(); 
		JSONArray jSONArray = new JSONArray(jsonStr);
		int length = jSONArray.length();
		for (int i = 0; i < length; i++) {
			String jSONObject = jSONArray.getString(i);
			tagList.add(jSONObject);
		}
		mvCategory.tagList = tagList;
	}
}
