/*
 * Makes the fragment's grid focusable, including in touch mode, and clears its selection by
 * setting it to -1.
 */
package com.obvivex.tv.fragment;

class MVRankingFocusRunnable implements Runnable {
  final MVRankingListFragment fragment;

  MVRankingFocusRunnable( MVRankingListFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void run() {
	fragment.gridView.setFocusable( true );
	fragment.gridView.setFocusableInTouchMode( true );
	fragment.gridView.setSelection( -1 );
  }
}
