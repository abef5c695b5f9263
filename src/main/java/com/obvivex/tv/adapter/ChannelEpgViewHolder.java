/*
 * Caches one EPG row's six text views, filled once by ChannelEpgAdapter.getView, and keeps the
 * adapter that created it.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.CustomTextView;

class ChannelEpgViewHolder {
	CustomTextView stationName;
	CustomTextView time;
	CustomTextView text1;
	CustomTextView text2;
	CustomTextView text3;
	CustomTextView text4;
	final ChannelEpgAdapter adapter;
	ChannelEpgViewHolder(ChannelEpgAdapter adapterT){
		adapter = adapterT;
	}
}
