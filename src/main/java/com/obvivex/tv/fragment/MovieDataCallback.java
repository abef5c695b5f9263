/*
 * Once the home video task finishes, binds the movie fragment's home videos whatever the success
 * flag says.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FlagBackListener;

class MovieDataCallback implements FlagBackListener {

	final MovieDataLoader loader;

	MovieDataCallback(MovieDataLoader loader) {
		this.loader = loader;
	}

	@Override
	public void back(boolean issuc) {

		// issuc is not checked, so binding also runs after a failed load.
		loader.fragment.bindHomeVideos();
	}
}
