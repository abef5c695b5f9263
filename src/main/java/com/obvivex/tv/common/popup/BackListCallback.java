/*
 * Receives the hot-video page fetched when a show has no replay list and no watch history, and
 * stores its videos on the popup. With no videos it hides the bottom row and both prompts;
 * otherwise it caches the list and draws it.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;

import java.util.ArrayList;

// 搜索回看视频列表回调方法
class BackListCallback implements VideoBasePageReplyListener {
    final PopupHandler handler;

    BackListCallback(PopupHandler popuphandler) {
        handler = popuphandler;
    }

    @Override
    public void back(VideoBasePageInfo videobasepageinfo) {

        handler.popup.videoList = ((ArrayList) (videobasepageinfo.videoBaseInfo));
        if (handler.popup.videoList == null || handler.popup.videoList.size() <= 0) {
            handler.popup.promptText.setVisibility(View.INVISIBLE);
            handler.popup.promptText2.setVisibility(View.INVISIBLE);
            handler.popup.bottomImageRel.setVisibility(View.GONE); // 设为不可见
        } else {
            // Both cache keys get the same list, so later loadBackList and loadOnlineList calls
            // show it from cache instead of requesting again.
            ToolUtils.playerBackCacheMap.put("player_back_online", handler.popup.videoList);
            ToolUtils.playerBackCacheMap.put("player_back_drama", handler.popup.videoList);
            handler.popup.showVideoList();
        }
    }
}
