/*
 * Moves the shared focus highlight onto a view by reading the view's window position, subtracting
 * the host activity's focusLocation offset and asking the focus controller to fly there with zero
 * duration.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;

class FocusFlyRunnable implements Runnable {

	private final View view;

	FocusFlyRunnable(WeiXinItemKeyListener weiXinItemKeyListener, View view) {
		    host= weiXinItemKeyListener;
		this.view=view;
	}
	final WeiXinItemKeyListener host;
	@Override
	public void run() {
		int[] xy = LayoutUtils.getViewWindowXY(view);
		host.activity.focusController.flyMove(xy[0]- host.activity.focusLocation[0], xy[1]- host.activity.focusLocation[1],0, true);
		// Removing any queued 203 first leaves only one pending, posted again 100 ms later.
		host.activity.handler.removeMessages(203);
		host.activity.handler.sendEmptyMessageDelayed(203, 100);
	}

}
