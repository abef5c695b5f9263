package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Selects the clicked source button and hands the source to the item click listener.
 */
class ListClickListener implements OnClickListener {
	final HorizontalScrollSourceListView listView;

	ListClickListener(HorizontalScrollSourceListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		// The tag must be the button's Integer index into items. Any other tag throws here.
		int position = ((Integer) v.getTag()).intValue();
		listView.setSelection(position, listView.items.get(position).key_en);
		if (listView.itemClickListener != null) {
			// selectedItem is read after setSelection, so the listener gets the source this click
			// chose.
			listView.itemClickListener.onItemClick(position, listView.selectedItem);
		}
	}
}
