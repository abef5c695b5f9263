/*
 * A click in the range list makes the clicked row the current 1-based page and range, and
 * highlights it. It stores the row's text view for later focus restoring, loads that page of
 * episodes and reports the focus change.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.ItemViewHolder;

class DramaLimitItemClickListener implements AdapterView.OnItemClickListener {
	final DramaPopupWindow owner;

	DramaLimitItemClickListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.limitAdapter.setSelectedItemColor(position);
		owner.currentPage = position + 1;
		owner.rangeIndex = position + 1;
		ItemViewHolder item = (ItemViewHolder) view.getTag();
		if (item != null) {
			owner.limitList.preTextView = item.text;
		}
		owner.loadPage(owner.currentPage, owner.pageSize);
		if (owner.focusCallback != null) {
		    owner.focusCallback.changeFocus(true);
		}
	}
}
