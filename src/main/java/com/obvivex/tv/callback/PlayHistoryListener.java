/*
 * One-method callback that delivers a UserPlayHistory object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.UserPlayHistory;

public interface PlayHistoryListener {
	void back(UserPlayHistory playHistory);
}
