/*
 * Receives the loaded city list, or null when none was loaded.
 */
package com.obvivex.tv.common.utils;

import java.util.List;

public interface CityListListener
{
    public void onBack(List<String> cityList);
}
