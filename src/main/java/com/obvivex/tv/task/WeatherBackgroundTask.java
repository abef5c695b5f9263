/*
 * Downloads the weather background resources, parses them into a list of WeatherRes and reports
 * the list to an ObjectStatusListener. runTask stores the list in weatherResList and, unlike the
 * other tasks, returns the word "success" instead of the body; deliverResult gives null for
 * "error" or "fail" and the list for any other value.
 */
package com.obvivex.tv.task;

import android.content.Context;

import com.obvivex.tv.common.parse.WeatherParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.WeatherRes;
import com.obvivex.tv.callback.ObjectStatusListener;

import java.util.List;

public class WeatherBackgroundTask extends BaseTask {
    private Context context;
    private List<WeatherRes> weatherResList;
    private ObjectStatusListener listener;

    public WeatherBackgroundTask(Context context, ObjectStatusListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String runTask(String... params) {
        String result = null;
        try {
            String url = ApiUrlBuilder.getInstance().getGetWeatherBackGroundResURL();
            Logger2.d("AsyncGetWeatherBackGroundRes:" + url);
            String string = HttpClientUtil.getConnection(url);
            // Only null counts as "fail"; an empty body is handed to the parser.
            if (string == null) {
                result = "fail";
            } else {
                weatherResList = WeatherParser.domParseData(string);
                // Set after parsing, so a parser exception leaves "error" as the result and the
                // list is not reported.
                result = "success";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "error";
        }
        return result;
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            if ("error".equals(result)) {
                listener.onBack(null);
            } else if ("fail".equals(result)) {
                listener.onBack(null);
            } else {
                listener.onBack(weatherResList);
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
