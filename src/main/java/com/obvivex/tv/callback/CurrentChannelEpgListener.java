/*
 * One-method callback that delivers a CurrentChannelEpgInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.CurrentChannelEpgInfo;

public interface CurrentChannelEpgListener {
void back(CurrentChannelEpgInfo channelEpgInfo);
}
