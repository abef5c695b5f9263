/*
 * Shows a caller-supplied list of prebuilt views as pager pages: each page object is the View
 * itself, added to the container when instantiated and removed when destroyed.
 */
package com.obvivex.tv.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DetailsRecommendViewPagerAdapter extends PagerAdapter {
	private List<View> views;

	public DetailsRecommendViewPagerAdapter(List<View> views) {
		super();
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero pages.
		return views != null && views.size() > 0 ? views.size() : 0;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager remove and re-add every view on notifyDataSetChanged.
		return POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the same view it added.
		return arg0 == arg1;
	}
}
