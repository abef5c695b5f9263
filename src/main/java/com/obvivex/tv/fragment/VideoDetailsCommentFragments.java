/*
 * selectTab swaps the chosen tab's fragment into details_comment_frame_layout. Each tab fragment
 * is created once, on first selection, and receives its tab ImageView plus the listener and
 * position passed to newInstance. initViews selects tab 0 while the view is being built, so the
 * first tab is committed before onCreateView returns. setListViewDefaultFocus lets callers move
 * focus into the current tab's list.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

/**
 * Container with two comment tabs. Tab 0 holds the obvivex comments and tab 1 the sina comments;
 * each tab's fragment replaces the other in one frame.
 */
public class VideoDetailsCommentFragments extends BaseFragment {
	private FragmentManager fragmentManager;
	
	DirectionKeyListener listener;
	/**
	 * Read from the "num" argument in initViews, 0 when there are no arguments, and passed on to
	 * each tab fragment.
	 */
	int position;
	
	VideoDetailsCommentObvivexFragment obvivexFragment;
	VideoDetailsCommentWeiboFragment weiboFragment;
	
	private final int tabCount = 2;
	ImageView tabViews[] = new ImageView[tabCount];
	private int[] tabIds = new int[] { R.id.details_comment_obvivex,
			R.id.details_comment_sina };
	
	/**
	 * Starts at -1, so the first selectTab call never returns early.
	 */
	int currentTab = -1;

	public static Fragment newInstance(int num, DirectionKeyListener listener){
		VideoDetailsCommentFragments f = new VideoDetailsCommentFragments();

        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        f.setListener(listener);

        return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.video_details_comment_fragments, 
				container, false);
		initViews(view);
		bindTabListeners();
		
		return view;
	}
	private void bindTabListeners() {
		View.OnFocusChangeListener focusListener = new CommentImageFocusListener(this);
		View.OnKeyListener keyListener = new CommentFragmentsKeyListener(this);
		for (int i = 0; i < tabViews.length; i++) {
			if (tabViews[i] != null) {
				tabViews[i].setOnFocusChangeListener(focusListener);
				tabViews[i].setOnKeyListener(keyListener);
			}
		}
	}
	
	/**
	 * Returns early when pos is already current, unless toggle is set. Both tab views get their
	 * selected flag, and a pos outside 0..1 leaves both unselected and commits no fragment.
	 * commitAllowingStateLoss lets the swap go through even after the activity has saved its
	 * state.
	 */
	void selectTab(int pos, boolean toggle) {
		if ((currentTab == pos) && !toggle) {
			return;
		}
		for (int i = 0; i < 2; i++) {
			if (i == pos) {
				tabViews[i].setSelected(true);
			} else {
				tabViews[i].setSelected(false);
			}
		}
		if(tabViews != null){
			FragmentTransaction transaction = fragmentManager.beginTransaction(); 
			if (pos < tabCount) {
				switch (pos) {
				case 0:
					currentTab = 0;
					if(obvivexFragment == null){
						// The instance is kept in a field and reused by later switches back to
						// this tab.
						obvivexFragment = new VideoDetailsCommentObvivexFragment(tabViews[0]);
						obvivexFragment.setOnFocusInterAndPosition(listener, position);
					}
					transaction.replace(R.id.details_comment_frame_layout, obvivexFragment).commitAllowingStateLoss();
					break;
				case 1:
					currentTab = 1;
					if(weiboFragment == null){
						weiboFragment = new VideoDetailsCommentWeiboFragment(tabViews[1]);
						weiboFragment.setOnFocusInterAndPosition(listener, position);
					}
					transaction.replace(R.id.details_comment_frame_layout, weiboFragment).commitAllowingStateLoss();
					break;
				default:
					break;
				}
			}
			
		}
	}
	
	private void setListener(DirectionKeyListener listener) {
		this.listener = listener;
	}
	
	private void initViews(View view) {
		// The activity's fragment manager is used, so the tab fragments are hosted by the activity
		// rather than as children of this fragment.
		this.fragmentManager = getActivity().getSupportFragmentManager();
		position = (getArguments() != null ? getArguments().getInt("num") : 0);
		for (int i = 0; i < 2; i++) {
			tabViews[i] = (ImageView) view
					.findViewById(tabIds[i]);
		}
		// toggle is true so that tab 0 is committed even if currentTab were already 0.
		selectTab(0, true);
	}
	
	@Override
	public void onDestroy() {
		Logger2.d("VideoDetailsCommentFragment destroy");
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Logger2.d("VideoDetailsCommentFragment onResume");
	}

	 /**
	  * Returns false when the current tab has no fragment yet or its list is not shown.
	  */
	 public boolean setListViewDefaultFocus() {
		if(currentTab == 0 && obvivexFragment != null){
			return obvivexFragment.requestFocusListView();
		}else if(currentTab == 1 && weiboFragment != null){
			return weiboFragment.requestFocusListView();
		}
		return false;
	 }
	 
}
