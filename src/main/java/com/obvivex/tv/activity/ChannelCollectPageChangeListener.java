/*
 * Keeps a channel-collect screen's layout redrawn while its view pager scrolls, and logs each page
 * selection. It reads the owning activity's collectLayout on every scroll callback.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;

import com.obvivex.tv.common.utils.Logger2;

class ChannelCollectPageChangeListener implements ViewPager.OnPageChangeListener{

	final ChannelCollectActivity activity;
	ChannelCollectPageChangeListener(ChannelCollectActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// collectLayout may be unset, so scroll events that arrive before the layout exists do
		// nothing.
		if(activity.collectLayout!=null){
			activity.collectLayout.invalidate();
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		Logger2.debug(ChannelCollectActivity.TAG, "mChannelVideoViewPager--onPageSelected : "+arg0);
	}

}
