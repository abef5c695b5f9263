package com.obvivex.common.player.consts;

/**
 * Player-wide types shared by the player views and their callbacks.
 */
public final class Global {

	/**
	 * Kinds of playback failure a player reports through onErrorAppeared.
	 */
	public enum VideoPlayerError {
		/**
		 * BasePlayerView raises EXCEPTION, NETWORK, STREAMING_SERVER, STREAMING_TIMEOUT and
		 * UNSUPPORT_FILE errors.
		 */
		EXCEPTION_ERROR, NETWORK_ERROR, STORAGE_UNENOUGH_ERROR, STREAMING_SERVER_ERROR,
		STREAMING_TIMEOUT_ERROR, UNSUPPORT_FILE_ERROR, GETVIDEOSOURCE_ERROR
	}
}
