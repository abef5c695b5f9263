package com.obvivex.tv.widget;

import android.view.View;

/**
 * Gets the clicked image and the layout that belongs to it.
 */
public interface WeixinImageClickListener {
    /**
     * @param v      OnKeyDownImageView
     * @param layout RelativeLayout
     */
    public void onClick(View v, View layout);
}
