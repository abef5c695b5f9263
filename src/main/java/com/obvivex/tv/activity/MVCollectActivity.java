/*
 * Shows a favourites list of music items in a ViewPager, ITEM_SIZE entries per screen, switching
 * between loading, content, network-error and no-data layouts. onStart calls initData(true), which
 * resets paging and starts an MvCollectTask for the next batch of pageSize items. The task reports
 * to an MVCollectDataCallback that holds this activity. Screens read their entries from
 * pageInfo.musicsInfo through subDataList or getDataLists. removeData and clearData edit that same
 * list, and notifyDataOfViewPager refreshes the pager afterwards. The static ISEDIT flag, shared
 * by every instance, is cleared in onStop.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MVCollectAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.MvCollectTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class MVCollectActivity extends BaseActivity{

	static final String logTag = MVCollectActivity.class.getSimpleName();
	public static final int ITEM_SIZE = 10;
	/**
	 * Static, so it survives across instances of this activity; onStop sets it back to false.
	 */
	public static boolean ISEDIT = false;
	
	private CustomTextView titleModifyText;
	ViewPager viewPager;
	MVCollectAdapter adapter;
	ImageView arrowLeft;
	ImageView arrowRight;
	OnKeyDownButton delAllButton;
	OnKeyDownButton finishedButton;
	
	/**当前显示页*/
	int pageIndex = 0;
	
	VideoBasePageInfo pageInfo;
	private CustomTextView pageCountText;
	private RelativeLayout contentLayout;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	private MvCollectTask loadTask;
	/**数据当前页*/
	private int currentPage = 0;
	/**数据单页显示条数*/
	private int pageSize = 30;
	
	
	MVCollectActionListener collectListener;
	
	int position = -1;
	public boolean isScrolling = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mv_collect_activity);
		
		ImageView iv = (ImageView)findViewById(R.id.base_bg_iv);
		loadBackground(iv, R.drawable.mv_bg);
		
		initViews();
		
		initListeners();
		
		application.addActivity(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(loadTask != null && !loadTask.isCancelled())
			loadTask.cancel(true);
		
		loadTask = null;
		pageInfo = null;
		
		finish();
		application.removeActivity(this);
		ImageLoaderHelper.clearMemoryCache();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(collectListener != null)
			collectListener.OnKeyDownListener(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onStart() {
		super.onStart();
		initData(true);
	}


	@Override
	protected void onStop() {
		super.onStop();
		ISEDIT = false;
	}


	private void initViews() {
		titleModifyText = (CustomTextView) findViewById(R.id.mv_top_title_menu_modify_tv);
		delAllButton = (OnKeyDownButton) findViewById(R.id.collect_del_all_btn);
		finishedButton = (OnKeyDownButton) findViewById(R.id.collect_finshed_btn);
		pageCountText  = (CustomTextView) findViewById(R.id.top_right_tv);
		
		contentLayout = (RelativeLayout) findViewById(R.id.collect_content_layout);
		viewPager = (ViewPager) findViewById(R.id.collect_view_pager);
		// Gives the pager a custom scroller with a duration of 800 before the adapter is attached.
		ViewPagerScroller scroller=new ViewPagerScroller(this);
		scroller.setScrollDuration(800);
		scroller.initViewPagerScroll(viewPager);
		
		
		arrowLeft = (ImageView) findViewById(R.id.iv_collect_arrow_left);
		arrowRight = (ImageView) findViewById(R.id.iv_collect_arrow_right);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);;
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);
		
		adapter = new MVCollectAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
	}

	/**
	 * With isFrist true it clears the paging state and shows the loading layout before asking for
	 * batch 1. With false it keeps pageInfo and asks for the batch after the last one requested.
	 */
	public void initData(boolean isFrist){
		Logger2.debug(logTag, "isFrist : " + isFrist);
		if(isFrist){
			currentPage = 0;
			pageInfo = null;
			
			arrowLeft.setVisibility(View.INVISIBLE);
			showPageState(0);
		}
		
		loadTask = new MvCollectTask(this, ++currentPage, pageSize, new MVCollectDataCallback(this, isFrist));
		if(isFrist){
			// pageIndex is not reset above, so the left arrow reappears when an earlier screen was
			// not the first one.
			if(pageIndex > 0)
				arrowLeft.setVisibility(View.VISIBLE);
			setCount(pageIndex, adapter.getCount());
		}
		loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * True once the buffered list reaches two full screens past pageIndex. For example, with
	 * pageIndex 1 it needs at least (1+3)*10 = 40 items. An empty or absent list always gives
	 * false.
	 */
	final boolean hasNextPage(int pageIndex){
		boolean b = false;
		if(pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0){
			 if(pageInfo.musicsInfo.size() >= (pageIndex+3)*ITEM_SIZE)
				 b = true;
		}else{
			Logger2.debug(logTag, "isLoadNextData -- Object is null");
		}
		return b;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}


	/**
	 * Shows "index+1/total" with the 页 suffix, so setCount(0, 3) gives "1/3页". A total of zero or
	 * less, as in setCount(0, -1), clears the text instead.
	 */
	public void setCount(int pageIndex, int totlePage) {
		StringBuffer sb = new StringBuffer();
		sb.append(pageIndex+1).append("/").append(totlePage);
		
		if(totlePage <= 0){
			pageCountText.setText(null);
		}else{
			pageCountText.setText(sb.toString()+"页");
		}
	}


	/**
	 * Status 0 is loading, 1 content, 3 network error and 4 no data; any other value changes
	 * nothing. The title buttons are clickable only in state 1.
	 */
	final void showPageState(int status){
		switch (status) {
		case 0: // loading
			contentLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			
			setTitleBtnClickable(false);
			break;
		case 1: // loaded
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			setTitleBtnClickable(true);
			break;
		case 3: // network error
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.error_net));
			
			setCount(0, -1);
			setTitleBtnClickable(false);
			break;
		case 4: // no data
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.no_data));
			setCount(0, -1);
			setTitleBtnClickable(false);
			break;

		default:
			break;
		}
	}
	
	
	private void initListeners(){
		
		viewPager.setOnPageChangeListener(new MVCollectPageListener(this));
		adapter.setOnFocusInter(new MVCollectPageKeyCallback(this));
		
		delAllButton.setOnClickListener(new MVCollectDelAllClickListener(this));
		delAllButton.setOnKeyListener(new MVCollectRightKeyListener(this));
		
		finishedButton.setOnClickListener(new MVCollectFinishClickListener(this));
		finishedButton.setOnKeyListener(new MVCollectLeftKeyListener(this));
	}
	
	/**
	 * 每页数据 
	 */
	public List<MusicInfo> subDataList(int pageIndex, int pageCount){
		
		List<MusicInfo> dataLists = null;
		if(pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0){
			// Example: pageIndex 2 and pageCount 10 with 25 items gives start 20 and an end of 30
			// clipped to 25, so five items are returned.
			int startPos = pageIndex*pageCount;
			int endPos = (pageIndex+1)*pageCount;
			
			if(endPos > pageInfo.musicsInfo.size())
				endPos = pageInfo.musicsInfo.size();
			
			// A start equal to the size passes this test and yields an empty sublist, while a
			// larger start yields placeholders.
			if(startPos > pageInfo.musicsInfo.size()){
				Logger2.debug(logTag, "subDataList -- Data is null");
				dataLists = returnNullList();
				return dataLists;
			}
			
			// subList returns a view backed by musicsInfo, so later removeData or clearData calls
			// change what this view refers to.
			dataLists = pageInfo.musicsInfo.subList(startPos, endPos);
		}else{
			Logger2.debug(logTag, "subDataList -- Object is null");
			dataLists = returnNullList();
		}
		
		return dataLists;
	}
	
	/**
	 * The argument is used as the start offset, not a count. It copies at most ITEM_SIZE items
	 * into a new list, and returns null when there is no data.
	 */
	public ArrayList<MusicInfo> getDataLists(int pageSize){
		ArrayList<MusicInfo> dataLists = null;
		if(pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0){
			
			int startPos = pageSize;
			int endPos = pageSize + ITEM_SIZE;
			if(endPos > pageInfo.musicsInfo.size()){
				endPos = pageInfo.musicsInfo.size();
			}
			dataLists = new ArrayList<MusicInfo>();
			dataLists.addAll(pageInfo.musicsInfo.subList(startPos, endPos));
		}
		
		return dataLists;
		
	}
	
	/**
	 * The list is cleared and pageInfo dropped only when it holds items; an empty list leaves
	 * pageInfo in place.
	 */
	public void clearData(){
		if(pageInfo == null || pageInfo.musicsInfo == null){
			return;
		}
		if(pageInfo.musicsInfo.size() > 0){
			pageInfo.musicsInfo.clear();
			pageInfo = null;
		}
	}
	
	/**
	 * Indexes at or beyond the list size are ignored, and the pager is not refreshed here.
	 */
	public void removeData(int index){
		if(pageInfo == null || pageInfo.musicsInfo == null)
			return;
		if(pageInfo.musicsInfo.size() > 0){
			if(index < pageInfo.musicsInfo.size())
				pageInfo.musicsInfo.remove(index);
		}
	}

	public void notifyDataOfViewPager() {
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	public void setTitleBtnClickable(boolean isClickable) {
		delAllButton.setClickable(isClickable);
		finishedButton.setClickable(isClickable);
	}

	public void setEditStatus(boolean isShow) {
		if(isShow){
			titleModifyText.setVisibility(View.GONE);
			delAllButton.setVisibility(View.VISIBLE);
			finishedButton.setVisibility(View.VISIBLE);
		}else{
			titleModifyText.setVisibility(View.VISIBLE);
			delAllButton.setVisibility(View.GONE);
			finishedButton.setVisibility(View.GONE);
		}
	}
	
	public void setCollectListener(MVCollectActionListener collectListener) {
		this.collectListener = collectListener;
	}
	
	/**
	 * 空数据占位列表，数据为空时使用
	 */
	public List<MusicInfo> returnNullList(){
		Logger2.debug(logTag, "returnNullList");
		List<MusicInfo> musicLists = new ArrayList<MusicInfo>();
		for (int i = 0; i < ITEM_SIZE; i++) {
			MusicInfo music = new MusicInfo();
			musicLists.add(music);
		}
		return musicLists;
	}
	
}
