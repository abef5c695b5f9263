/*
 * One-method callback that delivers a NewsTopicInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.NewsTopicInfo;

public interface NewsTopicListener {
	void back(NewsTopicInfo entity);
}
