/*
 * One-method callback that delivers a TopicPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.TopicPageInfo;

public interface EntityInfoBackListener {
	void back(TopicPageInfo entity);
}
