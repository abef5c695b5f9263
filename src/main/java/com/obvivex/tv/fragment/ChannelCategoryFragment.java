/*
 * Shows one content category of the channel screen and uses classId to choose how the grid is
 * filled and which filter popup opens. loadChannelData sets adapter flags and then loads through
 * loadItems when a left-menu entry is selected, or through loadItemsByType when none is. Each
 * loader first tries loadCachedPage. If that returns false, it starts a task for the next page of
 * 30 items, with a callback bound to this fragment. The filter popups receive the same inherited
 * tagValues and tagCounts arrays that the filter loaders read.
 */
package com.obvivex.tv.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.SearchActivity;
import com.obvivex.tv.activity.StarDetailsActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.popup.ChannelFilterPopup;
import com.obvivex.tv.common.popup.ChannelFilterPopup2;
import com.obvivex.tv.common.popup.FilterPopupWindow;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.ChannelChildrenFilterTask;
import com.obvivex.tv.task.ChannelFeatureTask;
import com.obvivex.tv.task.ChannelFeatureVideoTask2;
import com.obvivex.tv.task.ChannelFilterTask;
import com.obvivex.tv.task.ChannelStarFilterTask;

public class ChannelCategoryFragment extends ChannelFragment {
	
	/**
	 * The type this fragment was created with in newInstance.
	 */
	private String sourceType;
	/**
	 * Holds only the latest ChannelFeatureVideoTask2 started by loadChannelVideos, so that
	 * onDestroy can cancel it. The filter tasks started by the other loaders are not kept.
	 */
	private ChannelFeatureVideoTask2 pendingTask;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.channel_fragment, container, false);
	}

	@Override
	protected void loadInitialData() {
		// Requests the category menu with the fixed key "all". CategoryMenuCallback receives the
		// result.
		new ChannelFeatureTask("all", new CategoryMenuCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	@Override
	protected void openVideoDetails(int index) {
		VideoBaseInfo info = this.pageInfo.videoBaseInfo.get(index);
		if (info != null) {
			Intent intent; 
			// An item opens video details only when classId is non-null, non-empty and not the
			// literal text "null". For example, an item whose classId is "null" falls through to
			// the search or star page.
			if (info.classId != null && !"".equals(info.classId)&&!"null".equals(info.classId)) {
				intent = new Intent(this.activity, VideoDetailsActivity.class);
				intent.putExtra("video_base_info", info);
				startActivity(intent);
			} else {
				// This branch tests sourceType from newInstance, while the other branches in this
				// class test classId. The extra key is "columnType" for search and "columntype"
				// for star details, so each spelling must match what its activity reads.
				if ("childTech".equals(sourceType)) {
					intent = new Intent(this.activity, SearchActivity.class);
					intent.putExtra("search", info.title);
					intent.putExtra("columnType", this.classId);
				}else {
					intent = new Intent(this.activity, StarDetailsActivity.class);
					intent.putExtra("star_name", info.title);
					intent.putExtra("columntype", this.classId);
				}
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onItemFocusChanged(View view, boolean hasFocus) {
		// Acts only when focus is gained, and opens one of three popups by classId. "childTech"
		// opens ChannelFilterPopup through setupGridView, "star" opens ChannelFilterPopup2, and
		// any other class opens FilterPopupWindow through getSelectedVideoIds.
		if (hasFocus) {
			if ("childTech".equals(this.classId)) {
				this.setupGridView();
			} else if ("star".equals(this.classId)) {
				this.showStarFilter();
			} else{
				this.getSelectedVideoIds();
			}
		}
	}

	@Override
	protected void loadChannelData(String channelId, boolean isRefresh) {
		// These flags are set before any load starts. The children flag is true only while the
		// current channelId field equals "卡通人物" and false for every other channel.
		if ("star".equals(this.classId) && this.gridAdapter != null) {
			this.gridAdapter.setOnStarShow(true);
		}
		if ("childTech".equals(this.classId) && this.gridAdapter != null) {
			if (this.channelId.equals("卡通人物")) {
				this.gridAdapter.setOnChildren(true);
			} else {
				this.gridAdapter.setOnChildren(false);
			}
		}
		// A selected position of -1 means no left-menu entry is chosen, so the filter-based
		// loaders run. Both branches pass the channelId field, not the parameter.
		if (this.leftMenuLayout.getSelectedPosition() == -1) {
			this.loadItemsByType(this.channelId, isRefresh);
		} else {
			this.loadItems(this.channelId, isRefresh);
		}
	}

	/**
	 * For "star", the menu channel name doubles as the star filter text passed in the third
	 * argument.
	 */
	protected void loadItems(String channelId, boolean isRefresh) {
		if ("star".equals(this.classId)) {
			this.loadStarChannels(channelId, isRefresh, channelId);
		} else {
			this.loadChannelVideos(channelId, isRefresh);
		}
	}

	/**
	 * Used when no menu entry is selected. Each branch builds its request from the shared
	 * tagValues rather than from a menu name.
	 */
	protected void loadItemsByType(String channelId, boolean isRefresh) {
		if ("childTech".equals(this.classId)) {
			this.loadChildChannels(channelId, isRefresh);
		} else if ("star".equals(this.classId)) {
			this.loadStarChannels(channelId, isRefresh, null);
		} else {
			this.loadDefaultChannels(channelId, isRefresh);
		}
	}

	/**
	 * The search layout is always shown. Only "older" hides the filter layout, tv, documentary and
	 * arts show episode info, and star uses four columns.
	 */
	@Override
	protected void initViews(View view) {
		super.initViews(view);
		this.leftMenuLayout.isShowSearchLayout(View.VISIBLE);
		if ("older".equals(this.classId)) {
			this.leftMenuLayout.isShowFilterLayout(View.GONE);
		} else {
			this.leftMenuLayout.isShowFilterLayout(View.VISIBLE);
		}
		if ("tv".equals(this.classId) || "documentary".equals(this.classId) || "arts".equals(this.classId)) {
			this.gridView.setIsShowEpisodeLayout(true);
		}
		if ("star".equals(this.classId)) {
			this.gridView.setNumColumns(4);
		}
	}

	@Override
	protected void onItemFocusChangedWithCallback(View view, boolean hasFocus, FocusAnimator focusAnimator) {
	}

	/**
	 * A cache hit only resets the indicator on refresh and clears isLoadingMore. A miss needs a
	 * non-null activity before it requests a page.
	 */
	private void loadChannelVideos(String channelType, boolean isRefresh) {
		if (this.loadCachedPage(channelType, isRefresh)) {
			if (isRefresh) {
				this.updatePageIndicator(0);
			}
			this.isLoadingMore = false;
		} else {
			if (this.activity != null) {
				// currentPage is pre-incremented, so it holds the last requested page. For
				// example, 2 becomes 3 and "3" is sent with page size "30".
				pendingTask = new ChannelFeatureVideoTask2(this.activity, this.classId, channelType, String.valueOf(++this.currentPage),
						String.valueOf(30), new ChannelCategoryLoadCallback(this, channelType, isRefresh));
				pendingTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			}
		}
	}

	private void getSelectedVideoIds() {
		// The popup spans the full screen width and two-thirds of the height. The height is
		// multiplied before dividing, so 1080 gives 2160 / 3 = 720.
		int[] size = LayoutUtils.getScreenWidthAndHeight(activity);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.channel_filter_window, null);
		FilterPopupWindow popupWindow = new FilterPopupWindow(activity, view, tagValues, tagCounts, size[0], size[1] * 2 / 3, classId);
		popupWindow.setOnUpdateChannelVideoListener(new CategoryFilterCallback(this));
		popupWindow.show();
	}

	private void setupGridView() {
		int[] size = LayoutUtils.getScreenWidthAndHeight(this.activity);
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.channel_children_filter_window, null);
		ChannelFilterPopup popupWindow = new ChannelFilterPopup(this.activity, view, tagValues, tagCounts, size[0], size[1] * 2 / 3);
		popupWindow.setOnUpdateChannelVideoListener(new ChannelFilterListener(this));
		popupWindow.show();
	}

	private void loadChildChannels(String channelType, boolean isRefresh) {
		if (this.loadCachedPage(channelType, isRefresh)) {
			if (isRefresh) {
				this.updatePageIndicator(0);
			}
			this.isLoadingMore = false;
		} else {
			// Passes tagValues in the order 0, 2, 1, 3, 4, so the shared array must hold at least
			// five entries.
			new ChannelChildrenFilterTask(this.activity, this.classId, 
					String.valueOf(++this.currentPage), String.valueOf(30), tagValues[0],tagValues[2],tagValues[1],tagValues[3],tagValues[4],new ChannelCategoryPageCallback(
							this, channelType, isRefresh)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}


	private void showStarFilter() {
		int[] size = LayoutUtils.getScreenWidthAndHeight(this.activity);
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.channel_star_filter_window, null);
		ChannelFilterPopup2 popupWindow = new ChannelFilterPopup2(this.activity, view, tagValues, tagCounts, size[0], size[1] * 2 / 3);
		popupWindow.setOnUpdateChannelVideoListener(new ChannelCategoryFilterListener(this));
		popupWindow.show();
	}

	private void loadStarChannels(String channelType, boolean isRefresh, String channelId) {
		if (this.loadCachedPage(channelType, isRefresh)) {
			if (isRefresh) {
				this.updatePageIndicator(0);
			}
			this.isLoadingMore = false;
		} else {
			// A non-null channelId comes from the menu path. The word "明星" is removed from it, so
			// "男明星" becomes "男". The result overwrites the shared tagValues: slots 0 and 2 are
			// cleared and slot 1 gets the name. Later star loads with a null channelId reuse these
			// slots as left here.
			if (channelId != null) {
				channelId = channelId.replaceAll("明星", "");
				channelId = channelId.replaceAll("全部明星", "");
				tagValues[0] = "";
				tagValues[2] = "";
				tagValues[1] = channelId;
			}
			// The request sends tagValues 0, 2 and 1 in that order after any overwrite above.
			new ChannelStarFilterTask(this.activity, this.classId, String.valueOf(++this.currentPage),
					String.valueOf(30), tagValues[0],tagValues[2], tagValues[1], new ChannelCategoryReplyCallback(this, channelType, isRefresh))
			.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * Fallback for classes other than childTech and star when no menu entry is selected. It sends
	 * tagValues in the order 3, 0, 2, 1.
	 */
	private void loadDefaultChannels(String channelType, boolean isRefresh) {
		if (this.loadCachedPage(channelType, isRefresh)) {
			if (isRefresh) {
				this.updatePageIndicator(0);
			}
			this.isLoadingMore = false;
		} else {
			new ChannelFilterTask(this.activity, this.classId, String.valueOf(++this.currentPage), String.valueOf(30),
					tagValues[3],tagValues[0], tagValues[2], tagValues[1], new ChannelCategoryResultCallback(this, channelType, isRefresh))
			.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * type is passed both to setSourceInfo and stored directly in sourceType, and openVideoDetails
	 * reads the stored sourceType.
	 */
	public static Fragment newInstance(String columnName, int iconRes, String type, ImageView focusCover, ImageView focusImage, String classId) {
		ChannelCategoryFragment contents = new ChannelCategoryFragment();
		// Kept per instance, see sourceType.
		contents.sourceType = type;
		contents.setSourceInfo(columnName, iconRes, type, focusCover, focusImage, classId);
		return contents;
	}
	
	@Override
	public void initGridItemWidthAndHeight() {
		// Star tiles are square, with the width set equal to the height from LayoutUtils. Every
		// other class keeps the base sizing.
		if ("star".equals(this.classId)) {
			itemHeight = LayoutUtils.getGridViewItemHeight(getActivity());
			itemWidth = itemHeight;
		} else {
			super.initGridItemWidthAndHeight();
		}
	}
	
	@Override
	public void onDestroy() {
		// Cancels with interruption before super.onDestroy, so a pending video page request is
		// stopped when the fragment is destroyed.
		if(pendingTask != null){
			pendingTask.cancel(true);
		}
		super.onDestroy();
	}
}
