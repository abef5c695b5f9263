/*
 * Forwards clicks on the finish button to the activity's collectListener, and does nothing while
 * that listener is null.
 */
package com.obvivex.tv.activity;

import android.view.View;

/***
 * 完成按钮点击事件监听
 * 
 */
class MVCollectFinishClickListener implements View.OnClickListener {

	final MVCollectActivity activity;

	MVCollectFinishClickListener(MVCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.collectListener != null)
			activity.collectListener.OnFinshedBtnClick();
	}

}
