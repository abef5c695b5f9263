/*
 * Shows a paged list of concert music items in a ViewPager, ITEM_SIZE per screen, with loading,
 * content, network-error and no-data layouts. onCreate calls loadData(true) once to request the
 * first batch of pageSize items through MvConcertTask. Later calls with false fetch the next
 * batch, unless a previous request is still running. Screens read their items from
 * pageInfo.musicsInfo through subDataList or getDataLists, which fall back to blank placeholder
 * entries when nothing has arrived. Unlike the favourites screen, the list is not reloaded when
 * the activity restarts.
 */
package com.obvivex.tv.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MVConcertAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.MvConcertTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class MVConcertActivity extends BaseActivity {

	static final String logTag = MVConcertActivity.class.getSimpleName();
	public static final int ITEM_SIZE = 10;

	ViewPager viewPager;
	MVConcertAdapter adapter;
	ImageView arrowLeft;
	ImageView arrowRight;
	private CustomTextView pageCountText;
	private RelativeLayout contentLayout;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	private MvConcertTask loadTask;
	
	/**当前显示页*/
	int currentPage = 0;
	/**
	 * Last batch number requested; loadData pre-increments it, so the first request is for batch
	 * 1.
	 */
	int requestPage = 0;
	/**
	 * 30 items per request, three screens of ITEM_SIZE entries.
	 */
	private int pageSize = 30;
	
	int position = -1;
	public boolean isScrolling = false;
	
	VideoBasePageInfo pageInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mv_concert_activity);
		
		ImageView iv = (ImageView)findViewById(R.id.base_bg_iv);
		loadBackground(iv, R.drawable.mv_bg);
		
		initViews();
		
		initListeners();
		
		// Data is requested only here, so returning to this activity keeps the items already
		// loaded.
		loadData(true);
		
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
	
	/**
	 * isFrist resets the request counter, pageInfo and the displayed page, then shows the loading
	 * layout. Otherwise the call is skipped while an earlier task has neither finished nor been
	 * cancelled.
	 */
	void loadData(boolean isFrist){
		Logger2.debug(logTag, "isFrist : " + isFrist);
		if(isFrist){
			requestPage = 0;
			pageInfo = null;
			
			currentPage = 0;
			arrowLeft.setVisibility(View.INVISIBLE);
			showPageState(0);
		} else if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED && !loadTask.isCancelled()) {
			// A next-page request is still running; a second one would ask for the page after it.
			return;
		}
		
		// Sends the next batch number and pageSize together with fixed query arguments; the result
		// goes to an MVConcertDataCallback that holds this activity.
		loadTask = new MvConcertTask(this, null, ++requestPage, pageSize, null, null, "演唱会", null, null, "publishTime", null, "-1",new MVConcertDataCallback(this, isFrist));
		loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Needs two full screens buffered past pageIndex; for pageIndex 0 that is at least 30 items.
	 * It gives false when the list is empty or absent.
	 */
	boolean hasNextPage(int pageIndex){
		boolean b = false;
		if(pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0){
			 if(pageInfo.musicsInfo.size() >= (pageIndex+3)*ITEM_SIZE)
				 b = true;
		}else{
			Logger2.debug(logTag, "isLoadNextData -- Object is null");
		}
		return b;
	}
	
	private void initViews() {
		contentLayout = (RelativeLayout) findViewById(R.id.concert_content_layout);
		pageCountText  = (CustomTextView) findViewById(R.id.top_right_tv);
		
		viewPager = (ViewPager) findViewById(R.id.concert_view_pager);
		ViewPagerScroller scroller=new ViewPagerScroller(this);
		scroller.setScrollDuration(800);
		scroller.initViewPagerScroll(viewPager);
		
		arrowLeft = (ImageView) findViewById(R.id.iv_concert_arrow_left);
		arrowRight = (ImageView) findViewById(R.id.iv_concert_arrow_right);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);;
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);
		
		adapter = new MVConcertAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
	}
	
	/**
	 * Status 0 is loading, 1 content, 3 network error and 4 no data; other values do nothing. Both
	 * error states also clear the page counter.
	 */
	final void showPageState(int status){
		switch (status) {
		case 0: // loading
			contentLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1: // loaded
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			break;
		case 3: // network error
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.error_net));
			
			setCount(0, -1);
			break;
		case 4: // no data
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.no_data));
			setCount(0, -1);
			break;

		default:
			break;
		}
	}

	private void initListeners(){
		viewPager.setOnPageChangeListener(new MVConcertPageChangeListener(this));
		adapter.setOnFocusInter(new MVConcertPageKeyCallback(this));
	}

	/**
	 * setCount(1, 4) shows "2/4页"; a total of zero or less empties the text.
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
	 * 每页数据 
	 */
	public List<MusicInfo> subDataList(int pageIndex, int pageCount){
		
		List<MusicInfo> dataLists = null;
		// No data at all yields ITEM_SIZE placeholders, so the adapter always gets a list to bind.
		if(pageInfo == null || pageInfo.musicsInfo == null || pageInfo.musicsInfo.size() <= 0){
			Logger2.debug(logTag, "subDataList -- Object is null");
			dataLists = returnNullList();
			return dataLists;
		}
		int startPos = pageIndex*pageCount;
		int endPos = (pageIndex+1)*pageCount;
		
		if(endPos > pageInfo.musicsInfo.size())
			endPos = pageInfo.musicsInfo.size();
		
		// A start equal to the size gives an empty view, while one past it gives placeholders. For
		// example, page 3 of 10 with 30 items starts at 30 and returns an empty list.
		if(startPos > pageInfo.musicsInfo.size()){
			Logger2.debug(logTag, "subDataList -- Data is null");
			dataLists = returnNullList();
			return dataLists;
		}
		
		// The returned list is a view over musicsInfo, not a copy.
		dataLists = pageInfo.musicsInfo.subList(startPos, endPos);
		return dataLists;
	}
	
	/**
	 * The argument is the start offset. At most ITEM_SIZE items are copied into a new list, and
	 * the result is null when nothing is loaded.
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
