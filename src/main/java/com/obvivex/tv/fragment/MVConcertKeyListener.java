/*
 * Passes left, right and down arrows at a concert grid page edge to the fragment's outer listener,
 * under the same page tests as the collect page. Up (2) and any other direction fall through the
 * switch and are ignored.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

class MVConcertKeyListener implements DirectionKeyListener {

	final MVConcertFragment fragment;

	MVConcertKeyListener(MVConcertFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onKeyForPosition(int direction, int position) {
		// 0:左 1:右 3:下
		switch (direction) {
			case 0:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVConcertFragment.TAG5, "onKeyForPosition LEFT");
					// Left leaves only when this is not the first page; setSelection(-1) clears
					// the grid selection first.
					if(fragment.index!=0){
						fragment.gridView.setSelection(-1);
						if (fragment.focusInterListener != null) {
							fragment.focusInterListener.onKeyForPosition(0, position);
						}
					}
				}
				break;
			case 1:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVConcertFragment.TAG5, "onKeyForPosition RIGHT");
					// Right and down leave only when index is not count-1, the last page.
					if(fragment.index!=fragment.count-1){
						fragment.gridView.setSelection(-1);
						if (fragment.focusInterListener != null) {
							fragment.focusInterListener.onKeyForPosition(1, position);
						}
					}
				}
				break;
			case 3:
				if (!fragment.activity.isScrolling) {
					Logger2.debug(MVConcertFragment.TAG5, "onKeyForPosition DOWN");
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
