/*
 * Keeps isScrolling true while the pager is dragged or settling and false once idle; the key
 * listener reads this flag to ignore presses mid-scroll. On page selection it stores pageIndex,
 * refreshes the counter and sets the arrows.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class PremierePageChangeListener implements ViewPager.OnPageChangeListener{
	final MVPremiereActivity activity;
	
	 PremierePageChangeListener(MVPremiereActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int status) {
		switch (status) {
		case ViewPager.SCROLL_STATE_IDLE: // 停止滚动
			/** 标记 视图翻页停止 */
			activity.isScrolling = false;
			break;
		case ViewPager.SCROLL_STATE_DRAGGING: // 拖动滚动
			/** 标记 视图翻页进行中 */
			activity.isScrolling = true;
			break;  
		case ViewPager.SCROLL_STATE_SETTLING:  // 设置滚动
			/** 标记 视图翻页进行中 */
			activity.isScrolling = true;
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		Logger2.debug(MVPremiereActivity.TAG, "ViewPager + onPageSelected index : " + index);	
		activity.pageIndex = index; 
		// 刷新计数
		activity.setCount(activity.pageIndex,activity.premiereAdapter.getCount());
		// The left arrow is hidden only on page 0.
		if (index == 0) {
			activity.leftArrow.setVisibility(View.INVISIBLE);
		} else {
			activity.leftArrow.setVisibility(View.VISIBLE);
		}
		if(activity.premiereAdapter != null){
			// The right arrow is hidden only on the last page: with 5 pages, index 4 hides it.
			if (activity.premiereAdapter.getCount() - 1 == index) {
				activity.rightArrow.setVisibility(View.INVISIBLE);
			} else {
				activity.rightArrow.setVisibility(View.VISIBLE); 
			}
		}
	}
	
}
