/*
 * Runs MV search with an on-screen keyboard and shows the results in a three-column grid backed by
 * SearchResultAdapter. The keyboard and grid callbacks are helper classes that read and update
 * this activity's package-visible fields, such as keyword, filterType, pageInfo and
 * isDefaultSearch. loadVideoData starts an MvSearchTask for the next page with an
 * MVSearchDataCallback. loadNextPage first compares the page numbers in pageInfo and stops at the
 * last page. switchState toggles the loading, results and error views, and small Handler posts
 * delay the initial setup and focus effects.
 */
package com.obvivex.tv.activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.SearchResultAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.MvSearchTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.SearchKeyBoardLinearLayout;
import com.obvivex.tv.widget.VerticalSmoothLateralGridView;

/**
 * MV搜索
 * 
 *
 */
public class MVSearchActivity extends BaseActivity {

	static final String TAG = MVSearchActivity.class.getSimpleName();

	public static final String MV_SEARCH_DEFAULT_VALUE_PINYIN = "PM";
	public static final String MV_SEARCH_DEFAULT_VALUE_BIHUA = "44";						//默认值
	public static final String MV_SEARCH_DEFAULT_VALUE_T9 = "76";							//默认值
	public static final String MV_SEARCH_INTENT_FLAG = "mv_search";							//标识

	/**
	 * Results asked for per request; in a default search, updatePageNo also shows it as the total.
	 */
	protected static final int PAGE_SIZE = 30;

	/**
	 * Search type passed as currentType; it starts at -1 until set.
	 */
	int filterType = -1;									// 筛选类型
	/**
	 * Total count as text; updatePageNo parses it, so it must hold digits whenever it is not
	 * empty.
	 */
	String totalCount;
	String keyword;

	/**
	 * 网络请求工具，MV搜索
	 */
	private MvSearchTask loadTask;

	//UI
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	CustomTextView titleText;
	private CustomTextView pageNoText;

	VerticalSmoothLateralGridView gridView;					// 显示搜索结果
	ImageView arrowView;

	private SearchKeyBoardLinearLayout keyboardLayout;		// 搜索键盘

	/**
	 * 滑动改变焦点
	 */
	FocusAnimator focusHelper;

	private ImageView focusImage;

	int totalPage;											// 搜索总页数

	/**
	 * 搜索结果当前页
	 */
	protected int currentPage = 0;

	/**
	 * 加载次数
	 */
	protected int loadCount = 0;

	boolean isSearching = false;					// 正在搜索
	boolean loadingNextPage;						// 加载下一页数据

	SearchResultAdapter resultAdapter;				// 搜索适配器

	VideoBasePageInfo pageInfo;

