/*
 * Callback interface that reports whether loading topic details succeeded.
 */
package com.obvivex.tv.activity;

public interface TopicDetailsCallback {
	public void iTopicDetails(boolean isSuccess);
}
