/*
 * Handles the account info reply for the WeiXin helper, keeping the info on the activity. Its URL
 * is decoded, switched to http, cached with the current time in shared preferences and posted as
 * message 9 so the handler loads the image. A null reply calls loadImage with an empty string
 * straight away.
 */
package com.obvivex.tv.activity;

import android.os.Message;

import com.obvivex.tv.callback.EntityInfoReplyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.XmppAccountInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class WeiXinImageCallback implements EntityInfoReplyListener {
	final SettingWeiXinHelperActivity activity;

	WeiXinImageCallback(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(XmppAccountInfo datas) {
		this.activity.userInfo = datas;
		if (this.activity.userInfo != null) {
			Logger2.i("===" + this.activity.userInfo.toString());
			try {
				// Decoding comes first so an encoded scheme such as https%3A becomes https: and
				// matches the replacement below.
				String imageUrl = URLDecoder.decode(this.activity.userInfo.url, "UTF-8");
				imageUrl = imageUrl.replaceAll("https:", "http:");

				ToolUtils.setSharedPreferences(this.activity.application, "weiXinHelperShowimageUrl",
						imageUrl);
				ToolUtils.setSharedPreferences(this.activity.application,
						"weiXinHelperShowimageUrlDate", System.currentTimeMillis() + "");
				Logger2.i("===imageUrl:" + imageUrl);

				Message message = new Message();
				message.what = 9;
				message.obj = imageUrl;
				this.activity.handler.sendMessage(message);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			this.activity.loadImage("");
		}
	}
}
