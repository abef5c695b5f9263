/*
 * Turns a click on the logout view into message 1001 on the personal info screen's handler, which
 * answers by calling requestUserInfo.
 */
package com.obvivex.tv.activity;

import android.view.View;

class LogoutClickListener implements android.view.View.OnClickListener {

	LogoutClickListener(UserPersonalInfoActivity userPersonalInfoActivity) {
		activity=userPersonalInfoActivity;
	}
	final UserPersonalInfoActivity activity;
	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(1001);
	}

}
