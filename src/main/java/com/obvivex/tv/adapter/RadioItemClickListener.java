/*
 * Click handler bound to one grid position. onClick hands the view and that position to the
 * listener the adapter holds at click time, not at bind time.
 */
package com.obvivex.tv.adapter;

import android.view.View;

class RadioItemClickListener implements android.view.View.OnClickListener {
	private final int position;
	
	RadioItemClickListener(MvRadioGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onMVRadioItemClick(v, position);
		
	}

	final MvRadioGridAdapter adapter;
}
