/*
 * Turns the time fetched from the network into a date string and loads that channel's programme
 * guide for that date.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.LongBackListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Constants;

import java.util.Date;

class DateCallback implements LongBackListener {

    final PlayerBackPopup popup;
    private final String channelId;

    DateCallback(PlayerBackPopup playerBackPopup, String s) {
        popup = playerBackPopup;
        channelId = s;
    }

    @Override
    public void back(long l) {
        String s;
        // Times earlier than ToolUtils.curTimeTemp are raised to it; e.g. a result of 1000 with
        // curTimeTemp 5000 formats 5000.
        if (l < ToolUtils.curTimeTemp) {
            l = ToolUtils.curTimeTemp;
        }
        s = Constants.FORMAT_DATE1.format(new Date(l));
        popup.loadShowList(popup.activity, channelId, s);
    }
}
