/*
 * Click handler for the first saved-filter panel. It hides the panel, stores null for slot 0's
 * values and indexes, and reports null arrays with slot 0 to the listener.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

class FirstClearClickListener implements View.OnClickListener {
	final CustomFilterPopup popup;
	FirstClearClickListener(CustomFilterPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.layout1.setVisibility(View.GONE);
		// 删除第一个保存的数据
		ToolUtils.setCustomFilterSharedPreferences(popup.activity, 0, null);
		ToolUtils.setCustomFilterItemSharedPreferences(popup.activity, 0, null);
		popup.listener.back(null, null, 0);
		// The popup closes once the second panel is no longer showing, so an empty popup is not
		// left open.
		if (!popup.layout2.isShown()) popup.dismiss();
	}
}
