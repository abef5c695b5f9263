/*
 * Handles a click on one episode button of a HorizontalScrollDramaListView. It turns the clicked
 * button green and the previously selected one white, reports the position to the view's
 * itemClickListener, then records the button as the new selection.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.obvivex.tv.R;

class DramaClickListener implements OnClickListener {
	final HorizontalScrollDramaListView listView;
	private final int position;

	DramaClickListener(HorizontalScrollDramaListView listView, int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		OnKeyDownButton btn = (OnKeyDownButton) v;
		btn.setTextColor(this.listView.context.getResources().getColor(R.color.font_green));
		// selectedButton must be non-null here, and it still refers to the old button because the
		// reassignment comes later.
		this.listView.selectedButton.setTextColor(this.listView.context.getResources().getColor(R.color.font_white));
		if (this.listView.itemClickListener != null) {
			this.listView.itemClickListener.OnBack(this.position);
		}
		this.listView.selectedButton = btn;
		// The button's tag must hold an Integer, or this cast fails.
		this.listView.btnProPosition = ((Integer) btn.getTag()).intValue();
	}
}
