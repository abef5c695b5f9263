package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;

/**
 * Click handler for the second saved-filter panel. It hides the panel, stores null for slot 1's
 * values and indexes, and reports null arrays with slot 1 to the listener.
 */
class SecondClearClickListener implements View.OnClickListener {
	final CustomFilterPopup popup;
	SecondClearClickListener(CustomFilterPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.layout2.setVisibility(View.GONE);
		// 删除第二个保存的数据
		ToolUtils.setCustomFilterSharedPreferences(popup.activity, 1, null);
		ToolUtils.setCustomFilterItemSharedPreferences(popup.activity, 1, null);
		popup.listener.back(null, null, 1);
		// The popup closes once the first panel is no longer showing, so an empty popup is not
		// left open.
		if (!popup.layout1.isShown()) popup.dismiss();
	}
}
