/*
 * Builds one news topic. loadTopic takes the first element of obvivex.list as a NewsTopicInfo, and
 * parseNewsList expands its detail field, a JSON array string, into NewsItem entries attached as
 * newsList. Later elements of the outer list are ignored.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.NewsItem;
import com.obvivex.tv.entities.NewsTopicInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTopicParser {
	
	private NewsTopicInfo newsTopic;
	private List<NewsItem> newsList ;
	
	private void loadTopic(String json) throws IllegalAccessException,
			InstantiationException, JSONException {
		JSONObject jSONObject = new JSONObject(json);
		JSONArray jsons = jSONObject.getJSONObject("obvivex").getJSONArray("list");
		// An empty list skips all parsing, so parseData returns null.
		if(jsons!=null&&jsons.length()>0){
			newsTopic = JsonUtil.fromJson(NewsTopicInfo.class,jsons.getJSONObject(0));
			parseNewsList(newsTopic.detail);
		}
		
	}
	
	private void parseNewsList(String json) {
		newsList = new ArrayList<NewsItem>(); 
		// Errors in detail are printed and swallowed, and the topic is still returned. newsList is
		// attached only when the whole array maps without error.
		try {
			JSONArray jSONArray = new JSONArray(json);
			int length = jSONArray.length();
			for (int i = 0; i < length; i++) {
				NewsItem news = JsonUtil.fromJson(NewsItem.class,jSONArray.getJSONObject(i));
				newsList.add(news);
			}
			newsTopic.newsList = newsList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public static NewsTopicInfo parseData(String str) throws IllegalAccessException,
			InstantiationException, JSONException {
		NewsTopicParser parser = new NewsTopicParser();
		parser.loadTopic(str);
		return parser.getNewsTopicInfo();
	}
	public NewsTopicInfo getNewsTopicInfo() {
		return newsTopic;
	}
	
}
