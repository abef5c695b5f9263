/*
 * Handles the server reply to a logout on the personal info screen. A non-null reply clears the
 * saved user id and password, saves null over the stored user object, clears the token and posts
 * 1002 carrying the reply; a null reply posts 1003.
 */
package com.obvivex.tv.activity;

import java.io.IOException;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.callback.EntityDoneListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ApiResponse;

class LogoutResultCallback implements EntityDoneListener{

	LogoutResultCallback(UserPersonalInfoActivity userPersonalInfoActivity) {
		activity=userPersonalInfoActivity;
	}
	final UserPersonalInfoActivity activity;
	@Override
	public void back(ApiResponse apir) {
		if (apir != null) {
			Logger2.d(UserPersonalInfoActivity.TAG, "Logout succ");
			try {
				ToolUtils.setSharedPreferences(activity, "user.id", null);
				ToolUtils.setSharedPreferences(activity, "password", null);
				
				FileUtils.saveObject(activity, "user.info.ob", null);
			} catch (IOException e) {
				e.printStackTrace();
			}

			LoginHelper.clearToken(activity);
			activity.handler.obtainMessage(1002, apir).sendToTarget();
		} else {
			activity.handler.obtainMessage(1003).sendToTarget();
		}
	}

}
