/*
 * Asks the fragment's activity for the child channel list of type PLACE, passing a
 * HomeOnlineChannelCallback that caches whatever list comes back.
 */
package com.obvivex.tv.fragment;

/**
 * 请求 PLACE 类型子频道列表的 Runnable。
 */
class HomeOnlineChannelLoadRunnable implements Runnable {
    final HomeOnlineFragment fragment;
    HomeOnlineChannelLoadRunnable(HomeOnlineFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.activity.getChannelListByType("PLACE",
                new HomeOnlineChannelCallback(this));
    }
}
