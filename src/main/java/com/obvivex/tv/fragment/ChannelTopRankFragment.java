/*
 * Shows a ranking channel in which the menu position picks a type code and each of three rank
 * codes becomes one row. On a cache miss, loadChannelData starts three ChannelTopRankTask requests
 * that share one new rankMap and pass it to TopRankLoadCallback. buildRankPage reads rankCache for
 * a type and lays out a header item plus up to four videos per rank. Item clicks and grid
 * navigation go to TopRankItemClickListener and TopRankKeyListener.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.ChannelTopRankTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelTopRankFragment extends ChannelFragment {
	
	HashMap<String, HashMap<String, VideoBasePageInfo>> rankCache = new HashMap<String, HashMap<String, VideoBasePageInfo>>();
	/**
	 * The selected menu position indexes typeCodes, so the menu titles must follow this order;
	 * rankCodes order also fixes the row order in buildRankPage.
	 */
	final static String[] typeCodes = { "T", "E", "Z" };
	final static String[] rankCodes = { "N", "W", "P" };
	final static int[] rankIcons = { R.drawable.wangmeiguanzhudu_icon, R.drawable.weibo_icon,
			R.drawable.shipindianji_icon };

	int rankIndex = 0;
	
	VideoBasePageInfo buildRankPage(String type) {
		// R.array.channel_top_rank_child_title needs at least three titles, one per rank code.
		VideoBasePageInfo pageInfo = new VideoBasePageInfo();
		final String[] rankTitles = getActivity().getResources().getStringArray(R.array.channel_top_rank_child_title);
		for (int i = 0; i < rankCodes.length; i++) {
			HashMap<String, VideoBasePageInfo> rankMap = rankCache.get(type);
			// If the type has no map or an empty map, no rows are added. A missing rank code still
			// adds its header. Unlike the recommend grid, short lists are not padded.
			if (rankMap != null && rankMap.size() > 0) {
				VideoBasePageInfo rankInfo = rankMap.get(rankCodes[i]);

				List<VideoBaseInfo> rowList = new ArrayList<VideoBaseInfo>();
				VideoBaseInfo rowTag = new VideoBaseInfo();
				rowTag.title = rankTitles[i];
				rowList.add(rowTag);

				for (int j = 0; j < 4; j++) {
					if (rankInfo != null && rankInfo.videoBaseInfo != null && rankInfo.videoBaseInfo.size() > j) {
						rowList.add(rankInfo.videoBaseInfo.get(j));
					}
				}
				pageInfo.videoBaseInfo.addAll(rowList);
			}
		}
		// Paging values are fixed, so totalrecords stays "10" whatever the rows actually hold.
		pageInfo.currentPage = "1";
		pageInfo.totalPage = "1";
		pageInfo.totalrecords = "10";
		return pageInfo;
	}
	
	// 获取榜单信息
	private void requestRankPage(final HashMap<String, VideoBasePageInfo> rankMap, 
			final String theKey, final String type, final String rank, final boolean reset) {
		// Each request asks for page "1" with 4 items, the number buildRankPage places per row.
		ChannelTopRankTask task = new ChannelTopRankTask(type, rank, 
				String.valueOf("1"), String.valueOf(4),
				new TopRankLoadCallback(this, rankMap, rank, type, theKey, reset));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	public static Fragment newInstance(String title, int iconRes,
			String sourceTag, ImageView focusImage, ImageView miniImage,
			final String sourceLabel) {
		ChannelTopRankFragment fragment = new ChannelTopRankFragment();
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
		String[] mMenuData = getActivity().getResources().getStringArray(R.array.channel_top_rank_title);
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
		gridView.setOnItemClickListener(new TopRankItemClickListener(this));
		gridView.setOnNavFocusListener(0, new TopRankKeyListener(this));
	}

	@Override
	protected void loadChannelData(String selectTagName, boolean isResetData) {
		// The loading state is shown first. The page index view is hidden because a ranking screen
		// is a single fixed page.
		showState(0);
		
		if (gridAdapter != null) {
			gridAdapter.setOnTopRank(true);
		}
		if (pageIndexTextView != null) {
			pageIndexTextView.setVisibility(View.GONE);
		}
		
		rankIndex = 0;
		int rankSize = rankCodes.length;
		
		boolean isSucceed = loadCachedPage(selectTagName, isResetData);
		if (isSucceed) {
		    if (isResetData) {
		        updatePageIndicator(0);
	        }
		    isLoadingMore = false;
		} else {
			// A new rankMap is made for every miss, so the three callbacks of one load fill the
			// same map, and one load's results never mix with another's.
			HashMap<String, VideoBasePageInfo> rankMap = new HashMap<String, VideoBasePageInfo>();
			for (int i = 0; i < rankSize; i++) {
				requestRankPage(rankMap, selectTagName, typeCodes[leftMenuLayout.getSelectedPosition()], rankCodes[i], isResetData);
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
