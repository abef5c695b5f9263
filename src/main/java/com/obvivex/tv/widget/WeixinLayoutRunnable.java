package com.obvivex.tv.widget;

/**
 * @ClassName: WeixinLayoutRunnable
 * @PackageName: com.obvivex.tv.widget
 */
class WeixinLayoutRunnable implements Runnable {

    final HorizontalScrollWeixinListView owner;

    WeixinLayoutRunnable(HorizontalScrollWeixinListView owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        // Posted so that layout runs again later on the message queue.
        owner.requestLayout();
    }
}
