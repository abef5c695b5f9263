/*
 * Pages application-center items four to a page and builds one ApplicationCenterItemFragment per
 * page index; the item count is fixed when the adapter is constructed.
 */
package com.obvivex.tv.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.obvivex.tv.fragment.ApplicationCenterItemFragment;

public class ApplicationCenterAdapter extends FragmentPagerAdapter {
	/**
	 * Item total; the one-argument constructor leaves it at 0, which yields no pages.
	 */
	private int count;

	public ApplicationCenterAdapter(FragmentManager fm, int count) {
		super(fm);
		this.count = count;
	}

	public ApplicationCenterAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// Ceiling of count / 4: 4 items give 1 page, and 9 give 9/4 = 2 plus 1 for the remainder,
		// 3 pages; zero or a negative count gives none.
		if (count <= 0) {
			return 0;
		} else {
			if(count <= 4){
				return 1;
			}else {
				return count/4 + (count % 4 == 0 ? 0 : 1);
			}
		}
	}

	@Override
	public Fragment getItem(int position) {
		return ApplicationCenterItemFragment.newInstance(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and re-instantiate every page on
		// notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public Parcelable saveState() {
		// A null state means the pager has nothing of this adapter's to restore.
		return null;
	}
}
