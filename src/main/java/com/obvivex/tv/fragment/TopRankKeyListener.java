/*
 * Sends focus from the rank grid back to the left menu at edge positions. At position 4 the grid
 * is also made unfocusable and reset to item 0, and TopRankFocusRestorer makes it focusable again
 * after 500 ms. The other three key callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

/**
 * 方向键边界处理：位置 0 或 4 时焦点回到菜单；位置 4 时暂时禁止 GridView 获得焦点，500ms 后恢复。
 */
class TopRankKeyListener implements DirectionKeyListener {
    final ChannelTopRankFragment fragment;
    TopRankKeyListener(ChannelTopRankFragment fragment) { this.fragment = fragment; }

    @Override
    public void onKeyForPosition(int position, int count) {
        if (0 == position) {
            fragment.leftMenuLayout.requestMenuFocus();
        } else if (4 == position) {
            fragment.gridView.setFocusable(false);
            fragment.gridView.setFocusableInTouchMode(false);
            fragment.gridView.setSelection(0);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new TopRankFocusRestorer(this), 500L);
            fragment.leftMenuLayout.requestMenuFocus();
        }
    }

    @Override
    public void onKey(int keyCode) {}

    @Override
    public void onKeyForPosition(View view, int position, int count) {}

    @Override
    public void onPageCount(int pageCount, int total) {}
}
