/*
 * Callback given to ChannelCategoryTask by ChannelFilterPopup; when back is called it fills the
 * popup from the childTech column.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.BooleanBackListener;

class ChannelColumnLoadedCallback implements BooleanBackListener {
	final ChannelFilterPopup filter;
	ChannelColumnLoadedCallback(ChannelFilterPopup filter) {
		this.filter = filter;
	}
	@Override
	public void back(boolean result) {
		filter.applyChildTechColumn();
		if (result) filter.applyChildTechColumn();
	}
}
