/*
 * Forwards a resolved live-stream address to PlayerOnliveFragment's handler as message 70000, with
 * the address as its object. Null or empty addresses, or a missing handler, mean nothing is sent.
 */
package com.obvivex.tv.fragment;

import android.os.Message;

import com.obvivex.tv.callback.StringReplyListener;

// 在线直播 解析地址
class OnliveApkUrlCallback implements StringReplyListener {

	final PlayerOnliveFragment fragment;

	OnliveApkUrlCallback(PlayerOnliveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(String arg0) {
		if (arg0 == null || "".equals(arg0))
			return;
		Message msg = new Message();
		msg.what = 70000;
		msg.obj = arg0;
		if (fragment.mHandler != null)
			fragment.mHandler.sendMessage(msg);
	}
}
