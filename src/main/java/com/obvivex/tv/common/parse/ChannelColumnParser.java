/*
 * Builds CategoryInfo columns from the "obvivex" → "list" array of a JSON reply. For each column,
 * its own list string is parsed into CategoryFilter entries, which are added to the column's
 * categorys, and each filter's values text is cut into valuesArray. No exception is caught here,
 * so failures reach the caller of parseData.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.CategoryFilter;
import com.obvivex.tv.entities.CategoryInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelColumnParser {

    /**
     * Created eagerly, so a reply with an empty list gives an empty, non-null result. Calling
     * paseColumn again on the same instance appends to this list.
     */
    private ArrayList<CategoryInfo> channelColumns = new ArrayList<CategoryInfo>();

    public static ArrayList<CategoryInfo> parseData(String jsonData) throws IllegalAccessException, InstantiationException, JSONException {
        ChannelColumnParser parser = new ChannelColumnParser();
        parser.paseColumn(jsonData);
        return parser.getChannerlColumns();
    }

    public ArrayList<CategoryInfo> getChannerlColumns() {
        return channelColumns;
    }

    public void paseCategory(String input, ArrayList<CategoryFilter> categorys)
            throws IllegalAccessException, InstantiationException, JSONException {
        JSONArray jsonArray = new JSONArray(input);
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            CategoryFilter categoryFilter = JsonUtil.fromJson(CategoryFilter.class, jsonObject);
            categoryFilter.valuesArray = splitValues(categoryFilter);
            categorys.add(categoryFilter);
        }
    }

    /**
     * Removes every double quote and square bracket, then splits on commas. For example, ["a","b"]
     * becomes a,b and then {"a","b"}. A comma inside a value also splits it, and an empty values
     * string yields one empty entry.
     */
    private String[] splitValues(CategoryFilter categoryFilter) {
        String values = categoryFilter.values;
        values = values.replaceAll("\"", "");
        values = values.replaceAll("\\[", "");
        values = values.replaceAll("\\]", "");
        return values.split(",");
    }

    public void paseColumn(String input) throws IllegalAccessException, InstantiationException, JSONException {
        JSONObject json = new JSONObject(input);
        JSONObject obvivex = json.getJSONObject("obvivex");
        JSONArray jsonArray = obvivex.getJSONArray("list");
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            CategoryInfo channelColumn = JsonUtil.fromJson(CategoryInfo.class, jsonObject);
            // Filters are appended to channelColumn.categorys, so the mapped object must already
            // hold that list. The column joins the result only after all its filters have parsed.
            paseCategory(channelColumn.list, channelColumn.categorys);
            channelColumns.add(channelColumn);
        }
    }

}
