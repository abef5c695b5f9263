package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.activity.MVCollectActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

/**
 * Decides whether arrow keys at the edge of a collect grid page pass focus on to the fragment's
 * outer listener. Nothing is forwarded while the activity is scrolling. Left is blocked on the
 * first page, and right and down are blocked on the last page (index count-1). Up is always
 * forwarded.
 */
class MVCollectKeyListener implements DirectionKeyListener {

	final MVCollectFragment fragment;

	MVCollectKeyListener(MVCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onKeyForPosition(int direction, int position) {
		// 0:左 1:右 2:上 3:下
		switch (direction) {
			case 0:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVCollectFragment.TAG, "onKeyForPosition LEFT");
					if(fragment.index!=0){
						// setSelection(-1) clears the grid selection before focus leaves the page.
						fragment.gridView.setSelection(-1);
						if (fragment.focusInterListener != null) {
							fragment.focusInterListener.onKeyForPosition(0, position);
						}
					}
				}
				break;
			case 1:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVCollectFragment.TAG, "onKeyForPosition RIGHT");
					if(fragment.index!=fragment.count-1){
						fragment.gridView.setSelection(-1);
						if (fragment.focusInterListener != null) {
							fragment.focusInterListener.onKeyForPosition(1, position);
						}
					}
				}
				break;
			case 2:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVCollectFragment.TAG, "onKeyForPosition UP");
					// Up clears the selection only in edit mode; outside it the selection is kept
					// while focus moves up.
					if(MVCollectActivity.ISEDIT){
						fragment.gridView.setSelection(-1);
					}
					if (fragment.focusInterListener != null) {
						fragment.focusInterListener.onKeyForPosition(2, position);
					}
				}
				
				break;
			case 3:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVCollectFragment.TAG, "onKeyForPosition DOWN");
					// Down uses the same last-page test as right, so on page count-1 it is
					// dropped.
					if(fragment.index!=fragment.count-1){
						fragment.gridView.setSelection(-1);
						if (fragment.focusInterListener != null) {
							fragment.focusInterListener.onKeyForPosition(3, position);
						}
					}
				}
				break;
		}
	}

	/**
	 * The other three DirectionKeyListener methods are left empty.
	 */
	@Override
	public void onKeyForPosition(View digitView, int keyCode,
			int itemsPerPage) {
		
	}

	@Override
	public void onKey(int digitKey) {
		
	}

	@Override
	public void onPageCount(int currentPage, int totalPage) {
		
	}
}
