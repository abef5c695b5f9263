/*
 * Passes a non-empty plugin download URL to the news handler as message 70000, which starts the
 * download; null or empty URLs are dropped.
 */
package com.obvivex.tv.fragment;

import android.os.Message;

import com.obvivex.tv.callback.StringReplyListener;

class NewsUrlCallback implements StringReplyListener {
	final PlayerNewsFragment fragment;

	NewsUrlCallback(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void back(String url) {
		if (url != null && !"".equals(url)) {
			Message m = new Message();
			m.what = 70000;
			m.obj = url;
			fragment.handler.sendMessage(m);
		}
	}
}
