package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnFocusChangeListener;

/**
 * A focused source button shows its pressed icon and is reported to the focus listener; losing
 * focus restores the normal icon unless the button is the selected one.
 */
class ListFocusListener implements OnFocusChangeListener {
	final HorizontalScrollSourceListView listView;

	ListFocusListener(HorizontalScrollSourceListView listView) {
		this.listView = listView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int position = ((Integer) v.getTag()).intValue();
		String key = listView.items.get(position).key_en;
		// Every keyNames entry equal to the key sets the icon at the same index in pressIcons or
		// normalIcons. A key with no match keeps its icon.
		for (int j = 0; j < HorizontalScrollSourceListView.keyNames.length; j++) {
			if (HorizontalScrollSourceListView.keyNames[j].equals(key)) {
				// The selected button keeps its pressed icon after it loses focus.
				if (hasFocus || position == listView.selectedPosition) {
					((OnKeyDownImageView) v).setImageResource(HorizontalScrollSourceListView.pressIcons[j]);
				} else {
					((OnKeyDownImageView) v).setImageResource(HorizontalScrollSourceListView.normalIcons[j]);
				}
			}
		}
		// Only gaining focus is reported.
		if (hasFocus && listView.focusListener != null) {
			listView.focusListener.back(position);
		}
	}
}
