/*
 * Drives the repeating live small-window refresh. Message 2 reloads the window image and refreshes
 * its UI using the fragment's visibility flag, then posts another message 2 through the fragment's
 * refreshHandler.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 处理 Fragment 内部消息：直播窗口自动刷新。
 * what=2 时刷新直播缩略图并重新调度，间隔 3 分钟。
 */
class HomeOnlineHandler extends Handler {
    final HomeOnlineFragment fragment;
    HomeOnlineHandler(HomeOnlineFragment fragment) { this.fragment = fragment; }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case 2:
                fragment.loadLiveSmallWindowImage(fragment.isVisible);
                fragment.onLiveSmallPlayWindow.refreshUI(fragment.isVisible);
                // 每 3 分钟刷新一次小窗直播缩略图
                fragment.refreshHandler.sendEmptyMessageDelayed(2, 180000L);
                break;
        }
    }
}
