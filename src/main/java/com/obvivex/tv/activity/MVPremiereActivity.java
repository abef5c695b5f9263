/*
 * Shows a paged grid of MV items under six region tabs, with a loading, content or error panel
 * shown at a time. loadData starts a PremiereTask for the next server page and hands the result to
 * a PremiereDataCallback. That callback, together with the tab, key and page-change listener
 * objects built on this activity, reads and writes the package-private fields pageInfo, pageIndex,
 * tabIndex and dataSize. hasNextPage, getDataLists and subDataList then cut the loaded music list
 * into screens of ITEM_SIZE items for the adapter, and setCount shows the current page number.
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
import com.obvivex.tv.adapter.MVPremiereAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.PremiereTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class MVPremiereActivity extends BaseActivity {

	static final String TAG = MVPremiereActivity.class.getSimpleName();
	/**
	 * Items per on-screen page; the slicing methods and hasNextPage all count in steps of this
	 * size.
	 */
	public static final int ITEM_SIZE = 10;
	public static final int MSG_LOAD_DATA = 111;

	private RelativeLayout contentLayout;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	ViewPager viewPager;
	MVPremiereAdapter premiereAdapter;
	private CustomTextView errorText, countText;
	private ImageView focusImage;
	CustomTextView[] tabViews = new CustomTextView[6];
	ImageView leftArrow, rightArrow;

	private PremiereTask loadTask;
	String columnType;
	VideoBasePageInfo pageInfo;
	private int[] tabIds = { R.id.mv_top_title_item_all,
			R.id.mv_top_title_item_inland, R.id.mv_top_title_item_rthk,
			R.id.mv_top_title_item_america, R.id.mv_top_title_item_korea,
			R.id.mv_top_title_item_japan };

	/**
	 * tabIndex tracks the selected region tab and pageIndex the visible pager page; both start at
	 * the first entry.
	 */
	int tabIndex = 0, pageIndex = 0;
	/**
	 * Last server page requested; loadData pre-increments it, so the first request asks for page
	 * 1.
	 */
	private int startPage = 0;
	/**
	 * Items per server request: 30 is three on-screen pages of ITEM_SIZE.
	 */
	private int pageSize = 30;
	/**
	 * Starts at -1 and is given to the adapter in initAdapter2.
	 */
	int dataSize = -1;
	public boolean isScrolling = false;
	Handler messageHandler = new PremiereHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mv_premiere_activity);
		loadBackground((ImageView) findViewById(R.id.base_bg_iv),
				R.drawable.mv_bg);
		initViews();
		initListeners();
		columnType = "全部";
		// First load: passing true resets paging and shows the loading panel before the task
		// starts.
		loadData(true, columnType);
		application.addActivity(this);
	}

	final void loadData(boolean isFrist, String columnType) {
		Logger2.debug(TAG, "isFrist : " + isFrist + " columnType : "
				+ columnType);
		// A first load clears the cached list and paging, so a tab change starts again from server
		// page 1.
		if (isFrist) {
			startPage = 0;
			pageInfo = null;
			pageIndex = 0;
			leftArrow.setVisibility(View.INVISIBLE);
			showState(0);
		}

		// startPage is incremented here, so each later call with isFrist false asks for the page
		// after the last one requested.
		loadTask = new PremiereTask(this, ++startPage, pageSize,
				columnType, new PremiereDataCallback(this, isFrist));
		loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * Returns true only if the loaded list already reaches two pages beyond pageIndex: for
	 * pageIndex 0 it needs at least 30 items, and for pageIndex 2 with 40 items it needs 50, so it
	 * returns false.
	 */
	final boolean hasNextPage(int pageIndex) {
		boolean isLoad = false;

		if (pageInfo != null && pageInfo.musicsInfo != null
				&& pageInfo.musicsInfo.size() > 0) {
			if (pageInfo.musicsInfo.size() >= (pageIndex + 3) * ITEM_SIZE)
				isLoad = true;
		} else {
			Logger2.debug(TAG, "isLoadNextData -- Object is null");
		}

		return isLoad;
	}

	private void initViews() {
		// tabViews has six slots to match the six ids in tabIds; the click listener gets the tab
		// position.
		for (int i = 0; i < tabIds.length; i++) {
			tabViews[i] = (CustomTextView) findViewById(tabIds[i]);
			tabViews[i].setOnClickListener(new PremiereRegionClickListener(
					this, i));
		}
		tabViews[0].requestFocus();
		contentLayout = (RelativeLayout) findViewById(R.id.premiere_content_layout);
		countText = (CustomTextView) findViewById(R.id.top_right_tv);
		
		viewPager = (ViewPager) findViewById(R.id.premiere_view_pager);
		// Slows page swipes to an 800 duration on the pager's scroller.
		ViewPagerScroller pagerScroller = new ViewPagerScroller(this);
		pagerScroller.setScrollDuration(800);
		pagerScroller.initViewPagerScroll(viewPager);
		
		leftArrow = (ImageView) findViewById(R.id.iv_premiere_arrow_left);
		rightArrow = (ImageView) findViewById(R.id.iv_premiere_arrow_right);
		focusImage = (ImageView) findViewById(R.id.focsu_image);
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);

	}

	/**
	 * Colors the selected tab green and every other tab white.
	 */
	final void highlightTab(int index) {
		for (int i = 0; i < tabViews.length; i++)
			if (i == index) {
				tabViews[i].setTextColor(getResources().getColor(
						R.color.font_green));
			} else {
				tabViews[i].setTextColor(getResources()
						.getColor(R.color.white));
			}
	}

	private void initListeners() {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i]
					.setOnFocusChangeListener(new PremiereRegionFocusListener(
							this, i));
			tabViews[i].setOnKeyListener(new PremiereNavKeyListener(this));
		}
		viewPager.setOnPageChangeListener(new PremierePageChangeListener(this));
	}

	// 0: loading, 1: content, 3: network error, 4: no data
	final void showState(int stateFlag) {
		switch (stateFlag) {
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
	 * Builds a fresh adapter on each call instead of reusing the old one, so pages from an earlier
	 * tab are dropped.
	 */
	final void initAdapter2() {
		Logger2.debug(TAG, "initAdapter()");
		if (premiereAdapter != null) {
			premiereAdapter = null;
		}
		
		premiereAdapter = new MVPremiereAdapter(getSupportFragmentManager());
		premiereAdapter.setFocusImage(focusImage);
		// before the pages are made: each page gets the key listener when it is created
		premiereAdapter.setOnFocusInter(new PremiereKeyListener(this));
		viewPager.setAdapter(premiereAdapter);
		// The size is set before notifyDataSetChanged, so the count shown by setCount reflects the
		// new data.
		premiereAdapter.setDataSize(dataSize);
		premiereAdapter.notifyDataSetChanged();
		setCount(0, premiereAdapter.getCount());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancels a load still in flight, and below removes any pending MSG_LOAD_DATA, so no
		// callback or message works on a destroyed screen.
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
		loadTask = null;
		pageInfo = null;
		messageHandler.removeMessages(MSG_LOAD_DATA);
		finish();
		application.removeActivity(this);
		ImageLoaderHelper.clearMemoryCache();
	}

	/**
	 * Copies up to ITEM_SIZE items from start, cutting the end down to the list size: start 20
	 * with 25 items gives 5 items. It returns null when nothing is loaded, and start must not
	 * exceed the list size or subList throws.
	 */
	public ArrayList<MusicInfo> getDataLists(int start) {
		ArrayList<MusicInfo> list = null;

		if (pageInfo != null && pageInfo.musicsInfo != null
				&& pageInfo.musicsInfo.size() > 0) {
			int musicSize = pageInfo.musicsInfo.size();
			int end = start + ITEM_SIZE;
			if (end > musicSize)
				end = musicSize;
			list = new ArrayList<>();
			list.addAll(pageInfo.musicsInfo.subList(start, end));
		}

		return list;
	}

	/**
	 * Returns the pindex-th slice of pageSize items as a subList view backed by
	 * pageInfo.musicsInfo, not a copy. With 25 items and pageSize 10, pindex 2 gives items 20 to
	 * 24. When nothing is loaded, or si is past the end, it returns ITEM_SIZE placeholder items
	 * instead.
	 */
	public List<MusicInfo> subDataList(int pindex, int pageSize) {
		List<MusicInfo> mlist = null;
		if (pageInfo != null && pageInfo.musicsInfo != null
				&& pageInfo.musicsInfo.size() > 0) {
			int si = pindex * pageSize, ei = (pindex + 1) * pageSize;
			if (ei > pageInfo.musicsInfo.size())
				ei = pageInfo.musicsInfo.size();
			if (si > pageInfo.musicsInfo.size()) {
				Logger2.debug(TAG, "subDataList -- Data is null");
				mlist = returnNullList();
			} else
				mlist = pageInfo.musicsInfo.subList(si, ei);
		} else {
			Logger2.debug(TAG, "subDataList -- Object is null");
			mlist = returnNullList();
		}
		return mlist;
	}

	/**
	 * Fills a page with ITEM_SIZE empty MusicInfo objects, so a page still has a full set of items
	 * when there is no data.
	 */
	public List<MusicInfo> returnNullList() {
		Logger2.debug(TAG, "returnNullList");
		List<MusicInfo> list = new ArrayList<MusicInfo>();
		for (int i = 0; i < ITEM_SIZE; i++) {
			list.add(new MusicInfo());
		}
		return list;
	}

	/**
	 * Shows the page as one-based over the total: pageIndex 0 with max 5 gives "1/5页". A max of
	 * zero or less clears the text, which is how the error states hide it.
	 */
	public void setCount(int pageIndex, int max) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(pageIndex + 1).append("/").append(max);
		if (max > 0)
			countText.setText(buffer.toString() + "页");
		else
			countText.setText(null);
	}
}
