/*
 * Handles the server reply to removing an MV from favourites. Code SCC_002 counts as success: it
 * shows a success toast and tells modeListener the MV is no longer collected. Any other non-empty
 * code shows a failure toast.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;

class PlayerMVCancelCollectListener implements ObjectStatusListener {
  final PlayerMVFragment fragment;

  PlayerMVCancelCollectListener( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onBack( Object obj ) {
	if ( obj != null ) {
	  ApiResponse response = ( ApiResponse ) obj;
	  if ( response != null ) {
		String code = response.code;
		boolean isAcceess = false;
		// An empty or null code gives no toast and no listener call.
		if ( !TextUtils.isEmpty( code ) ) {
		  if ( "SCC_002".equals( code ) ) {
			ToastUtil.toastLong( fragment.activity, "取消收藏成功" );
			isAcceess = true;
		  } else {
			ToastUtil.toastLong( fragment.activity, "取消收藏失败" );
		  }
		}
		if ( fragment.modeListener != null && isAcceess ) {
		  fragment.modeListener.backPlayerCollect( false );
		}
	  }
	}
  }
}
