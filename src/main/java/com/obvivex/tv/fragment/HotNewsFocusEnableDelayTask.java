/*
 * Posted by HotNewsPageBackCallback 500 ms after a refreshed page is bound, to let the grid take
 * focus again in key and touch mode.
 */
package com.obvivex.tv.fragment;

class HotNewsFocusEnableDelayTask implements Runnable
{
    final HotNewsPageBackCallback parentListener;

    HotNewsFocusEnableDelayTask(HotNewsPageBackCallback parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        parentListener.hotNewsFragment.gridView.setFocusable(true);
        parentListener.hotNewsFragment.gridView.setFocusableInTouchMode(true);
    }
}
