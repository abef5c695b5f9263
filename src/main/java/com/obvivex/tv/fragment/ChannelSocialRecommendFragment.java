/*
 * Shows a social recommendation channel whose left-menu position selects a feed code from types.
 * loadChannelData sends tags containing "好友" to loadFriendPage and all other tags to
 * loadGenrePage. Each loader first tries loadCachedPage. On a miss it advances the shared
 * currentPage counter and starts a background task for 30 items. Each loader uses its own callback
 * type.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.ChannelFriendBehavioralTask;
import com.obvivex.tv.task.CurrentHotTask;
import com.obvivex.tv.task.GetSocialRecommendTask;

import java.util.ArrayList;

public class ChannelSocialRecommendFragment extends ChannelFragment {

	/**
	 * The selected menu position indexes this array, so the menu titles must stay in the same
	 * order as these codes.
	 */
	private String[] types = new String[] { "micro_sina", "db_top",
			"recommend", "history" };

	@Override
	protected void openVideoDetails(int position) {
		// Opens details for any non-null item, with no classId check; position must be inside
		// pageInfo.videoBaseInfo.
		VideoBaseInfo vbBean = pageInfo.videoBaseInfo.get(position);
		if (vbBean != null) {
			Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
			intent.putExtra("video_base_info", vbBean);
			startActivity(intent);
		}
	}
	
	private void loadFriendPage(final String theKey, final boolean reset) {
		boolean isSucceed = loadCachedPage(theKey, reset);
		if (!isSucceed) {
			// ++currentPage increments before the value is sent, so a counter at 0 requests page
			// "1". Each miss moves the counter on by one page.
			ChannelFriendBehavioralTask riend = new ChannelFriendBehavioralTask(getActivity(), String.valueOf(++currentPage), String.valueOf(30),
					types[leftMenuLayout.getSelectedPosition()],1,"",new SocialRecommendPageCallback(this, theKey, reset));
			riend.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		} else {
			// On a cache hit no task runs, so the loading flag is cleared here.
			if (reset) {
				updatePageIndicator(0);
			}
			isLoadingMore = false;
		}
	}
	
	private void loadGenrePage(final String theKey, final boolean reset) {
		boolean isSucceed = loadCachedPage(theKey, reset);
		if (!isSucceed) {
			GetSocialRecommendTask visible = new GetSocialRecommendTask(getActivity(), types[leftMenuLayout.getSelectedPosition()], 
					String.valueOf(++currentPage), String.valueOf(30), new SocialRecommendRefreshCallback(this, theKey, reset));
			visible.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		} else {
			if (reset) {
				updatePageIndicator(0);
			}
			isLoadingMore = false;
		}
	}
	
	private void loadHistoryPage(final String theKey, final boolean reset) {
		boolean isSucceed = loadCachedPage(theKey, reset);
		if (!isSucceed) {
			// CurrentHotTask takes no activity context, unlike the other two tasks.
			CurrentHotTask mTast = new CurrentHotTask(String.valueOf(++currentPage), String.valueOf(30),
					types[leftMenuLayout.getSelectedPosition()], new SocialRecommendLoadCallback(this, theKey, reset));
			mTast.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		} else {
			if (reset) {
				updatePageIndicator(0);
			}
			isLoadingMore = false;
		}
	}
	
	public static Fragment newInstance(String title, int iconRes,
			String sourceTag, ImageView focusImage, ImageView miniImage,
			final String sourceLabel) {
		ChannelSocialRecommendFragment fragment = new ChannelSocialRecommendFragment();
		fragment.setSourceInfo(title, iconRes, sourceTag, focusImage, miniImage,
				sourceLabel);
		return fragment;
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.channel_hot_program_fragment, container, false);
	}

	@Override
	protected void loadInitialData() {
		String[] mMenuData = getActivity().getResources().getStringArray(R.array.channel_socialrecommend_title);
		ArrayList<FeatureSecTagInfo> chaildItem = new ArrayList<FeatureSecTagInfo>();
		for (String title:mMenuData) {
			FeatureSecTagInfo info = new FeatureSecTagInfo();
			info.value = title;
			chaildItem.add(info);
		}
		leftMenuLayout.setMenuData(chaildItem);
		leftMenuLayout.requestMenuFocus();
	}

	@Override
	protected void initViews(View view) {
		super.initViews(view);
		leftMenuLayout.isShowSearchLayout(View.GONE);
		leftMenuLayout.isShowFilterLayout(View.INVISIBLE);
	}

	@Override
	protected void loadChannelData(String selectTagName, boolean isResetData) {
		// A null tag fails the null check and goes to loadGenrePage.
		if (selectTagName != null && selectTagName.contains("好友")) {
			loadFriendPage(selectTagName, isResetData);
		} else {
			loadGenrePage(selectTagName, isResetData);
		}
	}
	
	@Override
	protected void onItemFocusChanged(View view, boolean hasFocus) {
	}
	
	@Override
	protected void onItemFocusChangedWithCallback(View view, boolean hasFocus,
			FocusAnimator animator) {
		
	}
}
