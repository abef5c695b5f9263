/*
 * Pages two star detail fragments: an info page at position 0 and a videos page at position 1.
 * Only the videos page receives the listener and image view given to the constructor.
 */
package com.obvivex.tv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ImageView;

import com.obvivex.tv.callback.BackCountListener;
import com.obvivex.tv.fragment.BaseFragment;
import com.obvivex.tv.fragment.StarDetailsInfoFragment;
import com.obvivex.tv.fragment.StarDetailsVideosFragment;

public class StarDetailsViewPagerAdapter extends FragmentStatePagerAdapter {

	private BackCountListener listener;
	private ImageView imageView;
	
	
	public StarDetailsViewPagerAdapter(FragmentManager fm, ImageView imageView, BackCountListener listener) {
		super(fm);
		this.listener = listener;
		this.imageView = imageView;
	}

	/**
	 * Leaves listener and imageView null, and the videos page then receives those nulls.
	 */
	public StarDetailsViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public static final int FRAGMENT_COUNT = 2;
	
	public static final int STAR_FRAGMENT_INFO = 0;
	public static final int STAR_FRAGMENT_VIDEOS = 1;
	
	@Override
	public int getCount() {
		return FRAGMENT_COUNT;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions other than the two constants return null; getCount keeps the pager within
		// those two positions.
		BaseFragment fragment = null;
		switch (position) {
		case STAR_FRAGMENT_INFO:
			fragment = StarDetailsInfoFragment.newInstance();
			break;

		case STAR_FRAGMENT_VIDEOS:
			fragment = StarDetailsVideosFragment.newInstance(listener , imageView);
			break;
		}
		
		return fragment;
	}

}
