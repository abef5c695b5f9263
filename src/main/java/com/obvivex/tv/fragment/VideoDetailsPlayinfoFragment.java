/*
 * Shows one tab of the video detail screen, chosen by the "num" argument stored by newInstance.
 * Type 2 lists the activity's source keys in a horizontal bar with the current source preselected,
 * and shows the trimmed description or a no-data text. Types 3 and 4 hide the bar and description
 * and show one label. The first time the fragment becomes visible, that label is filled from
 * activity.isCollected for type 3 or activity.isRecommented for type 4. onCreateView binds views
 * and listeners; onActivityCreated then reads the type and fills the content.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.HorizontalScrollDramaListView;

import java.util.ArrayList;

public class VideoDetailsPlayinfoFragment extends BaseFragment {
	DirectionKeyListener						focusListener;
	private ImageView							focusImage;

	int											fragmentType;
	protected boolean							hintShown	= false;
    private CustomTextView						briefText, collectText;
	VideoDetailsActivity						activity;
	ArrayList<String>							dramaKeys	= new ArrayList<>();
	HorizontalScrollDramaListView				dramaList	= null;

	private void setFocusListener(DirectionKeyListener focusListener) {
		this.focusListener = focusListener;
	}

	/**
	 * Rebuilds the keys in source order, so index i in the bar is source position i, matching the
	 * position passed to setBtnProPosition.
	 */
	private void loadDramaKeys() {
		dramaKeys.clear();
		for (int i=0; i<activity.getResourceInfoList().size(); i++) {
			VideoDetailResourceInfo info = activity.getResourceInfoList().get(i);
			dramaKeys.add(info.key);
		}
	}

	/**
	 * Both callbacks wrap this fragment.
	 */
	private void bindListeners() {
		dramaList.setOnDramaBtnItemClickListener(new PlayinfoSourceCallback(this));
		dramaList.setOnFocusInter(new PlayinfoKeyListener(this));
	}

	/**
	 * 绑定控件
	 */
	private void bindViews(View parentView) {
		briefText = (CustomTextView) parentView.findViewById(R.id.video_details_playinfo_fragment_brief);
		collectText = (CustomTextView) parentView.findViewById(R.id.video_details_playinfo_fragment_collect);
		dramaList = (HorizontalScrollDramaListView) parentView.findViewById(R.id.video_details_playinfo_limit_listview);

		// Preselects the button at the activity's current source position.
		dramaList.setBtnProPosition(activity.getSourcePosition());
		focusImage = (ImageView) parentView.findViewById(R.id.drama_focsu_image);
		dramaList.setFocusImageView(focusImage, activity.mViewPager);
	}

	public static Fragment newInstance(int num, DirectionKeyListener onFocusInter) {
		Fragment details = new VideoDetailsPlayinfoFragment();
		VideoDetailsPlayinfoFragment playinfoFragment = (VideoDetailsPlayinfoFragment) details;
		playinfoFragment.setFocusListener(onFocusInter);

		Bundle args = new Bundle();
		args.putInt("num", num);
		details.setArguments(args);
		return details;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		VideoDetailInfo vinfo = activity.videoDetailInfo;
		// Defaults to -1 when the argument is missing. Types other than 2, 3 and 4 leave the
		// layout as inflated.
		fragmentType = getArguments().getInt("num", -1);
		switch (fragmentType) 
		{
		case 2:
			dramaList.setVisibility(View.VISIBLE);
			loadDramaKeys();
			fragmentType = getArguments() != null ? getArguments().getInt("num") : 0;
			dramaList.setItemList(dramaKeys);
			if (vinfo != null) {
				// A blank description hides the brief view, although a no-data text is still set
				// on it.
				if (TextUtils.isEmpty(vinfo.desc.trim())) {
					briefText.setVisibility(View.GONE);
					briefText.setText("简介:" + getResources().getString(R.string.video_info_no_data));
				} else {
					briefText.setVisibility(View.VISIBLE);
					briefText.setText("简介:" + vinfo.desc.trim());
				}
			} else {
				briefText.setText(R.string.video_info_no_data);
			}
			break;
		case 3:
			dramaList.setVisibility(View.GONE);
			briefText.setVisibility(View.GONE);
			collectText.setVisibility(View.VISIBLE);
			break;
		case 4:
			dramaList.setVisibility(View.GONE);
			briefText.setVisibility(View.GONE);
			collectText.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (VideoDetailsActivity) getActivity();
		View view = inflater.inflate(R.layout.video_details_playinfo_fragment, container, false);
		// 初始化
		bindViews(view);
		bindListeners();
		
		return view;
	}

	/**
	 * Replaces the label with the given string resource.
	 */
	public void setCollectTitle(int textResId) {
		collectText.setText(textResId);
	}

	public void setListViewDefaultFocus() {
		// Does nothing before onCreateView has bound the bar and the activity.
		if (dramaList != null && activity != null) {
			dramaList.setDefaultFocusBtn();
			activity.isPagerScrolling = false;
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// hintShown limits this to the first visible call. It is set even when activity is null,
		// and then the label is never filled.
		if (isVisibleToUser && !hintShown) 
		{
			hintShown = true;
			if(activity!=null){
				switch (fragmentType) {
				case 3:
					if (activity.isCollected()) {
						collectText.setText(R.string.video_details_collect_text_ok);
					} else {
						collectText.setText(R.string.video_details_collect_text);
					}
					break;
				case 4:
					if (activity.isRecommented()) {
						collectText.setText(R.string.video_details_recommend_text_ok);
					} else {
						collectText.setText(R.string.video_details_recommend_text);
					}
					break;
				}
			}
		}
	}

}
