/*
 * Callback that receives a NewsItem list, one NewsItem and an int position.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.NewsItem;

import java.util.List;

public interface ListSelectListener {
	void back(List<NewsItem> newsItems, NewsItem newsItem, int position);
}
