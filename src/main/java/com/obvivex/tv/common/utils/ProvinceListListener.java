/*
 * Receives the loaded province list, or null when none was loaded.
 */
package com.obvivex.tv.common.utils;

import java.util.List;

public interface ProvinceListListener
{
    public void onBack(List<String> provinceList);
}
