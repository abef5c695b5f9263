/*
 * Starts image loading on the fragment once grouped data reports success. A false flag does
 * nothing, and any exception from loadImages is printed and not rethrown.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FlagResultListener;

/**
 * 分组数据加载完成后的回调：加载图片。
 */
class HomeCategoryLoadCallback implements FlagResultListener {
	final HomeCategoryFragment fragment;
	HomeCategoryLoadCallback(HomeCategoryFragment fragment) { this.fragment = fragment; }
	@Override
	public void back(boolean flag) {
		if (flag) {
			try {
				fragment.loadImages();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
