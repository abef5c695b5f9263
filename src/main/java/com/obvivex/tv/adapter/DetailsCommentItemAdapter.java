/*
 * Declares a fixed two-page pager whose page indices are named by OBVIVEX_FRAGMENT (0) and
 * SINA_FRAGMENT (1), and holds an arrow ImageView attached through setImageArror.
 */
package com.obvivex.tv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ImageView;

public class DetailsCommentItemAdapter extends FragmentStatePagerAdapter {
	public final static int FRAGMENT_COUNT = 2;
	public final static int OBVIVEX_FRAGMENT = 0;
	public final static int SINA_FRAGMENT = 1;
	private ImageView arrowImage;

	public DetailsCommentItemAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// The count is constant and does not depend on any data.
		return FRAGMENT_COUNT;
	}

	@Override
	public Fragment getItem(int position) {
		
		return null;
	}

	public void setImageArror(ImageView arrowImage) {
		this.arrowImage = arrowImage;
	}
}
