/*
 * Callback interface that reports whether adding a comment succeeded, together with a pager and a
 * layout.
 */
package com.obvivex.tv.fragment;

import android.widget.LinearLayout;

import com.obvivex.tv.widget.OnkeyDownViewPager;

public interface AddCommentCallback {
    void addCommentBack(boolean paramBoolean, OnkeyDownViewPager paramOnkeyDownViewPager, LinearLayout paramLinearLayout);
}
