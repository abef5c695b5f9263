/*
 * Clears PlayerTVFragment's backWindow reference when the window reports dismissal; a show event
 * changes nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ShowDismissListener;

class TvDismissNullListener implements ShowDismissListener {

	final PlayerTVFragment fragment;

	TvDismissNullListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void showOrDismiss(boolean arg0) {
		if (!arg0) {
			fragment.backWindow = null;
		}
	}
}
