/*
 * Each time an episode in the grid becomes selected, it tells the focus callback, if one was
 * supplied, that focus changed, passing true every time.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class DramaGridSelectedListener implements VerticalSmoothGridSelectCallback {
	final DramaPopupWindow owner;

	DramaGridSelectedListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View borderView, int position,
			long id) {
		if (owner.focusCallback != null) {
			owner.focusCallback.changeFocus(true);
		}
	}
}
