/*
 * Handles the reply to a suggestion submit. The progress dialog is dismissed first. A non-null
 * response is then posted to the feedback handler as MSG_SUBMIT_DONE and a null one as
 * MSG_SUBMIT_FAILED, so the toasts run on the handler's thread.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.EntityCallbackListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.entities.ApiResponse;

class SuggestionCommitCallback implements EntityCallbackListener {
	final SettingSuggestionFeedbackActivity activity;

	SuggestionCommitCallback(SettingSuggestionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(ApiResponse datas) {
		DialogUtils.dismissDialog(this.activity.progressDialog);
		if (datas != null)
			this.activity.handler.obtainMessage(SettingSuggestionFeedbackActivity.MSG_SUBMIT_DONE, datas).sendToTarget();
		else
			this.activity.handler.obtainMessage(SettingSuggestionFeedbackActivity.MSG_SUBMIT_FAILED).sendToTarget();
	}
}
