/*
 * Declares nine player callbacks covering preparation, buffering progress, errors, lagging,
 * completion, surface creation and layout; implementers must supply all nine.
 */
package com.obvivex.common.player.listener;

import com.obvivex.common.player.consts.Global;

public interface PlayerStateListener {
    void onPreparedPlayback();
    void onBufferingStart();
    void onBufferingback(int buffering);
    void onBufferingEnd();
    void onErrorAppeared(Global.VideoPlayerError errorContent);
	void onTackLagging();
	void onCompletePlayback();
	void onSurfaceCreated(boolean isSurfaceCreated);
	void onSetVideoViewLayout();
}
