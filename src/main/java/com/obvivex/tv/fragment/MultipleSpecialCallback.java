/*
 * On a successful special-data load, reads the home and news-sub lists from the shared cache into
 * the fragment. It fills the special views and home videos with a flag that is true only when the
 * found news-sub entry has bePlay "1". A failed load changes nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FlagResultListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.CategoryFlags;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

//专题数据加载回调
class MultipleSpecialCallback implements FlagResultListener {

	final HomeRecMultipleFragment fragment;

	MultipleSpecialCallback(HomeRecMultipleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(boolean issuc) {

		if (issuc) {
			try {
				fragment.homeList = ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.HOME_FLAG);
				fragment.newsSubList = ToolUtils.mSpecialImageVideoInfo.specialHashMap.get(CategoryFlags.NEWSSUB_FLAG);

				// Both lists come from the same shared specialHashMap filled by the loader.
				VideoBaseInfo first = fragment.findNewsSubInfo(fragment.newsSubList);
				// A missing entry is handled the same as one whose bePlay is not "1".
				if (first == null) {
					fragment.fillSpecialViews(false);
					fragment.fillHomeVideos(false);
				} else {
					if ("1".equals(first.bePlay)) {
						fragment.fillSpecialViews(true);
						fragment.fillHomeVideos(true);
					} else {
						fragment.fillSpecialViews(false);
						fragment.fillHomeVideos(false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
