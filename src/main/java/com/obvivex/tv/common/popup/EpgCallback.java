/*
 * Handles the channel's programme guide by asking StringUtils2.getCurrentShowInfo for a show at
 * the current time in milliseconds. With a usable show it requests replay recommendations for it;
 * otherwise it posts WATCH_FOCUS so history or hot videos fill the bottom row.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.CurrentChannelEpgListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;

class EpgCallback implements CurrentChannelEpgListener {
    final PlayerBackPopup popup;

    EpgCallback(PlayerBackPopup playerBackPopup) {
        popup = playerBackPopup;
    }

    @Override
    public void back(CurrentChannelEpgInfo currentchannelepginfo) {
        // A null guide, a missing list and an empty list all take the same history fallback.
        if (currentchannelepginfo == null || currentchannelepginfo.showList == null
                || currentchannelepginfo.showList.isEmpty()) {
            popup.handler.sendEmptyMessage(PlayerBackPopup.WATCH_FOCUS);
        } else {
            popup.currentShow = StringUtils2.getCurrentShowInfo(currentchannelepginfo.showList, String
                    .valueOf(System.currentTimeMillis()));
            if (popup.currentShow == null || popup.currentShow.videoId == null || "".equals(popup.currentShow.videoId)) {
                popup.handler.sendEmptyMessage(PlayerBackPopup.WATCH_FOCUS);
            } else {
                // The "1" and "10" are the same values loadBackList passes as page and page size,
                // and classId picks the video type sent as the category.
                popup.videoId = popup.currentShow.videoId;
                ToolUtils.playerBackCacheTime = System.currentTimeMillis();
                popup.requestBackList(popup.playType, VideoTypeCode.getVideoType(popup.currentShow.classId), "1",
                        "10", popup.currentShow.videoId);
            }
        }
    }
}
