/*
 * Moves the focus highlight as the selection changes. The old view in fragment.rootView loses its
 * animation, and the new view gains it only while the grid is focused. The new view is then stored
 * as rootView, which the focus listener uses.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

class MVRankingItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final MVRankingListFragment fragment;

  MVRankingItemSelectedListener( MVRankingListFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onItemSelected( AdapterView< ? > arg0, View arg1, int arg2, long arg3 ) {
	if ( fragment.rootView != null ) {
	  fragment.showLooseFocusAinimation( fragment.rootView );
	}
	if ( arg1 != null && fragment.gridView.isFocused() ) {
	  fragment.showOnFocusAnimation( arg1 );
	}
	fragment.rootView = arg1;
  }

  @Override
  public void onNothingSelected( AdapterView< ? > arg0 ) {
  }
}
