/*
 * One-method callback that delivers a PersonInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.PersonInfo;

public interface EntityItemBackListener {
	void back(PersonInfo entity);
}
