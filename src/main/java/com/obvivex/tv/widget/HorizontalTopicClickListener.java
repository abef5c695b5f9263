/*
 * Handles clicks on topic views in the horizontal news list. It reads the view holder, news item
 * and position from three tags set on the clicked view. It then hands the owner's item list, that
 * item and the position to the owner's click listener, and records the holder as the current one.
 */
package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.NewsItem;

class HorizontalTopicClickListener implements View.OnClickListener {

    final HorizontalNewsTopicListView owner;

    HorizontalTopicClickListener(HorizontalNewsTopicListView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        NewsTopicViewHolder holder = (NewsTopicViewHolder) v.getTag(R.id.tag_first);
        NewsItem newsItem = (NewsItem) v.getTag(R.id.tag_second);
        // The third tag must hold an Integer, since it is unboxed to int here.
        int position = (Integer) v.getTag(R.id.tag_third);

        if (owner.onItemClickListener != null) {
            owner.onItemClickListener.back(owner.items, newsItem, position);
            // currentHolder changes only when a listener is set, so without one the click leaves
            // it untouched.
            owner.currentHolder = holder;
        }
    }

}
