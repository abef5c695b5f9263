/*
 * A click listener that forwards every click, whatever view was clicked, to the picture shower as
 * options item 0.
 */
package com.obvivex.common.player;

import android.view.View;

class Option0ClickListener implements View.OnClickListener{

	final PictureShowerNew shower;

	Option0ClickListener(PictureShowerNew picture) {
		shower = picture;
	}

	public  void onClick(View view){
		shower.onOptionsItemSelected(0);
	}
}
