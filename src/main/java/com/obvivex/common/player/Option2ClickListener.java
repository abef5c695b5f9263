/*
 * A click listener that forwards every click, whatever view was clicked, to the picture shower as
 * options item 2.
 */
package com.obvivex.common.player;

import android.view.View;

class Option2ClickListener implements View.OnClickListener {
	final PictureShowerNew shower;

	Option2ClickListener(PictureShowerNew picture) {
		shower = picture;
	}

	public void onClick(View view) {
		shower.onOptionsItemSelected(2);
	}
}
