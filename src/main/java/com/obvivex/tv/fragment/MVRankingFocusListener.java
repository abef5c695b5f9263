/*
 * Mirrors grid focus onto the remembered item view. Gaining focus plays the on-focus animation on
 * fragment.rootView and losing focus plays the lose-focus animation; nothing runs while rootView
 * is null.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVRankingFocusListener implements View.OnFocusChangeListener {
  final MVRankingListFragment fragment;

  MVRankingFocusListener( MVRankingListFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onFocusChange( View view, boolean hasFocus ) {
	Logger2.d( MVRankingListFragment.TAG, "GridView -- hasFocus : " + hasFocus );
	if ( hasFocus ) {
	  if ( fragment.rootView != null ) {
		fragment.showOnFocusAnimation( fragment.rootView );
	  }
	} else {
	  if ( fragment.rootView != null ) {
		fragment.showLooseFocusAinimation( fragment.rootView );
	  }
	}
  }

}
