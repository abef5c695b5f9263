/*
 * One-method callback that delivers a NewsItem object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.NewsItem;

public interface ItemResultListener {
	void back(NewsItem newsItem);
}
