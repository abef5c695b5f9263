/*
 * Clicking a channel row passes its position to EpgChannelPopup.selectChannel, which finds the
 * child channel and starts playback or requests missing channel data.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

/**
 * 频道item事件
 */
class ChannelItemClickListener2 implements AdapterView.OnItemClickListener {
	final EpgChannelPopup popup;

	ChannelItemClickListener2( EpgChannelPopup popup ) {
		super();
		this.popup = popup;
	}

	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		this.popup.selectChannel( position );														// 点击事件
	}

}
