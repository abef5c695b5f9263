/*
 * Mirrors PlayerBackFocusListener: a delayed move of the shared highlight, instant on first focus
 * and animated after, and a delayed hide on loss. Its runnables move to the raw window position
 * rather than subtracting focusLocation, and every gain also shows a short toast hint to
 * long-press OK to open the on-demand page.
 */
package com.obvivex.tv.widget;

import android.os.Handler;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.ToastUtil;

class PlayerBackLongPressFocusListener implements OnFocusChangeListener {
	final HorizontalPlayerBackListView listView;
	private final int column;
	private final int row;

	PlayerBackLongPressFocusListener(HorizontalPlayerBackListView listView,
			int row, int column) {
		this.listView = listView;
		this.row = row;
		this.column = column;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			int[] xy = LayoutUtils.getViewWindowXY(v);
			// Only the first gain places the highlight here with focusLocation subtracted; the
			// posted runnable then moves it to xy as is.
			if (this.listView.focusable) {
				this.listView.focusable = false;
				Logger2.d("HorizontalPlayerBackListView",v.getWidth() + "   "+ v.getHeight());
				this.listView.focusHelper.setFocusViewXY(xy[0]- this.listView.focusLocation[0], xy[1]- this.listView.focusLocation[1]);
				this.listView.focusHelper.setFocusViewWidthAndHeight(v.getWidth(),v.getHeight());
				new Handler().postDelayed(new FocusInstantJumpRunnable(this, xy), 100);
			} else {
				this.listView.focusHelper.setFocusViewWidthAndHeight(v.getWidth(),v.getHeight());
				new Handler().postDelayed(new FocusAnimatedJumpRunnable(this,xy), 100);
			}
			// Shown on every focus gain, so stepping across items shows it again each time.
			ToastUtil.toastShort(this.listView.context, "长按OK键进入点播页面");
		} else {
			new Handler().postDelayed(new HideFocusDelayedRunnable(this), 100);
		}
		// Runs on both gain and loss, and updateSelect always records this item's row and column.
		if (this.listView.liveFocusListener != null) {
			this.listView.liveFocusListener.changeFocus(true);
		}
		this.listView.updateSelect(this.row, this.column);
	}
}
