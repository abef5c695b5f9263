package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.Logger2;

/********************************************************************
 * [Summary]
 *      handle the message to update the background
 ********************************************************************/
class MainActivityHandler extends Handler {
	/**
	 * Owning activity whose background fields this handler reads and replaces.
	 */
	final MVMainActivity activity;
	
	MainActivityHandler (MVMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(final Message message) {
		super.handleMessage(message);
		switch (message.what) {
			// MSG_UPDATE_MAIN_BG reloads the background from the URL stored in shared preferences,
			// with R.drawable.bg passed as the fallback resource.
			case BackgroundManager.MSG_UPDATE_MAIN_BG:  // update the background image
				Logger2.debug(MVMainActivity.TAG, "HomeFragmentActivity-->mHandler: update bg\u3000\uff01");
				String imgUrl = ToolUtils.getSharedPreferences(activity, "image.background.url");
				// The bitmap is stored on the activity before it is shown, so the activity keeps a
				// reference to what is on screen.
				activity.background = BackgroundManager.loadBg(activity, imgUrl, R.drawable.bg, false);
				activity.baseBackgroundView.setImageBitmap(activity.background);
			   	break;	
			default:
				break;
		}
	}
}
