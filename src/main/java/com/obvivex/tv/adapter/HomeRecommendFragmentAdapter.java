/*
 * Provides eight recommendation pages, each a HomeRecMovieFragment built for its index with the
 * focus listener and focus image set on the adapter.
 */
package com.obvivex.tv.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.fragment.HomeRecMovieFragment;

public class HomeRecommendFragmentAdapter extends FragmentStatePagerAdapter {

	private DirectionKeyListener focusInter;
	private ImageView focusImage;

	public HomeRecommendFragmentAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public int getCount() {
		// Fixed page count; the % 8 in getItem keeps indices within 0 to 7.
		return 8;
	}

	@Override
	public Fragment getItem(int position) {
		position = position % 8;
		// The focus references are passed at creation, so setter calls made later only reach pages
		// built afterwards.
		return HomeRecMovieFragment.newInstance(position, focusInter, focusImage);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every page get fetched again through getItem after
		// notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// With no state saved and restoreState doing nothing, pages never come back from a saved
		// state.
		return null;
	}

	public void setOnFocusInter(DirectionKeyListener focusInter) {
		this.focusInter = focusInter;
	}

	public void setFocuImage(ImageView imageView) {
		this.focusImage = imageView;
	}
}
