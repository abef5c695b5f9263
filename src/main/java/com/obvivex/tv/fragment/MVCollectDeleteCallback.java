/*
 * Handles the server reply to a collect delete. It closes the progress dialog, checks the response
 * code, and on success resets edit mode when needed and reloads the activity's data. Then it shows
 * a toast with the outcome.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;

import com.obvivex.tv.activity.MVCollectActivity;
import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;

class MVCollectDeleteCallback implements ObjectStatusListener {

	final MVCollectFragment fragment;
	/**
	 * "1" for delete-all, "0" for a single delete; any other value still shows the success toast
	 * but reloads nothing.
	 */
	private final String type;

	MVCollectDeleteCallback(MVCollectFragment fragment, String type) {
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public void onBack(Object obj) {
		// The progress dialog is closed first, so it goes away even when obj is null or the code
		// is empty.
		DialogUtils.dismissDialog(fragment.progressDialog);
		if (obj != null) {

			Logger2.debug(MVCollectFragment.TAG, "Del collect exec succ !");
			ApiResponse apiResponse = (ApiResponse) obj;
			String code = apiResponse.code;
			// An empty or null code shows no toast at all.
			if (!TextUtils.isEmpty(code)) {

				if ("SCC_002".equals(code)) {

					if ("1".equals(type)) {
						Logger2.debug(MVCollectFragment.TAG, "Del all succ !");
						// After deleting everything, edit mode is turned off both on the activity
						// and in the static ISEDIT flag, so the two stay in step.
						fragment.activity.setEditStatus(false);
						MVCollectActivity.ISEDIT = false;
						fragment.activity.clearData();
						fragment.activity.initData(true);
					} else if ("0".equals(type)) {
						Logger2.debug(MVCollectFragment.TAG, "Del single succ !");
						fragment.activity.clearData();
						fragment.activity.initData(true);
					}

					ToastUtil.toastLong(fragment.activity, "操作成功");

				} else {
					ToastUtil.toastLong(fragment.activity, "操作失败");
				}
			}
		}
	}
}
