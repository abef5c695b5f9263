package com.obvivex.tv.widget;

/**
 * Two-method callback signalling a page change toward the left or the right.
 */
public interface PageChangeCallback {
    void pageChangeLeft();

    void pageChangeRight();
}
