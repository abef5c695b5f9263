/*
 * Shows an MV ranking list in a ViewPager under five region tabs, fetching songs from the network
 * page by page. onCreate looks up the views, attaches listeners and starts loading the "内地"
 * column. loadData resets paging on a first load and launches an MvRankingTask with an
 * MVRankingDataCallback. The songs are held in pageInfo, which getDataLists, subDataList and
 * isLoadNextData slice or measure. initAdapter3 rebuilds the pager adapter, setCount writes the
 * page indicator, and showState switches between the loading, content and error layouts. initViews
 * must run before any listener, load or state call, since those all use the views it finds.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MVRankingListAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.MvRankingTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * MV排行榜界面
 * 
 *
 */
public class MVRankingListActivity extends BaseActivity {

	static final String TAG = MVRankingListActivity.class.getSimpleName();

	/**
	 * Items per pager page; isLoadNextData multiplies it by a page index to get a required item
	 * count.
	 */
	public static final int ITEM_SIZE = 6;							//每页Item数量

	public static final int MSG_LOAD_DATA = 101;					//加载数据

	/**
	 * Last page number requested from the server; loadData increments it before each request, so
	 * the first request asks for page 1.
	 */
	private int pageNumber = 0;
	/**
	 * Items asked for per request, which is three pages of ITEM_SIZE (3 * 6 = 18).
	 */
	private int pageSize = 18;

	/**
	 * Filled by index from tabIds in initViews, so both arrays must stay the same length.
	 */
	CustomTextView [] tabViews = new CustomTextView [5];			//头部Tab列表

	private int [] tabIds = new int [] { R.id.mv_top_title_item_inland, R.id.mv_top_title_item_rthk, R.id.mv_top_title_item_america, R.id.mv_top_title_item_korea, R.id.mv_top_title_item_japan };

	/**
	 * Column keyword sent with each ranking request; onCreate starts it at "内地".
	 */
	String columnType;

	int loadedPage = 0;
	int currentPage = 0;

	private ImageView focusImage;

	Handler handler = new MVRankingListHandler(this);

	//网络请求Task
	private MvRankingTask loadTask;

	/**
	 * Starts at -1 and is handed to the adapter in initAdapter3.
	 */
	int dataSize = -1;

	private RelativeLayout loadingLayout;									//Loading提示页
	private RelativeLayout errorLayout;										//错误提示页

	private CustomTextView pageIndicator;

	ViewPager viewPager;
	ImageView arrowLeft;													//左箭头
	ImageView arrowRight;													//右箭头

	VideoBasePageInfo pageInfo;

	MVRankingListAdapter adapter;

	private CustomTextView errorText;

	private RelativeLayout contentLayout;

