/*
 * Receives a loaded Weather, or null when loading gave nothing.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.entities.Weather;

public interface WeatherListener
{
    public void onBack(Weather weather);
}
