/*
 * Writes server-sent settings into shared preferences. Each entry of the "obvivex" → "list" array
 * is mapped to a ConfigItem, and its key and value are stored through ToolUtils with the
 * application context. Nothing is returned, and errors go to the caller.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ConfigItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class SharedPrefsParser extends DefaultHandler {

    public static void parseData(String jsonData) throws IllegalAccessException, InstantiationException, JSONException {
        SharedPrefsParser parser = new SharedPrefsParser();
        parser.parse(jsonData);
    }

    public void parse(String input) throws IllegalAccessException, InstantiationException, JSONException {
        JSONObject json = new JSONObject(input);
        JSONObject obvivex = json.getJSONObject("obvivex");
        JSONArray jsonArray = obvivex.getJSONArray("list");
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is read with getString, so an object entry arrives as its JSON text. If
            // an entry fails, the loop stops, but the entries before it are already stored.
            ConfigItem configItem = JsonUtil.fromJson(ConfigItem.class, jsonArray.getString(i));
            ToolUtils.setSharedPreferences(ObviVexApp.getContext(), configItem.key, configItem.value);
        }
    }

}
