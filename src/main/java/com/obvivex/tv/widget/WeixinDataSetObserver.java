package com.obvivex.tv.widget;

import android.database.DataSetObserver;

/**
 * 监听数据源
 *
 * @ClassName: WeixinDataSetObserver
 * @PackageName: com.obvivex.tv.widget
 */
class WeixinDataSetObserver extends DataSetObserver {

    final HorizontalScrollWeixinListView owner;

    WeixinDataSetObserver(HorizontalScrollWeixinListView owner) {

        this.owner = owner;
    }

    @Override
    public void onChanged() {
        // Uses the same owner monitor as the gesture listener's scroll offset update.
        synchronized (owner) {
            owner.dataChanged = true;
        }
        owner.invalidate();
        owner.requestLayout();
    }

    @Override
    public void onInvalidated() {
        // The reset runs before the redraw, so the next layout starts from the reset state.
        owner.reset();
        owner.invalidate();
        owner.requestLayout();
    }

}
