/*
 * Handles D-pad keys on the detail tabs. On key-down, down (20) hands focus to the loaded fragment
 * behind the pressed tab, and up (19) jumps to directBtnLayout when shown. Left (21) and right
 * (22) are consumed only at the first or last tab. Down on tab 5 acts on key-up instead, and any
 * exception ends in returning false.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.fragment.VideoDetailsCommentFragments;
import com.obvivex.tv.fragment.VideoDetailsDramaFragment;
import com.obvivex.tv.fragment.VideoDetailsPlayinfoFragment;
import com.obvivex.tv.fragment.VideoDetailsRecommendFragment;
import com.obvivex.tv.fragment.VideoDetailsStarShowFragment;

class VideoDetailsFocusKeyListener implements View.OnKeyListener {
	final VideoDetailsActivity activity;

	VideoDetailsFocusKeyListener(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public boolean onKey(View view, int i, KeyEvent keyEvent) {
		boolean flag = false;
		try {
			// Action 0 is ACTION_DOWN. Returning true consumes the key so the default focus search
			// does not run.
			if (keyEvent.getAction() == 0) {
				if (i == 20) {
					if (!activity.isCurrentFragment)
						return true;
					// Tabs 3 and 4 keep the color of selectTextView; the other tabs turn it green.
					if (activity.tabViews[3] != view && activity.tabViews[4] != view)
						activity.selectTextView.setTextColor(activity.getResources().getColor(R.color.font_green));
					if (activity.tabViews[0] == view) {
						// Returning false lets default focus handling also run after the slide and
						// the list focus. If the tab isn't loaded yet or the pager is scrolling,
						// the key is consumed with no effect.
						if (activity.isRecommendLoaded && !activity.isScrolling) {
							activity.animationShowTwoRow(-activity.twoRowOffset);
							// Each fragment is fetched at viewpagerPosition and cast to the
							// pressed tab's type, so the pager must be on that tab's page; a
							// mismatch throws into the catch.
							VideoDetailsRecommendFragment recommendFragment = (VideoDetailsRecommendFragment) activity.pageAdapter.instantiateItem(activity.mViewPager,
									activity.viewpagerPosition);
							recommendFragment.setListViewDefaultFocus();
							return false;
						}
					} else if (activity.tabViews[1] == view) {
						if (activity.isDramaLoaded) {
							VideoDetailsDramaFragment dramaFragment = (VideoDetailsDramaFragment) activity.pageAdapter.instantiateItem(activity.mViewPager,
									activity.viewpagerPosition);
							dramaFragment.setListViewDefaultFocus();
						}
					} else if (activity.tabViews[2] == view) {
						if (activity.isPlayLoaded) {
							VideoDetailsPlayinfoFragment playinfoFragment = (VideoDetailsPlayinfoFragment) activity.pageAdapter.instantiateItem(activity.mViewPager,
									activity.viewpagerPosition);
							playinfoFragment.setListViewDefaultFocus();
						}
					} else if (activity.tabViews[5] == view) {
						return true;
					} else if (activity.tabViews[6] == view) {
						VideoDetailsCommentFragments commentFragments = (VideoDetailsCommentFragments) activity.pageAdapter.instantiateItem(activity.mViewPager,
								activity.viewpagerPosition);
						// For tab 6, the comment fragment's result decides whether the key is
						// consumed.
						flag = commentFragments.setListViewDefaultFocus();
						return flag;
					}
					return true;
				}
				if (i == 19) {
					if (activity.directBtnLayout.isShown()) {
						activity.directBtnLayout.requestFocus();
						activity.selectTextView.setTextColor(activity.getResources().getColor(R.color.font_green));
					}
					return true;
				}
				if (i == 21)
					if (activity.tabViews[0] == view)
						return true;
					else
						return false;
				if (i == 22)
					if (activity.tabViews[6] == view)
						return true;
					else
						return false;
			} else if (i == 20 && activity.tabViews[5] == view && activity.isCurrentFragment) {
				if (activity.isStarLoaded && !activity.isScrolling) {
					activity.isScrolling = true;
					activity.animationShowTwoRow(-activity.twoRowOffset);
					VideoDetailsStarShowFragment starShowFragment = (VideoDetailsStarShowFragment) activity.pageAdapter.instantiateItem(activity.mViewPager,
							activity.viewpagerPosition);
					starShowFragment.setListViewDefaultFocus(600L);
				}
				return true;
			}
		} catch (Exception exception) {
		}
		return false;
	}
}
