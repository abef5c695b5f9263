/*
 * On focus gain of an episode button, resets the previous selection to white, reports the position
 * to the view's focusListener, and flies the view's shared focus highlight onto the button. Focus
 * loss does nothing.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.LayoutUtils;

class DramaFocusListener implements OnFocusChangeListener {
	final HorizontalScrollDramaListView listView;
	private final int position;

	DramaFocusListener(HorizontalScrollDramaListView listView, int position) {
		this.listView = listView;
		this.position = position;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			OnKeyDownButton btn = (OnKeyDownButton) v;
			this.listView.selectedButton.setTextColor(this.listView.context.getResources().getColor(R.color.font_white));
			if (this.listView.focusListener != null) {
				this.listView.focusListener.back(this.position);
			}
			// Window position of the button, offset below by focusLocation; for example, a button
			// at (300, 120) with focusLocation (100, 20) gives a move of (200, 100).
			int[] xy = LayoutUtils.getViewWindowXY(v);
			// Clears the one-shot focusEnabled flag, but both branches reach the same flyMove call
			// with 200 as its third argument.
			if (this.listView.focusEnabled) {
				this.listView.focusEnabled = false;
			}
			this.listView.focusHelper.setFocusViewWidthAndHeight(v.getWidth(),v.getHeight());
			this.listView.focusHelper.flyMove(xy[0]- this.listView.focusLocation[0], xy[1]- this.listView.focusLocation[1],200, false);
			this.listView.selectedButton = btn;
			// The tag must hold an Integer, or this cast fails.
			this.listView.btnProPosition = ((Integer) btn.getTag()).intValue();
		}
	}
}
