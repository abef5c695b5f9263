/*
 * Turns a JSON reply into a list of ChannelClassifyInfo. The "obvivex" object is first mapped onto
 * ChannelClassifyPageInfo. That object's list field, held as JSON array text, is then parsed one
 * element at a time into channelClassifies, which the getter returns.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.ChannelClassifyPageInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelClassifyParser {

    private ArrayList<ChannelClassifyInfo> channelClassifies;
    /**
     * Holds only the entry parsed most recently, and is overwritten on each pass of the loop.
     */
    private ChannelClassifyInfo currentClassify = null;

    public static ArrayList<ChannelClassifyInfo> parseData(String jsonData) {
        ChannelClassifyParser parser = new ChannelClassifyParser();
        parser.parseChannelClassify(jsonData);
        return parser.getChannelClassifyPageInfo();
    }

    public ArrayList<ChannelClassifyInfo> getChannelClassifyPageInfo() {
        return channelClassifies;
    }

    public void parseChannelClassify(String input) {
        try {
            JSONObject jsonObject = new JSONObject(input).getJSONObject("obvivex");
            ChannelClassifyPageInfo pageInfo = JsonUtil.fromJson(ChannelClassifyPageInfo.class, jsonObject);
            // Every failure in this chain is swallowed. The getter then returns null if the list
            // was never created, or a partly filled list if an element failed mid-loop.
            parseChannelClassifyList(pageInfo.list);
        } catch (Exception e) {
        }
    }

    public void parseChannelClassifyList(String input) throws IllegalAccessException, InstantiationException, JSONException {
        // An empty array "[]" gives an empty list rather than null. Text that is not a JSON array
        // throws before the list is created.
        JSONArray jsonArray = new JSONArray(input);
        int length = jsonArray.length();
        channelClassifies = new ArrayList<ChannelClassifyInfo>();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            currentClassify = JsonUtil.fromJson(ChannelClassifyInfo.class, jsonObject);
            channelClassifies.add(currentClassify);
        }
    }

}
