/*
 * Makes the topic fragment's grid focusable again. It reaches the grid through the key listener
 * that posts it with a 500 ms delay.
 */
package com.obvivex.tv.fragment;

/**
 * 焦点恢复 Runnable，用于 TopicKeyListener 中延迟恢复 GridView 的可聚焦性。
 */
class TopicFocusRestorer implements Runnable {
    final TopicKeyListener listener;
    TopicFocusRestorer(TopicKeyListener fragment) { this.listener = fragment; }

    @Override
    public void run() {
        listener.fragment.gridView.setFocusable(true);
        listener.fragment.gridView.setFocusableInTouchMode(true);
    }
}
