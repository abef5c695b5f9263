/*
 * A click listener that forwards every click, whatever view was clicked, to the picture shower as
 * options item 1.
 */
package com.obvivex.common.player;

import android.view.View;

class Option1ClickListener implements View.OnClickListener {
	final PictureShowerNew shower;

	Option1ClickListener(PictureShowerNew picture) {
		shower = picture;
	}
	
	public void onClick(View view) {
		shower.onOptionsItemSelected(1);
	}
}
