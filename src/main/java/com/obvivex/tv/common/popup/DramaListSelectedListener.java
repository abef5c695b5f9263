/*
 * Moving the selection in the range list acts like a click. The row at position 2, for example,
 * becomes page and range 3 and is highlighted at once.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.ItemViewHolder;
import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class DramaListSelectedListener implements VerticalSmoothGridSelectCallback {
	final DramaPopupWindow owner;

	DramaListSelectedListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View borderView, int position,
			long id) {
		owner.limitAdapter.setSelectedItemColor(position);
		owner.currentPage = position + 1;
		owner.rangeIndex = position + 1;
		// With no border view, the highlight and page indices still change, but no page is loaded
		// and the focus callback is not told.
		if (borderView != null) {
			ItemViewHolder item = (ItemViewHolder) borderView.getTag();
			if (item != null) {
				owner.limitList.preTextView = item.text;
			}
			owner.loadPage(owner.currentPage, owner.pageSize);
			if (owner.focusCallback != null) {
				owner.focusCallback.changeFocus(true);
			}
		}
	}
}
