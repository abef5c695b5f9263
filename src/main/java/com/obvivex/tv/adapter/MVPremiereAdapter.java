/*
 * Pages MV premiere items ten to a page: setDataSize supplies the item total, getCount turns it
 * into pages, and each MVPremiereFragment receives its index, the page total, the focus listener
 * and the focus image held by the adapter.
 */
package com.obvivex.tv.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.fragment.MVPremiereFragment;

public class MVPremiereAdapter extends FragmentStatePagerAdapter {
	private static final String LOG_TAG = MVPremiereAdapter.class
			.getSimpleName();
	private DirectionKeyListener focusInter;
	private ImageView focusImage;
	private int dataSize;

	public MVPremiereAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		// Ceiling of dataSize / 10: 30 items give exactly 3 pages, and 31 give 31/10 = 3 plus 1, 4
		// pages; zero or less gives none.
		if (dataSize <= 0)
			return 0;
		else if (dataSize <= 10)
			return 1;
		else
			return dataSize / 10
					+ (dataSize % 10 == 0 ? 0 : 1);
	}

	@Override
	public Fragment getItem(int position) {
		Logger2.d(LOG_TAG, "getItem positon : " + position);
		// getCount(), focusInter and focusImage are all read as the page is made, so setDataSize
		// and both setters must run first for a page to get current values.
		return MVPremiereFragment.newInstance(position, getCount(),
				focusInter,focusImage);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE drops every page on notifyDataSetChanged, so rebuilt pages pick up a
		// changed total.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public Parcelable saveState() {
		// No adapter state is saved across recreation.
		return null;
	}

	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}

	public void setOnFocusInter(DirectionKeyListener focusInter) {
		this.focusInter = focusInter;
	}

	/**
	 * Only pages created after this call receive the new image.
	 */
	public void setFocusImage(ImageView focusImage) {
		this.focusImage = focusImage;
	}

}
