/*
 * Turns direction keys from the ranking grid into focus hand-offs to
 * fragment.onFocusInterListener, clearing the grid selection first. Every direction is ignored
 * while the activity is scrolling. Left is passed on only when fragment.position is not 0, right
 * and down only when it is not viewPagerCount - 1, and up is always passed on.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

class MVRankingKeyListener implements DirectionKeyListener {
  final MVRankingListFragment fragment;

  MVRankingKeyListener( MVRankingListFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onKey( int keyCode ) {
  }

  // direction: 0 left, 1 right, 2 up, 3 down
  @Override
  public void onKeyForPosition( int direction, int position ) {
	switch ( direction ) {
	case 0:
	  if ( !fragment.activity.isScrolling ) {
		Logger2.d( MVRankingListFragment.TAG, "onKeyForPosition LEFT" );
		// At fragment.position 0 the key is dropped and the grid keeps its selection.
		if ( fragment.position != 0 ) {
		  // Because the selection is cleared before the listener is notified, the listener sees
		  // the grid with nothing selected.
		  fragment.gridView.setSelection( -1 );
		  if ( fragment.onFocusInterListener != null ) {
			fragment.onFocusInterListener.onKeyForPosition( 0, position );
		  }
		}
	  }
	  break;
	case 1:
	  if ( !fragment.activity.isScrolling ) {
		Logger2.d( MVRankingListFragment.TAG, "onKeyForPosition RIGHT" );
		if ( fragment.position != fragment.viewPagerCount - 1 ) {
		  fragment.gridView.setSelection( -1 );
		  if ( fragment.onFocusInterListener != null ) {
			fragment.onFocusInterListener.onKeyForPosition( 1, position );
		  }
		}
	  }
	  break;
	case 2:
	  if ( !fragment.activity.isScrolling ) {
		Logger2.d( MVRankingListFragment.TAG, "onKeyForPosition UP" );
		fragment.gridView.setSelection( -1 );
		if ( fragment.onFocusInterListener != null ) {
		  fragment.onFocusInterListener.onKeyForPosition( 2, position );
		}
	  }
	  break;
	case 3:
	  if ( !fragment.activity.isScrolling ) {
		Logger2.d( MVRankingListFragment.TAG, "onKeyForPosition DOWN" );
		// Down uses the same last-position check as right, so with viewPagerCount 3 it is dropped
		// at position 2.
		if ( fragment.position != fragment.viewPagerCount - 1 ) {
		  fragment.gridView.setSelection( -1 );
		  if ( fragment.onFocusInterListener != null ) {
			fragment.onFocusInterListener.onKeyForPosition( 3, position );
		  }
		}
	  }
	  break;
	default:
	  break;
	}

  }

  @Override
  public void onPageCount( int position, int pageCount ) {
  }

  @Override
  public void onKeyForPosition( View view, int keyCode, int position ) {
  }
}
