/*
 * Moves the WeiXin helper settings screen's focus highlight to whichever view gains focus, and
 * hides the empty layout when there is one. Losing focus does nothing.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;

class SettingFocusChangeListener implements View.OnFocusChangeListener{

	SettingFocusChangeListener(SettingWeiXinHelperActivity settingWeiXinHelperActivity) {
		activity=settingWeiXinHelperActivity;
	}
	final SettingWeiXinHelperActivity activity;
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.focusImage.setVisibility(View.VISIBLE);
			if (activity.emptyLayout!=null)
				activity.emptyLayout.setVisibility(View.GONE);
			int[] xy = LayoutUtils.getViewWindowXY(v);
			// After needFocus is set, the next focused view gets the highlight placed and sized on
			// it directly; clearing the flag means later changes only animate.
			if (activity.needFocus) {
				activity.needFocus = false;
				activity.focusController.setFocusViewXY(xy[0]- activity.focusLocation[0], xy[1]- activity.focusLocation[1]);
				activity.focusController.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());
			}
			// Offsets are relative to focusLocation: a view at (300,200) with focusLocation
			// (100,50) flies to (200,150) over 200 ms.
			activity.focusController.flyMove(xy[0]- activity.focusLocation[0], xy[1]- activity.focusLocation[1], 200, false);
		}
	}

}
