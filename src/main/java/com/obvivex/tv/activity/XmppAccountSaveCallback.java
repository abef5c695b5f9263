/*
 * Stores the username and password of a non-null account reply in shared preferences, then calls
 * sendRevicer and getWeiXinNumber in that order; a null reply does nothing.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.EntityInfoReplyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.XmppAccountInfo;

class XmppAccountSaveCallback implements EntityInfoReplyListener {
	final SettingWeiXinHelperActivity activity;

	XmppAccountSaveCallback(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(XmppAccountInfo userInfo) {
		if (userInfo != null) {
			ToolUtils.setSharedPreferences(this.activity, "xmpusername", userInfo.username);
			ToolUtils.setSharedPreferences(this.activity, "xmppassword", userInfo.password);
			this.activity.sendRevicer();
			this.activity.getWeiXinNumber();
		}
	}
}
