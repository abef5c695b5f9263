/*
 * Shows a recommendation channel whose left menu picks a category. Position 0 fetches a mixed feed
 * through GetRecommendItuMixTask, and every other position fetches one category through
 * GetRecommendItuTask, 30 items per request. loadChannelData first sets the grid adapter's mode,
 * then tries loadCachedPage, and starts a background task only when that returns false. The two
 * converters turn a VideoRecommendItuPageInfo, which holds videos in a map from tag key to list,
 * into the flat list a VideoBasePageInfo holds.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoRecommendItuPageInfo;
import com.obvivex.tv.task.GetRecommendItuMixTask;
import com.obvivex.tv.task.GetRecommendItuTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChannelRecommendItuFragment extends ChannelFragment {
	
	HashMap<String, VideoBasePageInfo> cachedPages = new HashMap<String, VideoBasePageInfo>();
	/**
	 * The left menu's selected position indexes this array, so the order of
	 * R.array.channel_recommendItu_title must match it; "all" at index 0 is the position routed to
	 * the mixed feed.
	 */
	final static String[] categoryCodes = { "all", "film", "tv", "arts", "anime", "documentary" };

	// 数据转化
	VideoBasePageInfo toGroupedPage(VideoRecommendItuPageInfo pageInfo) {
		// Builds five items per map entry: a header item titled with the key, then the group's
		// first four videos, padded with "暂无数据" placeholders when the group is shorter. For
		// example, groups of 6 and 2 videos give 10 items. Rows follow HashMap key order, not
		// insertion order.
		VideoBasePageInfo result = new VideoBasePageInfo();

		HashMap<String, ArrayList<VideoBaseInfo>> groups = pageInfo.hasMapVideoBaseInfo;
		Iterator<String> mapKeyIt = groups.keySet().iterator();
		ArrayList<String> mapKeyList = new ArrayList<String>();
		while (mapKeyIt.hasNext()) {
			mapKeyList.add(mapKeyIt.next());
		}
		int groupSize = mapKeyList.size();
		for (int i = 0; i < groupSize; i++) {
			String theKey = mapKeyList.get(i);
			VideoBaseInfo rowTag = new VideoBaseInfo();
			ArrayList<VideoBaseInfo> rowVbs = groups.get(theKey);
			List<VideoBaseInfo> rowList = new ArrayList<VideoBaseInfo>();
			// The key is split on ';' and the parts are joined with spaces, with a CRLF after
			// every second part. "a;b;c" gives "a b \r\nc ".
			String[] splitTag = theKey.split(";");
			StringBuffer tag = new StringBuffer();
			for (int j = 0; j < splitTag.length; j++) {
				tag.append(splitTag[j] + " ");
				if (j % 2 != 0) {
					tag.append("\r\n");
				}
			}
			rowTag.title = tag.toString();
			rowList.add(rowTag);

			for (int j = 0; j < 4; j++) {
				if (rowVbs.size() >= j + 1) {
					rowList.add(rowVbs.get(j));
				} else {
					VideoBaseInfo info = new VideoBaseInfo();
					info.title = "暂无数据";
					rowList.add(info);
				}
			}
			result.videoBaseInfo.addAll(rowList);
		}
		// Empty or null paging values become "0"; totalrecords counts headers and placeholders
		// too.
		result.currentPage = TextUtils.isEmpty(result.currentPage) ? "0"
				: result.currentPage;
		result.totalPage = TextUtils.isEmpty(result.totalPage) ? "0"
				: result.totalPage;
		result.totalrecords = String.valueOf(result.videoBaseInfo.size());
		return result;
	}

	/**
	 * Walks the keys as toGroupedPage does but appends every video of every group with no headers
	 * or padding. The argument must be a VideoRecommendItuPageInfo or the cast throws
	 * ClassCastException.
	 */
	VideoBasePageInfo flattenPage(VideoBasePageInfo page) {
		VideoRecommendItuPageInfo pageInfo = (VideoRecommendItuPageInfo) page;
		VideoBasePageInfo result = new VideoBasePageInfo();
		HashMap<String, ArrayList<VideoBaseInfo>> groups = pageInfo.hasMapVideoBaseInfo;
		Iterator<String> mapKeyIt = groups.keySet().iterator();
		ArrayList<String> mapKeyList = new ArrayList<String>();
		while (mapKeyIt.hasNext()) {
			mapKeyList.add(mapKeyIt.next());
		}
		int groupSize = mapKeyList.size();
		for (int i = 0; i < groupSize; i++) {
			String theKey = mapKeyList.get(i);
			ArrayList<VideoBaseInfo> rowVbs = groups.get(theKey);
			result.videoBaseInfo.addAll(rowVbs);
		}
		result.currentPage = TextUtils.isEmpty(result.currentPage) ? "0"
				: result.currentPage;
		result.totalPage = TextUtils.isEmpty(result.totalPage) ? "0"
				: result.totalPage;
		result.totalrecords = String.valueOf(result.videoBaseInfo.size());
		return result;
	}

	/**
	 * A null item is ignored; an item with a null or empty classId only shows the no_data toast,
	 * and any other item is sent to the details screen under "video_base_info".
	 */
	void openDetail(VideoBaseInfo vbBean) {
		if (vbBean != null) {
			if (vbBean.classId == null || "".equals(vbBean.classId)) {
				ToastUtil.toastLong(getActivity(), getResources().getString(R.string.no_data));
			} else {
				Intent intent = new Intent(getActivity(),
						VideoDetailsActivity.class);
				intent.putExtra("video_base_info", vbBean);
				startActivity(intent);
			}
		}
	}
	
	private void loadRecommendPage(String theKey, String type, final boolean reset) {
		GetRecommendItuMixTask itu = new GetRecommendItuMixTask(getActivity(), String.valueOf(30),
				new RecommendItuSimpleCallback(this, type, theKey, reset));
		itu.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * The category code sent to the task is read from the menu position at call time; type is only
	 * passed on to RecommendItuPageCallback.
	 */
	private void loadCategoryPage(String theKey, String type, final boolean reset) {
		GetRecommendItuTask itu = new GetRecommendItuTask(getActivity(), String.valueOf(30), categoryCodes[leftMenuLayout.getSelectedPosition()],
				new RecommendItuPageCallback(this, type, theKey, reset));
		itu.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	public static Fragment newInstance(final String title, final int iconRes, String sourceTag, ImageView focusImage,
			ImageView miniImage, final String sourceLabel) {
		ChannelRecommendItuFragment fragment = new ChannelRecommendItuFragment();
		fragment.setSourceInfo(title, iconRes, sourceTag, focusImage, miniImage, sourceLabel);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.channel_hot_program_fragment, container, false);
	}

	@Override
	protected void loadInitialData() {
		String[] mMenuData = getActivity().getResources().getStringArray(R.array.channel_recommendItu_title);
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
		gridView.setIsShowEpisodeLayout(false);
		gridView.setOnItemClickListener(new RecommendItuItemClickListener(this));
	}

	@Override
	protected void loadChannelData(String selectTagName, boolean isResetData) {
		// The mode is set before the cache check, so cached and fetched data both draw in the mode
		// of the current position: mix at 0, recommend elsewhere.
		boolean isSucceed = loadCachedPage(selectTagName, isResetData);
		if (leftMenuLayout.getSelectedPosition() == 0) {
			gridAdapter.setOnRecommendItu(false);
			gridAdapter.setOnItuMix(true);
		} else {
			gridAdapter.setOnRecommendItu(true);
			gridAdapter.setOnItuMix(false);
		}
		// No task starts on a cache hit, so isLoadingMore is cleared here, and a reset moves the
		// indicator back to the first item.
		if (isSucceed) {
			if (isResetData) {
				updatePageIndicator(0);
			}
			isLoadingMore = false;
		} else {
			if (leftMenuLayout.getSelectedPosition() == 0) {
				loadRecommendPage(selectTagName, categoryCodes[leftMenuLayout.getSelectedPosition()], isResetData);
			} else {
				loadCategoryPage(selectTagName, categoryCodes[leftMenuLayout.getSelectedPosition()], isResetData);
			}
		}
	}
	
	@Override
	protected void loadNextPage() {
		
	}
	
	@Override
	protected void onItemFocusChanged(View view, boolean hasFocus) {
	}
	
	@Override
	protected void onItemFocusChangedWithCallback(View view, boolean hasFocus,
			FocusAnimator animator) {
		
	}
}
