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
		// Messages 1107 and 1106 come from the commit callback, and 1109 from the IP thread.
		switch (msg.what) {
		case 1107:
			ToastUtil.toastLong(this.activity,
					this.activity.getResources().getString(R.string.data_commit_succ));

			// The form is cleared only after a successful commit.
			this.activity.resetForm();
			break;
		case 1106:
			ToastUtil.toastLong(this.activity, this.activity.getResources().getString(R.string.data_commit_fail));
			break;
		case 1108:
			this.activity.getDeviceIp();
			break;
		case 1109:
			// Sent once the device IP is known.
			this.activity.createImageBitmap();
		}
	}
}
