/*
 * Handles keys in the episode grid. Left or back returns focus to the page-range list, and down on
 * the last row or up on the first row turns the page. Paging takes two presses: the first only
 * arms pendingNextPage or pendingPrevPage and is consumed. The second press moves selectedPage and
 * currentPage, moves the range highlight, animates the grid and returns it to its first row.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obvivex.tv.R;

class DramaKeyListener implements View.OnKeyListener {
	final VideoDetailPopup popup;

	DramaKeyListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int k, KeyEvent e) {
		boolean flag = false;
		// Key 21 is D-pad left and 4 is back. The grid selection resets at once, while the focus
		// move waits 500 ms in DelayedFocusRunnable.
		if ((k == 21) || (k == 4)) {
			this.popup.dramaListView.setSelection(0);
			new Handler().postDelayed(new DelayedFocusRunnable(this), 500L);
			flag = true;
		} else if ((k == 20) && (this.popup.dramaListView.isLastRow())) {
			// The armed flag is cleared only by a completed page turn, so an armed flag persists
			// through other keys.
			if (!this.popup.pendingNextPage) {
				this.popup.pendingNextPage = true;
				flag = true;
			} else {
				// On the last page the press is swallowed and the flag stays armed. Otherwise, for
				// example, selectedPage 2 of 5 becomes 3 and range row 2 is highlighted.
				if (this.popup.selectedPage == this.popup.totalPages) {
					return true;
				}
				this.popup.selectedPage = this.popup.selectedPage + 1;
				VideoDetailPopup.currentPage = this.popup.selectedPage;
				this.popup.artsListView.setSelection(this.popup.selectedPage
						- 1);
				this.popup.artsAdapter
						.setSelectedItemColor(this.popup.selectedPage - 1);

				Animation down = AnimationUtils.loadAnimation(popup.activity,
						R.anim.tvpopwindow_in_bottom);
				popup.dramaListView.startAnimation(down);
				this.popup.dramaListView.setSelection(0);
				// After a page turn flag is still false, so this key event is not consumed and
				// default handling also sees it.
				this.popup.pendingNextPage = false;
			}
		} else if ((k == 19) && (this.popup.dramaListView.isFirstRow())) {
			this.popup.dramaListView.isFirstRow();
			if (!this.popup.pendingPrevPage) {
				this.popup.pendingPrevPage = true;
				flag = true;
			} else {
				// On page 1 the press is swallowed. Otherwise, for example, page 3 becomes 2 and
				// range row 1 is highlighted.
				if (this.popup.selectedPage == 1)
					return true;
				this.popup.selectedPage = (this.popup.selectedPage - 1);
				VideoDetailPopup.currentPage = this.popup.selectedPage;
				this.popup.artsListView.setSelection(this.popup.selectedPage
						- 1);
				this.popup.artsAdapter
						.setSelectedItemColor(this.popup.selectedPage - 1);

				Animation up = AnimationUtils.loadAnimation(popup.activity,
						R.anim.tvpopwindow_out_bottom);
				popup.dramaListView.startAnimation(up);
				this.popup.dramaListView.setSelection(0);
				this.popup.pendingPrevPage = false;
			}
		}
		return flag;
	}
}
