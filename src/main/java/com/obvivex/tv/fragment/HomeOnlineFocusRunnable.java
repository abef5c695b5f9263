/*
 * Gives focus to the sixth channel item, index 5, and applies the selection effect to it;
 * channelItems must hold at least six entries.
 */
package com.obvivex.tv.fragment;

/**
 * 把焦点设到第 6 个条目并显示选中特效的 Runnable。
 */
class HomeOnlineFocusRunnable implements Runnable {
    final HomeOnlineFragment fragment;
    HomeOnlineFocusRunnable(HomeOnlineFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.channelItems[5].requestFocus();
        fragment.applyEffect(true, fragment.channelItems[5]);
    }
}
