/*
 * Runs the feedback screen's follow-up steps on the handler thread. A submit result shows a
 * success or failure toast, and success also resets the form. The init and IP-ready messages chain
 * into an IP lookup and then bitmap creation.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToastUtil;

class FeedbackHandler extends Handler {
	final SettingSuggestionFeedbackActivity activity;

	FeedbackHandler(SettingSuggestionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// MSG_SUBMIT_DONE and MSG_SUBMIT_FAILED come from the commit callback, and
		// MSG_DEVICE_IP_READY from the IP thread.
		switch (msg.what) {
		case SettingSuggestionFeedbackActivity.MSG_SUBMIT_DONE:
			ToastUtil.toastLong(this.activity,
					this.activity.getResources().getString(R.string.data_commit_succ));

			// The form is reset only after success, so a failed submit keeps what the user typed.
			this.activity.resetForm();
			break;
		case SettingSuggestionFeedbackActivity.MSG_SUBMIT_FAILED:
			ToastUtil.toastLong(this.activity, this.activity.getResources().getString(R.string.data_commit_fail));
			break;
		case SettingSuggestionFeedbackActivity.MSG_INIT_DONE:
			this.activity.getDeviceIp();
			break;
		case SettingSuggestionFeedbackActivity.MSG_DEVICE_IP_READY:
			this.activity.createImageBitmap();
		}
	}
}
