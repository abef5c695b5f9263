/*
 * Receives the result of an access-token request. A non-null token is stored in shared preferences
 * under "token", counted in LoginHelper.loginCount and passed to the optional StringCallback; any
 * other result passes null to that callback.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;

import com.obvivex.tv.callback.AdBackListener;
import com.obvivex.tv.entities.TokenInfo;

class AccessTokenCallback implements AdBackListener {

	private final Context context;
	private final StringCallback callback;

	AccessTokenCallback(Context contextSrc, StringCallback callbackSrc) {

		this.context = contextSrc;
		this.callback = callbackSrc;
	}

	@Override
	public void back(TokenInfo tokenObject) {

		if (null != tokenObject && null != tokenObject.token) {

			String token = tokenObject.token;

			Logger2.debug(LoginHelper.TAG, "loadToken - AsyncGetAccessToken - Token received");

			ToolUtils.setSharedPreferences(context, "token", token);

			LoginHelper.loginCount++;

			// Only odd counts reload data: the first, third and fifth tokens reload collections
			// and recommendations, while the second and fourth do not.
			if (LoginHelper.loginCount % 2 == 1) {

				LoginHelper.loadCollectionsAndRecommend(context);// 重新加载本地收藏和观看记录
			}

			if (null != callback) {

				callback.onBack(token);
			}
		} else {

			if (null != callback) {

				callback.onBack(null);
			}
		}
	}

}