	public boolean isScrolling = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mv_ranking_list_activity);
		ImageView iv = (ImageView)findViewById(R.id.base_bg_iv);
		loadBackground(iv,R.drawable.mv_bg);
		// Views are looked up first because initListeners and loadData(true) both use them;
		// loadData hides arrowLeft and calls showState.
		initViews();
		initListeners();
		columnType = "内地";
		loadData(true, columnType);
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a request that is still pending, passing true so a running task may be
		// interrupted.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
		loadTask = null;
		pageInfo = null;
		// Drops any queued MSG_LOAD_DATA so the handler does not act after the activity is
		// destroyed.
		handler.removeMessages(MSG_LOAD_DATA);
		this.finish();
		application.removeActivity(this);

		// Clears the shared image loader's memory cache when the screen closes.
		ImageLoaderHelper.clearMemoryCache();
	}

	/**
	 * 加载数据
	 * @param isFrist
	 * @param columnType     关键字
	 */
	final void loadData(boolean isFrist, String columnType) {
		// Each call replaces loadTask, so onDestroy can cancel only the most recent request.
		Logger2.debug(TAG, "isFrist : " + isFrist + " columnType : " + columnType);
		
		// A first load resets paging and shows the loading layout (state 0). pageInfo is set to
		// null, so earlier songs are dropped before the new column arrives.
		if (isFrist) {
			pageNumber = 0;
			pageInfo = null;
			currentPage = 0;
			arrowLeft.setVisibility(View.INVISIBLE);
			showState(0);
		}
		// Example: a first load sets pageNumber to 0 and then 1; a later call with isFrist false
		// requests page 2.
		++pageNumber;
		// isFrist is passed to the callback along with the request, and the task runs on
		// ToolUtils.FULL_TASK_EXECUTOR.
		loadTask = new MvRankingTask(this, columnType, pageNumber, pageSize, new MVRankingDataCallback(this, isFrist));
		loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 是否需要加载数据
	 */
	final boolean isLoadNextData(int index) {
		// Returns true only when the loaded list already holds (index + 3) * ITEM_SIZE songs. For
		// index 0 the limit is 18, and for index 1 it is 24. The result is false when there is no
		// data.
		if (pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0) {
			int limit = (index + 3) * ITEM_SIZE;

			if (pageInfo.musicsInfo.size() >= limit) {
				return true;
			}
		} else {
			Logger2.debug(TAG, "isLoadNextData -- Object is null");
		}
		return false;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		for (int i = 0; i < tabIds.length; i++) {
			tabViews[i] = (CustomTextView) findViewById(tabIds[i]);
		}
		// Focus starts on the first tab when the screen opens.
		tabViews[0].requestFocus();
		
		contentLayout = (RelativeLayout) findViewById(R.id.ranking_list_content_layout);
		pageIndicator = (CustomTextView) findViewById(R.id.top_right_tv);

		//初始滑动控件
		viewPager = (ViewPager) findViewById(R.id.ranking_list_view_pager);

		// Sets an 800 ms scroll duration for the pager's page changes.
		ViewPagerScroller s = new ViewPagerScroller(this);
		s.setScrollDuration(800);
		s.initViewPagerScroll(viewPager);
		
		arrowLeft = (ImageView) findViewById(R.id.iv_ranking_list_arrow_left);
		arrowRight = (ImageView) findViewById(R.id.iv_ranking_list_arrow_right);
		focusImage = (ImageView) findViewById(R.id.focsu_image);
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);
	}

	/**
	 * 更新头部tab颜色
	 * 
	 * @param newIndex 位置索引
	 */
	final void updateTabColor(int newIndex) {
		// Colors the chosen tab green and every other tab gray; an index outside 0–4 leaves all of
		// them gray.
		for (int i = 0; i < tabViews.length; i++) {
			if (i == newIndex) {
				tabViews[i].setTextColor(getResources().getColor(R.color.font_green));
			} else {
				tabViews[i].setTextColor(getResources().getColor(R.color.font_white_gray));
			}
		}
	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		for (int i = 0; i < tabViews.length; i++) {
			// The focus and click listeners get the tab's index so they can tell tabs apart; the
			// key listener gets only the activity.
			tabViews[i].setOnFocusChangeListener(new MVRankingNavFocusListener(this, i));
			tabViews[i].setOnKeyListener(new MVRankingNavKeyListener(this));
			tabViews[i].setOnClickListener(new MVRankingNavClickListener(this, i));
		}
		viewPager.setOnPageChangeListener(new MVRankingPageChangeListener(this));
	}

	/**
	 * 数据显示状态
	 * 
	 * @param state 0.加载中，1.正常，3.网络错误，4.无数据
	 */
	final void showState(int state) {
		// Only states 0, 1, 3 and 4 are handled; any other value leaves the visibility unchanged.
		// States 3 and 4 also clear the page indicator through setCount(0, -1).
		switch (state) {
		case 0:
			contentLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.error_net));
			setCount(0, -1);
			break;
		case 4:
			contentLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.no_data));
			setCount(0, -1);
			break;
		}
	}

	/**
	 * 初始化适配器
	 */
	final void initAdapter3() {
		Logger2.debug(TAG, "initAdapter()");
		// A new adapter replaces the old one on every call, so the pager's pages are built again
		// from scratch.
		if (adapter != null) {
			adapter = null;
		}
		adapter = new MVRankingListAdapter(getSupportFragmentManager());
		adapter.setFocusImage(focusImage);
		// before the pages are made: each page gets the key listener when it is created
		adapter.setOnFocusInter(new MVRankingKeyListener(this));
		viewPager.setAdapter(adapter);
		// The data size is set after setAdapter, and notifyDataSetChanged makes the pager read the
		// adapter's count again. The indicator then shows page 1 of that count.
		adapter.setDataSize(dataSize);
		adapter.notifyDataSetChanged();
		setCount(0, adapter.getCount());
	}

	/**
	 * 获取数据集
	 * 
	 * @return
	 */
	public ArrayList<MusicInfo> getDataLists(int index) {
		// Copies up to 10 songs starting at index, or returns null when nothing is loaded.
		// Example: index 5 with 12 songs gives items 5–11, which is 7 songs. index must not exceed
		// the list size.
		ArrayList<MusicInfo> musicInfos = null;
		if (pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0) {
			int start = index;
			int end = index + 10;
			int size = pageInfo.musicsInfo.size();
			if (end > size) {
				end = size;
			}
			musicInfos = new ArrayList<MusicInfo>();
			musicInfos.addAll(pageInfo.musicsInfo.subList(start, end));
		}
		return musicInfos;
	}

	/**
	 * 数据分页
	 * @param cur 当前页码
	 * @param pageSize 页面大小
	 * @return
	 */
	public List<MusicInfo> subDataList(int cur, int pageSize) {
		// Returns page cur as a subList view of the loaded songs, not a copy. Example: cur 2,
		// pageSize 6 and 15 songs give start 12 and end 18, clamped to 15, so 3 songs are
		// returned.
		List<MusicInfo> list = null;

		if (pageInfo != null && pageInfo.musicsInfo != null && pageInfo.musicsInfo.size() > 0) {
			int start = cur * pageSize;
			int end = (cur + 1) * pageSize;
			if (end > pageInfo.musicsInfo.size()) {
				end = pageInfo.musicsInfo.size();
			}

			// When start is past the end, a placeholder list is returned; when start equals the
			// size, the result is an empty subList.
			if (start > pageInfo.musicsInfo.size()) {
				Logger2.debug(TAG, "subDataList -- Data is null");
				list = returnNullList();
			} else {
				list = pageInfo.musicsInfo.subList(start, end);
			}
		} else {
			Logger2.debug(TAG, "subDataList -- Object is null");
			list = returnNullList();
		}

		return list;
	}

	/**
	 * 返回10个空数据的占位列表
	 * 
	 */
	public List<MusicInfo> returnNullList() {
		Logger2.debug(TAG, "returnNullList");
		List<MusicInfo> list = new ArrayList<MusicInfo>();

		// The placeholder always holds 10 default MusicInfo objects, whatever page size was asked
		// for.
		for (int i = 0; i < 10; i++) {
			MusicInfo info = new MusicInfo();
			list.add(info);
		}

		return list;
	}

	/**
	 * 设置页码
	 * @param cur 当前页码
	 * @param max 最大页
	 */
	public void setCount(int cur, int max) {
		// Example: cur 0 and max 3 give "1/3页"; a max of 0 or less clears the text.
		StringBuffer sb = new StringBuffer();
		sb.append((cur + 1)).append("/").append(max);
		if (max <= 0) {
			pageIndicator.setText(null);
		} else {
			pageIndicator.setText(sb.toString() + "页");
		}
	}
}
