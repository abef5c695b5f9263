/*
 * One-method callback that delivers a BehavioralPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.BehavioralPageInfo;

public interface BehavioralPageListener {
	void back(BehavioralPageInfo behavioralPageInfo);
}
