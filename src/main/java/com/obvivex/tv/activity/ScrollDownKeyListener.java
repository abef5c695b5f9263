/*
 * On D-pad down, resizes scrollView to the fixed height with the second top margin and scrolls it
 * to the bottom; every other key code is ignored.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;

/****************************************************************************
 * [Summary]
 *    listener for key down
 ****************************************************************************/
class ScrollDownKeyListener implements KeyDownHandlerListener{
	final MVMainActivity activity;
	
	 ScrollDownKeyListener(MVMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onkeyDown(View view, int keyCode, KeyEvent event) {
		switch (keyCode) {
		/* key down, scroll the scroll view down */
		case KeyEvent.KEYCODE_DPAD_DOWN:
			int height = activity.getResources().getDimensionPixelSize(R.dimen.mv_activity_scroll_view_height);
			int marginTop = activity.getResources().getDimensionPixelSize(R.dimen.mv_activity_scroll_view_margin_top2);
			// A new LayoutParams replaces any rules set before, keeping only full width, the fixed
			// height and the top margin.
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
			rllp.setMargins(0, marginTop, 0, 0);
			activity.scrollView.setLayoutParams(rllp);
			// fullScroll runs after the new layout params are set, so the scroll happens in the
			// resized view.
			activity.scrollView.fullScroll(View.FOCUS_DOWN);
			break;
		}
	}
}
