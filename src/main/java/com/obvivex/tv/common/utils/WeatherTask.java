/*
 * Runs loadWeather off the main thread and delivers the result to a WeatherListener in
 * onPostExecute, passing a null result straight through as null.
 */
package com.obvivex.tv.common.utils;

import android.os.AsyncTask;

import com.obvivex.tv.entities.Weather;

class WeatherTask extends AsyncTask
{
    private final WeatherListener listener;

    WeatherTask(WeatherListener listener)
    {
        this.listener = listener;
    }

    protected Weather loadWeather(String... params)
    {
        return null;
    }

    protected void onWeatherLoaded(Weather weather)
    {
        if (weather != null)
        {
            listener.onBack(weather);
        } else
        {
            listener.onBack(null);
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The String[] cast requires callers to pass String arguments to execute.
        return loadWeather((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onWeatherLoaded((Weather) result);
    }
}
