/*
 * Makes the rank fragment's grid focusable again. It reaches the grid through the key listener
 * that posts it with a 500 ms delay.
 */
package com.obvivex.tv.fragment;

/**
 * 焦点恢复 Runnable，用于方向键处理后延迟恢复 GridView 的可聚焦性。
 */
class TopRankFocusRestorer implements Runnable {
    final TopRankKeyListener listener;
    TopRankFocusRestorer(TopRankKeyListener fragment) { this.listener = fragment; }

    @Override
    public void run() {
        listener.fragment.gridView.setFocusable(true);
        listener.fragment.gridView.setFocusableInTouchMode(true);
    }
}
