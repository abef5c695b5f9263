/*
 * Runs loadCities on a background thread and passes the result to a CityListListener when done,
 * turning an empty list into null so listeners need only a null check.
 */
package com.obvivex.tv.common.utils;

import android.os.AsyncTask;

import java.util.List;

class CityListTask extends AsyncTask
{
    private final CityListListener listener;

    CityListTask(CityListListener listener)
    {
        this.listener = listener;
    }

    protected List<String> loadCities(String... params)
    {
        return null;
    }

    protected void onCitiesLoaded(List<String> cityList)
    {
        if (cityList != null && cityList.size() > 0)
        {
            listener.onBack(cityList);
        } else
        {
            listener.onBack(null);
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The cast succeeds because WeatherUtils.getCityList passes a String[] that becomes this
        // params array.
        return loadCities((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // Runs on the UI thread after doInBackground returns.
        onCitiesLoaded((List<String>) result);
    }
}
