/*
 * Confirms logout on the media screen: it shows the activity's dialog, calls deleteAllWeiXinUser
 * and deleteAllMedia, then dismisses the confirm dialog it was given.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.view.View;

class LogoutConfirmListener implements android.view.View.OnClickListener {

	LogoutConfirmListener(CludMediaActivity cludMediaActivity, Dialog dialog) {
		activity=cludMediaActivity;
		this.dialog=dialog;
	}
	final CludMediaActivity activity;
	private final Dialog dialog;
	@Override
	public void onClick(View v) {
		activity.showDialog();
		
		//删除WeixinUser
		activity.deleteAllWeiXinUser();
		activity.deleteAllMedia();
		dialog.dismiss();
	}

}
