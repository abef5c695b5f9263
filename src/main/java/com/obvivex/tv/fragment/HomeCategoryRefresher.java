/*
 * Refreshes the category screen in a fixed order: custom filters, then category data, shadow
 * images and finally icons.
 */
package com.obvivex.tv.fragment;

/**
 * 依次刷新自定义筛选、分类数据、阴影图和图标的 Runnable。
 */
class HomeCategoryRefresher implements Runnable {
	final HomeCategoryFragment fragment;
	HomeCategoryRefresher(HomeCategoryFragment fragment) { this.fragment = fragment; }
	@Override
	public void run() {
		fragment.refreshCustomFilters();
		fragment.loadCategoryData();
		fragment.setShadowImages();
		fragment.refreshIcons();
	}
}