	/**
	 * Starts true, so the screen begins in default search mode.
	 */
	boolean isDefaultSearch = true;					// 是默认搜索，直接列出所有的MV

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mv_search);
		ImageView iv = (ImageView)findViewById(R.id.base_bg_iv);
		loadBackground(iv);
		
		// Views come first because the listener and adapter setup both use gridView and
		// keyboardLayout.
		initViews();
		initListeners();
		initAdapter();
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels only a task that has neither finished nor already been cancelled.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
		loadTask = null;
		this.finish();
		application.removeActivity(this);

		ImageLoaderHelper.clearMemoryCache();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Uses totalCount as the total, but in default search the total is always PAGE_SIZE. Example:
	 * currentIndex 4 in default search shows "5/30". A total of 0 or less clears the text.
	 */
	final void updatePageNo(int currentIndex) {
		int tempTotal = 0;
		if (!TextUtils.isEmpty(totalCount)) {
			tempTotal = Integer.parseInt(totalCount);
		}
		if (isDefaultSearch) {
			tempTotal = PAGE_SIZE;
		}
		if (tempTotal > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(currentIndex + 1).append("/").append(tempTotal);
			pageNoText.setText(sb.toString());
		} else {
			pageNoText.setText(null);
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param isDefaultSearch
	 *            是否是搜索全部
	 * @param isFirst
	 *            是否是第一次加载
	 * @param currentType
	 *            搜索类型
	 * @param content
	 *            搜索内容
	 */
	final void loadVideoData(boolean isDefaultSearch, boolean isFirst, int currentType, String content) {
		Logger2.debug(TAG, "loadVideoData ()");
		// Empty search content returns at once, with no request and no state change.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		if (isFirst) {
			// A first load restarts at page 0 and shows the loading state before the request is
			// sent.
			currentPage = 0;
			switchState(0);
		}
		// Example: a first load requests page 1, and each later call with isFirst false requests
		// the page after the last one.
		currentPage = currentPage + 1;
		// The task gets the field this.isDefaultSearch, while the parameter of the same name goes
		// only to MVSearchDataCallback.
		loadTask = new MvSearchTask(this.isDefaultSearch, currentPage, PAGE_SIZE, currentType, content, new MVSearchDataCallback(this, isFirst, isDefaultSearch));
		loadTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);

	}

	/**
	 * 显示状态
	 * 
	 * @param type
	 *            0.加载中，1.正常，3.网络错误，4.无数据
	 */
	final void switchState(int type) {
		// Only states 0, 1, 3 and 4 change anything; the loading state also hides the bottom
		// arrow, and state 1 leaves the arrow as it is.
		switch (type) {
		case 0:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			arrowView.setVisibility(View.GONE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			break;
		case 3:
			errorLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.error_net));
			loadingLayout.setVisibility(View.GONE);
			break;
		case 4:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.search_no_data));
			loadingLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * 初始化视图容器
	 */
	private void initViews() {

		focusImage = (ImageView) findViewById(R.id.video_focsu_image);

		// The focus animator starts with its focus view hidden.
		focusHelper = new FocusAnimator();
		focusHelper.setFocusViewVisible(View.INVISIBLE);
		gridView = (VerticalSmoothLateralGridView) findViewById(R.id.search_result_gv);
		gridView.setFocusImageView(focusImage, null);
		titleText = (CustomTextView) findViewById(R.id.search_title_tv);
		pageNoText = (CustomTextView) findViewById(R.id.search_page_no_tv);
		arrowView = (ImageView) findViewById(R.id.mv_search_arror_image_view);
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);
		keyboardLayout = (SearchKeyBoardLinearLayout) findViewById(R.id.search_key_board_layout);
		keyboardLayout.getSearchContentET().setHint(R.string.search_hint_mv);
	}

	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		keyboardLayout.setSearchKeyBoardListener(new MVSearchKeyboardCallback(this));
		keyboardLayout.setSearchKeyRightListener(new MVSearchKeyCallback(this));

		// Below Honeycomb (API 11), the horizontal spacing and item selector are set in code.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.search_item_padding));
			gridView.setSelector(R.drawable.item_selector);
		}
		gridView.setBottomArraw(arrowView);
		gridView.setOnGridViewItemSelectedListener(new MVSearchItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new MVSearchFocusChangeListener(this));
		gridView.setOnGridViewScrollListener(new MVSearchScrollListener(this));
		// The column count is set before the spacing and height calls that come after it.
		gridView.setCustomNumColumns(3);
		gridView.setGridViewVerticalSpacing();
		gridView.setGridViewHeightAndMoveInstanceHorizontal(this);
		gridView.setOnItemClickListener(new MVSearchItemClickListener(this));
	}

	/**
	 * 初始化适配器
	 */
	private void initAdapter() {
		resultAdapter = new SearchResultAdapter(this);
		gridView.setAdapter(resultAdapter);

		// Built on the main thread during onCreate, so MVSearchInitRunnable runs there about 500
		// ms later.
		Handler handler = new Handler();
		handler.postDelayed(new MVSearchInitRunnable(this), 500);
	}

	/**
	 * 加载下一页
	 */
	final void loadNextPage() {
		// These locals hide the fields of the same names; the values are parsed from pageInfo's
		// strings, which must be numeric.
		int currentPage = -1;
		int totalPage = -1;
		if (pageInfo != null) {
			currentPage = Integer.parseInt(pageInfo.currentPage);
			totalPage = Integer.parseInt(pageInfo.totalPage);
			// Example: currentPage "3" with totalPage "3" stops here. When pageInfo is null, the
			// next page is still requested.
			if (currentPage >= totalPage) {
				return;
			}
		}
		Logger2.debug(TAG, "nextPage : currentPage: " + currentPage + " totalPage: " + totalPage);
		loadingNextPage = true;
		// Reuses the saved filterType and keyword, with isFirst false so the page count keeps
		// going.
		loadVideoData(false, false, filterType, keyword);

	}

	/**
	 * 重置GridView焦点
	 */
	protected void requestGridFocus() {
		Handler handler = new Handler();
		// Runs FlyWidthUpdateTask about 100 ms later on this thread's looper.
		handler.postDelayed(new FlyWidthUpdateTask(this), 100);
	}

	/**
	 * 显示焦点效果
	 */
	public void showOnFocusEffectFly(boolean isGainFocus, View gridItem) {
		Logger2.debug(TAG, "showOnFocusEffectFly()");
		long delay = 0;

		// Gaining focus waits 200 ms before the effect runs; losing focus posts it with no delay.
		if(isGainFocus){
			delay=200;
		}
		Handler handler = new Handler();
		handler.postDelayed(new MVSearchFocusRunnable(this, gridItem), delay);
	}

}
