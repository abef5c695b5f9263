package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Hands the clicked entry of the source choose row to the item click listener.
 */
class ChooseClickListener implements OnClickListener {
	final HorizontalScrollSourceChooseListView listView;

	ChooseClickListener(HorizontalScrollSourceChooseListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		int position = ((Integer) v.getTag()).intValue();
		listView.selectedPosition = position;
		if (listView.itemClickListener != null) {
			listView.itemClickListener.onItemClick(position, listView.items.get(position));
		}
	}
}
