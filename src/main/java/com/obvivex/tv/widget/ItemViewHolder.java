/*
 * Plain holder of a row's text and image views, kept as a view tag so the list listeners can reach
 * them through getTag.
 */
package com.obvivex.tv.widget;

import android.widget.ImageView;

public class ItemViewHolder {
    public CustomTextView text;
    public ImageView addLogo;
    public ImageView playBtn;
    public CustomTextView title;
    public CustomTextView text1;
    public CustomTextView text2;
    public CustomTextView time;
    public CustomTextView term;

    public ItemViewHolder() {
    }
}
