package com.obvivex.tv.common.utils;

import android.os.Handler;

import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.entities.Weather;
import com.obvivex.tv.entities.WeatherDetail;

import java.util.List;

/**
 * Weather callback for the weather-by-city path; retries after a delay when nothing was loaded.
 */
class WeatherDetailCallback implements StringCallback2
{
    private final Handler handler;
    private final HomeFragmentActivity activity;

    WeatherDetailCallback(Handler handler, HomeFragmentActivity activity)
    {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onBack(String result)
    {
        List<Weather> weatherList = WeatherUtils.jsonToWeather(result);
        // Only the first detail of the first day is kept; an empty details list counts as nothing
        // loaded.
        if (weatherList != null && weatherList.size() > 0
                && !weatherList.get(0).getDetails().isEmpty())
        {
            // A pending retry is removed before success is reported, so no retry runs after a
            // result arrives.
            handler.removeMessages(16406);

            Weather weather = weatherList.get(0);
            List<WeatherDetail> weatherDetails = weather.getDetails();
            activity.weatherDetail = weatherDetails.get(0);

            handler.sendEmptyMessage(16391);
        } else
        {
            handler.removeMessages(16406);
            // Any earlier retry is removed first, so at most one retry is pending, 6000 ms from
            // the latest failure.
            handler.sendEmptyMessageDelayed(16406, 6000L);
        }
    }
}
