/*
 * Channel page variant with category tabs and delete controls. loadInitialData fills the left menu
 * from a string array resource; loadChannelData either shows a cached page or starts
 * AsyncGetBehavioralTask for the next page, using the selected tab's category key, with results
 * returning through ChannelBehavioralPageCallback. onActivityCreated puts the grid adapter into
 * behaviour mode and wires three delete buttons, whose clicks switch an edit mode on or off or
 * open a confirmation dialog.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.AsyncGetBehavioralTask;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;

public class ChannelBehavioralFragment extends ChannelFragment implements android.view.View.OnClickListener {

	/**
	 * Indexed by the left menu's selected position, so positions 0 to 5 map to these keys in
	 * order; e.g. position 2 sends "tv".
	 */
	private String[]						CATEGORIES = {"all", "film", "tv", "arts", "anime", "documentary"};
	
	/**
	 * Builds the fragment and hands every argument to the parent's setSourceInfo.
	 */
	public static Fragment newInstance(String id, int row, String title, ImageView imagLeft, ImageView imagRight,
			String url) {
		ChannelBehavioralFragment f = new ChannelBehavioralFragment();
		
		f.setSourceInfo(id, row, title, imagLeft, imagRight, url);

		return f;
	}
	
	private void loadBehavior(String playTimes, final boolean isInit) {

		// A cached page for playTimes is shown directly; on the initial load the page indicator is
		// reset to 0.
		if (loadCachedPage(playTimes, isInit)) {
			if (isInit) {
				updatePageIndicator(0);
			}

			// Cleared here on the cached path; the network path leaves the flag unchanged in this
			// method.
			isLoadingMore = false;
		} else {
			// Pre-increments currentPage so each request asks for the following page, e.g. a
			// currentPage of 0 becomes 1 and "1" is sent.
			String mPageindex = String.valueOf(++currentPage);
			// Fixed value 30 passed as the time argument of every request.
			String time = String.valueOf(30);
			// 开始分页请求
			new AsyncGetBehavioralTask(getActivity(),
					mPageindex, time, classId, CATEGORIES[leftMenuLayout.getSelectedPosition()],
					new ChannelBehavioralPageCallback(this, playTimes, isInit)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);

		}

	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.channel_hot_program_fragment, container, false);
	}

	@Override
	protected void loadChannelData(String playTimes, boolean isInit) {
		loadBehavior(playTimes, isInit);
	}
	
	@Override
	protected void loadInitialData() {
		// One tab per resource string, with only value set on each FeatureSecTagInfo; the tab
		// order must match CATEGORIES.
		String[] tabNames = getActivity().getResources().getStringArray(R.array.channel_behavioral_title);
		ArrayList<FeatureSecTagInfo> tagCategoryItems = new ArrayList<FeatureSecTagInfo>();
		for (String tabName : tabNames) {
			FeatureSecTagInfo tabInfo = new FeatureSecTagInfo();
			tabInfo.value = tabName;

			tagCategoryItems.add(tabInfo);
		}
		
		leftMenuLayout.setMenuData(tagCategoryItems);
		// Puts focus on the menu as soon as it has data.
		leftMenuLayout.requestMenuFocus();
	}
	
	@Override
	protected void initViews(View content) {
		super.initViews(content);
		
		// GONE removes the search area from layout, while INVISIBLE hides the filter area but
		// keeps its space.
		leftMenuLayout.isShowSearchLayout(View.GONE);
		leftMenuLayout.isShowFilterLayout(View.INVISIBLE);
	}
	
	@Override
	protected void openVideoDetails(int position) {
		/**
		 * 点击进入详情页面
		 */
		VideoBaseInfo videoBaseInfo = pageInfo.videoBaseInfo.get(position);
		// Null entries are skipped, so nothing opens for them.
		if (null != videoBaseInfo) {
			Intent videoDetailIntent = new Intent(getActivity(), VideoDetailsActivity.class);
			// Sent under the key "video_base_info", which VideoDetailsActivity has to read with
			// the same key.
			videoDetailIntent.putExtra("video_base_info", videoBaseInfo);
			startActivity(videoDetailIntent);
		}
	}

	/**
	 * Left empty, so focus changes on grid items add no extra effect on this page.
	 */
	@Override
	protected void onItemFocusChanged(View view, boolean hasFocus) {

	}

	@Override
	protected void onItemFocusChangedWithCallback(View view, boolean hasFocus, FocusAnimator mHelper) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		//添加监听
		gridAdapter.setOnBehavior(true);
		// The buttons come from the parent; this fragment handles all three in onClick.
		deleteButton.setOnClickListener(this);
		deleteAllButton.setOnClickListener(this);
		deleteCompleteButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_del_btn:
			// Enters delete mode: shows per-item delete buttons, swaps the delete button for
			// delete-all and done, and moves focus to done.
			gridAdapter.setDelButtonVisible(true);
			gridAdapter.notifyDataSetChanged();
			v.setVisibility(View.GONE);
			deleteAllButton.setVisibility(View.VISIBLE);
			deleteCompleteButton.setVisibility(View.VISIBLE);
			deleteCompleteButton.requestFocus();
			deleteCompleteButton.requestFocusFromTouch();
			break;
			
		case R.id.top_del_cpl_btn:
			// Leaves delete mode: hides the item delete buttons, restores the single delete button
			// with focus, and resets item delete icons through resetDeleteIcons.
			gridAdapter.setDelButtonVisible(false);
			gridAdapter.notifyDataSetChanged();
			deleteCompleteButton.setVisibility(View.GONE);
			deleteAllButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.requestFocus();
			deleteButton.requestFocusFromTouch();
			
			resetDeleteIcons();
			break;
			
		case R.id.top_del_all_btn:
			//删除所有
			showDeleteDialog("all");
			break;
		}
	}
	
	/**
	 * Builds a confirmation dialog; confirm hands tName and the dialog to
	 * ChannelBehavioralClickListener, and cancel goes to ChannelDialogDismissListener.
	 */
	private void showDeleteDialog(final String tName){
		View view = View.inflate(getActivity(), R.layout.behavior_delete_dialog, null);
		Button comfirmBtn = (Button) view.findViewById(R.id.behavior_delete_confirm_btn);
		Button cancelBtn = (Button) view.findViewById(R.id.behavior_delete_cancel_btn);
		CustomTextView dialogInfo = (CustomTextView) view.findViewById(R.id.delete_info);
		// The message text is the same whatever tName is.
		dialogInfo.setText(getResources().getString(R.string.delete_behavior));
		
		final Dialog behaviorDialog = new Dialog(getActivity(), R.style.exit_app_dialog_style);
		behaviorDialog.setContentView(view);
		
		comfirmBtn.setOnClickListener(new ChannelBehavioralClickListener(this, tName, behaviorDialog));
		cancelBtn.setOnClickListener(new ChannelDialogDismissListener(this, behaviorDialog));
		behaviorDialog.show();
	}

}
