package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.NewsItem;

/**
 * 焦点事件
 *
 * @ClassName: NewsTopicFocusListener
 * @PackageName: com.obvivex.tv.widget
 */
class NewsTopicFocusListener implements View.OnFocusChangeListener {

    final HorizontalNewsTopicListView owner;

    NewsTopicFocusListener(HorizontalNewsTopicListView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The holder and the NewsItem come from two separate view tags, so both must be set on
            // the view before it can gain focus.
            NewsTopicViewHolder newTopicViewHolder = (NewsTopicViewHolder) v.getTag(R.id
                    .tag_first);
            if (owner.currentHolder != null) {
                owner.currentHolder.title.setSelected(false);
                owner.currentHolder.logo.setSelected(false);
                owner.currentHolder.subtitle.setVisibility(View.INVISIBLE);
            }
            owner.currentHolder = newTopicViewHolder;
            owner.currentHolder.title.setSelected(true);
            owner.currentHolder.logo.setSelected(true);
            owner.currentHolder.subtitle.setVisibility(View.VISIBLE);
            NewsItem item = (NewsItem) v.getTag(R.id.tag_second);
            if (owner.onFocusListener != null) {
                owner.onFocusListener.back(item);
            }
        }

    }
}
