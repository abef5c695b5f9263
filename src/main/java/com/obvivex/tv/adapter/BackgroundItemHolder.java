/*
 * Holds the thumbnail and selection-mark views of one background row, stored as the row's view
 * tag.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;

class BackgroundItemHolder {

    final BackgroundSettingAdapter adapter;
    ImageView logo;
    ImageView selectedMark;

    BackgroundItemHolder(BackgroundSettingAdapter adapter) {
        this.adapter = adapter;
    }

}
