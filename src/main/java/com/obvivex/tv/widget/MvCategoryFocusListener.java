/*
 * Moves the shared focus highlight onto an MV category button when it gains focus, reports the
 * button's category key to the view's focusListener and marks the button as selected. Focus loss
 * does nothing.
 */
package com.obvivex.tv.widget;

import android.os.Handler;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.LayoutUtils;

class MvCategoryFocusListener implements OnFocusChangeListener {
	final HorizontalScrollMVCategoryListView listView;
	private final String categoryKey;

	MvCategoryFocusListener(HorizontalScrollMVCategoryListView listView,
			String categoryKey) {
		this.listView = listView;
		this.categoryKey = categoryKey;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			int[] xy = LayoutUtils.getViewWindowXY(v);
			// focusEnabled is one-shot: only the first focus sets the highlight's position and
			// size here, and later ones only post the move.
			if (this.listView.focusEnabled) {
				this.listView.focusEnabled = false;
				this.listView.focusHelper.setFocusViewXY(xy[0]- this.listView.focusLocation[0], xy[1]- this.listView.focusLocation[1]);
				this.listView.focusHelper.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());
			}
			// A zero delay still defers FlyMoveRunnable to a later pass of the current thread's
			// looper, after this callback returns.
			new Handler().postDelayed(new FlyMoveRunnable(this, xy), 0);
			OnKeyDownButton btn = (OnKeyDownButton) v;
			this.listView.selectedButton.setTextColor(this.listView.context.getResources().getColor(R.color.font_white));
			// focusListener and selectedButton are used without null checks, so both must be set
			// before any button gains focus.
			this.listView.focusListener.back(this.categoryKey);
			this.listView.selectedButton = btn;
		}
	}
}
