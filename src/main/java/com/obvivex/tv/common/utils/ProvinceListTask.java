/*
 * Runs loadProvinces on a background thread and gives the result to a ProvinceListListener once
 * done; an empty list is passed on as null, so listeners need only a null check.
 */
package com.obvivex.tv.common.utils;

import android.os.AsyncTask;

import java.util.List;

class ProvinceListTask extends AsyncTask
{
    private final ProvinceListListener listener;

    ProvinceListTask(ProvinceListListener listener)
    {
        this.listener = listener;
    }

    protected List<String> loadProvinces(String... params)
    {
        return null;
    }

    protected void onProvincesLoaded(List<String> provinceList)
    {
        if (provinceList != null && provinceList.size() > 0)
        {
            listener.onBack(provinceList);
        } else
        {
            listener.onBack(null);
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The cast works because WeatherUtils.getProvinceList passes a String[] that becomes this
        // params array.
        return loadProvinces((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // Runs on the UI thread after doInBackground returns.
        onProvincesLoaded((List<String>) result);
    }
}
