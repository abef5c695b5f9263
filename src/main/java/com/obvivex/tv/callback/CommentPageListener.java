/*
 * One-method callback that delivers a CommentPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.CommentPageInfo;

public interface CommentPageListener {
	void back(CommentPageInfo commentPageInfo);	
}
