/*
 * Turns a row selection in the page-range list into a page switch: it highlights the row, records
 * the page and refills the episode grid with that page.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.ItemViewHolder;
import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class ArtsItemSelectedListener implements VerticalSmoothGridSelectCallback {
	final VideoDetailPopup popup;

	ArtsItemSelectedListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
                               long id) {
		this.popup.artsAdapter.setSelectedItemColor(position);

		// Rows are zero-based and pages one-based, so row 2 selects page 3. Both the static
		// currentPage and selectedPage are updated because the key and click listeners read them.
		VideoDetailPopup.currentPage = position + 1;
		this.popup.selectedPage = (position + 1);

		ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
		if (viewHolder != null) {
			// DelayedFocusRunnable uses this text view to restore focus to this row when focus
			// comes back from the episode grid.
			this.popup.artsListView.preTextView = viewHolder.text;
		}
		this.popup.showPage(VideoDetailPopup.currentPage, this.popup.pageSize);
		if (this.popup.focusListener != null)
			this.popup.focusListener.changeFocus(true);
	}
}
