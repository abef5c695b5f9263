/*
 * When a load succeeds, it looks in the shared ToolUtils.channelColumns list for the entry whose
 * name equals the filter popup's columnName. It then fills the popup's categories from that entry
 * and refreshes its grids.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.BooleanBackListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.CategoryInfo;

class ChannelColumnCallback implements BooleanBackListener {
	final FilterPopupWindow owner;

	ChannelColumnCallback(FilterPopupWindow filterPopupWindow) {
		super();
		owner = filterPopupWindow;
	}

	@Override
	public void back(boolean loadSuc) {
		if (loadSuc) {
			int len = ToolUtils.channelColumns.size();
			for (int i = 0; i < len; i++) {
				CategoryInfo info = ToolUtils.channelColumns.get(i);
				if (owner.columnName.equals(info.name)) {
					owner.fillCategorys(info);
					owner.refreshGrids(true);
					// Only the first matching name is used. A failed load, or a list with no
					// match, changes nothing.
					break;
				}
			}
		}
	}
}
