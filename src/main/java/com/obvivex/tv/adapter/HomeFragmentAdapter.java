/*
 * Supplies the five home tabs as fragments, choosing the fragment type by page position and
 * passing each one the focus listener and focus image set beforehand. The public isTrue flag
 * switches the pager between these five pages and none: when false, getCount is 0, getItem returns
 * null and every object reports POSITION_NONE. saveState returns null and restoreState ignores its
 * input, so no page state is kept through the adapter.
 */
package com.obvivex.tv.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.fragment.HomeCategoryFragment;
import com.obvivex.tv.fragment.HomeMykankeFragment;
import com.obvivex.tv.fragment.HomeOnlineFragment;
import com.obvivex.tv.fragment.HomeRecMultipleFragment;
import com.obvivex.tv.fragment.HomeSettingFragment;
import com.obvivex.tv.fragment.OnlinePlayerBackListener;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
	/**
	 * Page positions of the five tabs; the tab key listeners pass them to instantiateItem to reach
	 * a tab's fragment.
	 */
	public static final int RECOMMEND_MULTIPLE_FLAG = 0;
	public static final int ONLINE_FLAG = 1;
	public static final int CATEGORY_FLAG = 2;
	public static final int MYKANKEY_FLAG = 3;
	public static final int SETTING_FLAG = 4;

	private DirectionKeyListener focusInter;
	private ImageView focusImage;

	public OnlinePlayerBackListener mHomeOnlinePlayerBack = null;

	public HomeFragmentAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public int getCount() {
		return !isTrue ? 0 : 5;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if(isTrue){
			// position % 5 folds any index onto the five tabs, so 7 would become 2, the category
			// page; with getCount at 5 the positions are already 0 to 4.
			position = position % 5;
			switch (position) {
			case RECOMMEND_MULTIPLE_FLAG:
				// focusInter and focusImage are read when the fragment is created, so the setters
				// must run before a page is first built for it to receive them.
				fragment = HomeRecMultipleFragment.newInstance(position,focusInter,focusImage);
				break;
			case ONLINE_FLAG:
				fragment = HomeOnlineFragment.newInstance(position,focusInter,focusImage);
				break;
			case CATEGORY_FLAG:
				fragment = HomeCategoryFragment.newInstance(position,focusInter,focusImage);
				break;
			case MYKANKEY_FLAG:
				fragment = HomeMykankeFragment.newInstance(position,focusInter,focusImage);
				break;
			case SETTING_FLAG:
				fragment = HomeSettingFragment.newInstance(position,focusInter,focusImage);
				break;
			}
		}
		// Stays null while isTrue is false.
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// While isTrue holds, existing pages keep their positions on notifyDataSetChanged; once it
		// is false, every page is dropped.
		return !isTrue ? POSITION_NONE : POSITION_UNCHANGED;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	public void setOnFocusInter(DirectionKeyListener focusInter) {
		this.focusInter = focusInter;
	}

	public void setFocuImage(ImageView imageView) {
		this.focusImage = imageView;
	}
	
	public void setOnHomeOnlinePlayerBack(OnlinePlayerBackListener callback) {
		this.mHomeOnlinePlayerBack = callback;
	}
	/**
	 * Starts true, so all five pages show until a caller clears it and notifies the adapter.
	 */
	public boolean isTrue = true;
}
