package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/**
 * The focused entry of the source choose row becomes its current position.
 */
class ChooseFocusListener implements OnFocusChangeListener {
	final HorizontalScrollSourceChooseListView listView;

	ChooseFocusListener(HorizontalScrollSourceChooseListView listView) {
		this.listView = listView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			listView.selectedPosition = ((Integer) v.getTag()).intValue();
		}
	}
}
