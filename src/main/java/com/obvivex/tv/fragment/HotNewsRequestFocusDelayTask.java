/*
 * Posted by HotNewsPageBackCallback 1000 ms after a refresh with autoFocusFirst, to move focus
 * into the hot-news grid.
 */
package com.obvivex.tv.fragment;

class HotNewsRequestFocusDelayTask implements Runnable
{
    final HotNewsPageBackCallback parentListener;

    HotNewsRequestFocusDelayTask(HotNewsPageBackCallback parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        parentListener.hotNewsFragment.gridView.requestFocus();
    }
}
