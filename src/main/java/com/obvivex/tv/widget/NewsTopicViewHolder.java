/*
 * Holder for one HorizontalNewsTopicListView item's poster, logo, title and subtitle views.
 */
package com.obvivex.tv.widget;

import android.widget.ImageView;

class NewsTopicViewHolder {
	final HorizontalNewsTopicListView listView;
	OnKeyDownImageView poster;
	ImageView logo;
	MarqueeTextView title;
	CustomTextView subtitle;

	NewsTopicViewHolder(HorizontalNewsTopicListView listView) {
		this.listView = listView;
	}
}
