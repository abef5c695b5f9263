package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;

/**
 * On D-pad up, restores scrollView to the fixed height with the first top margin and scrolls back
 * to the top; every other key code is ignored.
 */
class ScrollUpKeyListener implements KeyDownHandlerListener{
	final MVMainActivity activity;
	
	
	 ScrollUpKeyListener(MVMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	 public void onkeyDown(View view, int keyCode, KeyEvent event) {
		switch (keyCode) {
		/** key up, scroll the scroll view back to the top */
		case KeyEvent.KEYCODE_DPAD_UP:
			int height = activity.getResources().getDimensionPixelSize(R.dimen.mv_activity_scroll_view_height);
			// margin_top1 here and margin_top2 in the down listener are the two positions the view
			// switches between.
			int marginTop = activity.getResources().getDimensionPixelSize(R.dimen.mv_activity_scroll_view_margin_top1);
			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
			rllp.setMargins(0, marginTop, 0, 0);
			activity.scrollView.setLayoutParams(rllp);
			activity.scrollView.scrollTo(0, 0);
			break;
		}
	}
}
