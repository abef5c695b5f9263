/*
 * Handles the XMPP account result on the login screen. With an account, it hides the barcode text,
 * saves the XMPP username and password to shared preferences, then calls sendRevicer and
 * createLoginCodeBitmap in that order. With null, it sets failure text on barcodeText.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.xmpp.account.XmpInfo;
import com.obvivex.xmpp.listener.Callback;

class XmppLoginCallback implements Callback {
	XmppLoginCallback(UserLoginActivity userLoginActivity) {
		activity=userLoginActivity;
	}
	final UserLoginActivity activity;
	@Override
	public void back(XmpInfo info) {
		if (info != null) {
			activity.barcodeText.setVisibility(View.GONE);
			ToolUtils.setSharedPreferences(activity, "xmpusername", info.username);
			ToolUtils.setSharedPreferences(activity, "xmppassword", info.password);
			activity.sendRevicer();
			activity.createLoginCodeBitmap();
		}else{
			activity.barcodeText.setText("获取失败!");
		}

	}
}
