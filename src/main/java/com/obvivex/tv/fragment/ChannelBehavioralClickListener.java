/*
 * Forwards a click to the fragment's delete handler for one channel name and then closes the
 * dialog that holds the button, so the handler runs before the dialog goes away.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.view.View;

class ChannelBehavioralClickListener implements View.OnClickListener {

	final ChannelBehavioralFragment fragment;
	private final Dialog dialog;
	private final String channelName;

	ChannelBehavioralClickListener(ChannelBehavioralFragment fragment,
			String channelName, Dialog dialog) {
		this.fragment = fragment;
		this.channelName = channelName;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The channel name was fixed when the listener was built, so each dialog needs its own
		// listener.
		fragment.onDeleteClicked(channelName);
		dialog.dismiss();
	}
}
