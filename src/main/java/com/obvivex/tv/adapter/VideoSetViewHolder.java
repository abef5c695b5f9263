/*
 * Row holder for VideoSetAdapter: its text view and owning adapter.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.ScaleEffectTextView;

class VideoSetViewHolder {
	final VideoSetAdapter adapter;
	ScaleEffectTextView textView;

	VideoSetViewHolder(VideoSetAdapter adapter) {
		this.adapter = adapter;
	}
}
