/*
 * Handles the server reply to adding an MV to favourites. Code SCC_002 shows a success toast,
 * marks the MV in the settings window when addToHouse is set, and tells modeListener it is
 * collected. Other non-empty codes show a failure toast.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;

class PlayerMVCollectListener implements ObjectStatusListener {
  final PlayerMVFragment fragment;
  private final boolean addToHouse;

  PlayerMVCollectListener( PlayerMVFragment fragment, boolean addToHouse ) {
	super();
	this.fragment = fragment;
	this.addToHouse = addToHouse;
  }

  @Override
  public void onBack( Object obj ) {
	boolean isAccess = false;
	if ( obj != null ) {
	  ApiResponse response = ( ApiResponse ) obj;
	  if ( response != null ) {
		String code = response.code;
		// An empty or null code gives no toast and no listener call.
		if ( !TextUtils.isEmpty( code ) ) {
		  if ( "SCC_002".equals( code ) ) {
			ToastUtil.toastLong( fragment.activity, "收藏成功" );
			isAccess = true;
			if ( addToHouse ) {
			  fragment.settingsWindow.setHouseMV();
			}
		  } else {
			ToastUtil.toastLong( fragment.activity, "收藏失败" );
		  }
		}
		if ( fragment.modeListener != null && isAccess ) {
		  fragment.modeListener.backPlayerCollect( true );
		}
	  }
	}
  }
}
