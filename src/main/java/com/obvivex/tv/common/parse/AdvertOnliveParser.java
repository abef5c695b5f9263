/*
 * Deserialises the whole JSON reply into an AdvertOnliveInfo through JsonUtil.fromGson. parseData
 * makes a new parser per call, fills advertInfo, and returns it. The demoEntity and pushAdList
 * fields are declared here, but no shown method sets them.
 */
package com.obvivex.tv.common.parse;

import com.obvivex.tv.common.utils.JsonUtil;
import com.obvivex.tv.entities.AdvertOnliveInfo;
import com.obvivex.tv.entities.AdvertOnliveInfo.AdDemoEntity;
import com.obvivex.tv.entities.AdvertOnliveInfo.PushAdListEntity;

import java.util.List;

public class AdvertOnliveParser {

    private AdvertOnliveInfo advertInfo;
    private AdDemoEntity demoEntity;
    private List<PushAdListEntity> pushAdList;

    public static AdvertOnliveInfo parseData(String jsonData) {
        AdvertOnliveParser parser = new AdvertOnliveParser();
        parser.paseAdvertInfo(jsonData);
        return parser.getAdvertOnliveInfo();
    }

    public AdvertOnliveInfo getAdvertOnliveInfo() {
        return advertInfo;
    }

    public void paseAdvertInfo(String input) {
        // The full input string is mapped as-is, with no wrapping key stripped first, unlike the
        // JSONObject-based parsers.
        advertInfo = JsonUtil.fromGson(input, AdvertOnliveInfo.class);
    }

}
