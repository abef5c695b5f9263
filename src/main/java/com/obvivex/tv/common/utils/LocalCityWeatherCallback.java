/*
 * Parses the weather JSON from the locate-by-IP lookup, saves the returned city under
 * "user_local_city" so later calls to WeatherUtils.loadWeatherData ask by city, and stores the
 * first weather detail on the activity. Message 16391 is sent when a detail was found; otherwise
 * message 16406 is scheduled 6000 ms later.
 */
package com.obvivex.tv.common.utils;

import android.os.Handler;
import android.text.TextUtils;

import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.entities.Weather;
import com.obvivex.tv.entities.WeatherDetail;

import java.util.List;

/**
 * Weather callback for the locate-by-IP path; remembers the located city.
 */
class LocalCityWeatherCallback implements StringCallback2
{
    private final Handler handler;
    private final HomeFragmentActivity activity;

    LocalCityWeatherCallback(Handler handler, HomeFragmentActivity activity)
    {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onBack(String result)
    {
        List<Weather> weatherList = WeatherUtils.jsonToWeather(result);
        if (weatherList != null && weatherList.size() > 0)
        {
            // Pending 16406 messages are removed before any new one is scheduled, so repeated
            // failures keep at most one delayed 16406 in the queue.
            handler.removeMessages(16406);

            Weather weather = weatherList.get(0);
            String city = weather.getCity_name();
            // The city is saved even when the details list turns out empty.
            if (!TextUtils.isEmpty(city))
            {
                ToolUtils.setSharedPreferences(activity.getApplication(), "user_local_city", city);
            }

            // As on the city path, only the first detail is used; an empty list counts as nothing
            // loaded and is retried.
            List<WeatherDetail> weatherDetails = weather.getDetails();
            if (weatherDetails != null && !weatherDetails.isEmpty())
            {
                activity.weatherDetail = weatherDetails.get(0);
                handler.sendEmptyMessage(16391);
            } else
            {
                handler.sendEmptyMessageDelayed(16406, 6000L);
            }
        } else
        {
            handler.removeMessages(16406);
            handler.sendEmptyMessageDelayed(16406, 6000L);
        }
    }
}
