/*
 * Forwards clicks on the delete-all button to the activity's collectListener, and does nothing
 * while that listener is null.
 */
package com.obvivex.tv.activity;

import android.view.View;

/**
 * 清空所有收藏按钮点击事件侦听
 * 
 */
class MVCollectDelAllClickListener implements View.OnClickListener {

	final MVCollectActivity activity;
	
	MVCollectDelAllClickListener(MVCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.collectListener != null)
			activity.collectListener.OnDelAllBtnClick();
	}

}
