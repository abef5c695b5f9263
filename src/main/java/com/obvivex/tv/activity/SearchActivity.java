/*
 * Drives the TV search screen, which shows either a hot-word list or a paged grid of video
 * results, depending on the field mode. Startup runs onCreate in a fixed order: initViews finds
 * the views, bindListeners attaches helper listener objects, and initAdapters either schedules a
 * keyword search or loads hot words. Loading goes through loadHotWords or loadVideoData, each of
 * which starts an async task with a callback holding this activity. showState swaps between the
 * loading, content, error and empty layouts. loadNextPage fetches further result pages until the
 * page info says the last page is reached.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.SearchHotWordAdapter;
import com.obvivex.tv.adapter.VideoDetailsRecommendAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.HotSearchWordsTask;
import com.obvivex.tv.task.SearchTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.SearchKeyBoardLinearLayout;
import com.obvivex.tv.widget.VerticalSmoothGridView;

public class SearchActivity extends BaseActivity {
	
	/**
	 * Page size for hot-word requests; initAdapters always asks for page startPage with this size.
	 */
	public static final int HOT_WORD_PAGE_SIZE = 30;
	
	/**
	 * Intent extra keys read in initAdapters: the search keyword and the column type.
	 */
	public static final String SEARCH_INTENT_FLAG = "search";
	public static final String SEARCH_INTENT_COLUMNTYPE_FLAG = "columnType";
	static final String TAG = SearchActivity.class.getSimpleName();
	
	/**
	 * The two mode values only need to differ; showState(1) and updatePageNo branch on mode to
	 * choose between the hot-word list and the result grid.
	 */
	private static final int MODE_HOT_WORD = 17; 
	private static final int MODE_VIDEO = 18; 
	int mode = MODE_HOT_WORD;

	private ImageView videoFocusImage;
	private ImageView navFocusImage;

	/**
	 * navIds and categories are parallel arrays, so selectedNav indexes both; initViews fills
	 * navButtons in the same order.
	 */
	private int[] navIds = { R.id.search_nav_all_tv, R.id.search_nav_film_tv, R.id.search_nav_tele_tv,
			R.id.search_nav_arts_tv, R.id.search_nav_anim_tv, R.id.search_nav_documentary_tv };
	OnKeyDownButton[] navButtons = new OnKeyDownButton[navIds.length];
	int selectedNav = 0;
	/**
	 * Passed unchanged as the filter argument when loadNextPage requests more results.
	 */
	int selectedFilter = -1;

	int startPage = 1;
 
	protected static final int defaultPageSize = 30;
	/**
	 * Number of result pages already requested; loadVideoData increments it before each request,
	 * so it also holds the page number last sent.
	 */
	protected int currentPage = 0;

	FocusAnimator focusHelper;

	ListView hotWordList;
	VerticalSmoothGridView resultGrid;

	VideoDetailsRecommendAdapter resultAdapter;
	SearchHotWordAdapter hotWordAdapter;
 
	CustomTextView titleText;
	
	String keyword;
	private RelativeLayout loadingLayout; 
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	VideoBasePageInfo pageInfo;
	/**
	 * Page count as text; updatePageNo treats null or empty as zero and then clears the page
	 * label.
	 */
	String totalPage;
	private CustomTextView pageNoText;
    boolean isLoadingMore;
    int pendingPage;
    
	SearchKeyBoardLinearLayout keyBoardLayout;
	protected int lastState = 0; 
	String[] categories = { "all", "film", "tv","arts","anime","documentary" };
	private static final int GRID_COLUMNS = 8;

	private SearchTask videoSearchTask;
	private HotSearchWordsTask hotWordTask;

	boolean isSearching = false;
	String columnType = null;
	
	/**
	 * 设置当前的页数
	 * @param currentPage 当前页
	 * */
	void updatePageNo(int currentPage){
		// Example: currentPage 0 with totalPage "5" shows "1/5", because the argument is
		// zero-based and the display is one-based.
		int totalPage = 0;
		if (!TextUtils.isEmpty(this.totalPage)) {
			totalPage = Integer.parseInt(this.totalPage);
		}
		if (mode == MODE_VIDEO) { 
			if (totalPage > 0) {
				pageNoText.setText((currentPage + 1) + "/" + totalPage);
			} else { 
				pageNoText.setText(null);
			}
		} else if (mode == MODE_HOT_WORD) { 
			if (totalPage > 0) {
				pageNoText.setText((currentPage + 1) + "/" + totalPage);
			} else { 
				pageNoText.setText(null);
			}
		}
	}
 
	/**
	 * 加载热搜词
	 * @param page 当前页面 
	 * @param pageSize 每页的数量
	 * @param type 搜索的分类,影,剧,娱,动
	 * */
	final void loadHotWords(final int page, final int pageSize, final String type) {
		Logger2.d(TAG, "loadHotSearchWrods()");
		// mode is set before showState so that the later showState(1) call reveals the hot-word
		// list and not the grid.
		mode = MODE_HOT_WORD;
		showState(0);
		// The callback gets the category type, so the result can be tied to the category that was
		// requested.
		hotWordTask = new HotSearchWordsTask(page, pageSize, type,new MostSearchCallback(SearchActivity.this,type));
		hotWordTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
 
	}
	/**
	 * 设置结果列表是否可以获得焦点
	 * @param focusable true可以,false不可以
	 * */
	void setResultFocusable(boolean focusable) {
		// Both flags are set together so that the grid's focusability also holds in touch mode.
		resultGrid.setFocusableInTouchMode(focusable);
		resultGrid.setFocusable(focusable);
	}
	
	/**
	 * Starts a video search page. needShowLoading is passed to the callback; shouldResetTotalPage
	 * restarts paging from page one and shows the loading state.
	 */
	final void loadVideoData(boolean needShowLoading,final boolean shouldResetTotalPage, final String type,final int filter,final String keyword) { 
		Logger2.d(TAG, "loadVideoData ()");
		// An empty or null keyword does nothing, so mode and currentPage stay unchanged.
		if (!TextUtils.isEmpty(keyword)) {
			mode = MODE_VIDEO;
			if (shouldResetTotalPage) {
				currentPage = 0;
				showState(0);
			}
			// Pre-increment: after a reset currentPage goes from 0 to 1, so the first request is
			// page 1; later calls ask for 2, 3 and so on.
			videoSearchTask = new SearchTask(++currentPage, defaultPageSize, type, keyword,filter,columnType,
					new SearchResultCallback(SearchActivity.this,shouldResetTotalPage,needShowLoading));
			videoSearchTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	} 
 
	/**
	 * Colours the button at index green and all the others white; a negative or out-of-range index
	 * leaves every button white.
	 */
	void highlightNavButton(int index) {
		for (int i = 0; i < navButtons.length; i++) {
			if (i == index) {
				if (navButtons[i] != null)
					navButtons[i].setTextColor(getResources().getColor(R.color.green));
			} else {
				if (navButtons[i] != null) { 
					navButtons[i].setTextColor(getResources().getColor(R.color.white));
				}
			}
		}
	}
	/**
	 * Has no null check, so it is only valid after initViews has filled navButtons.
	 */
	void setNavFocusable(boolean focusable) {
		for (int i = 0,length = navButtons.length; i < length; i++) {
			navButtons[i].setFocusable(focusable);
		}
	} 
	private void initViews() {

		videoFocusImage = (ImageView) this.findViewById(R.id.video_focsu_image);
		navFocusImage = (ImageView) this.findViewById(R.id.search_nav_focsu_image);

		focusHelper = new FocusAnimator();
		focusHelper.setFocusView(navFocusImage);
		focusHelper.setFocusViewVisible(View.INVISIBLE);

		for (int i = 0; i < navButtons.length; i++) {
			navButtons[i] = (OnKeyDownButton) this.findViewById(navIds[i]);
			// On API levels below 11 a selector background is set explicitly on each nav button.
			if(Build.VERSION.SDK_INT < 11) { 
				navButtons[i].setBackgroundResource(R.drawable.item_hollow_selector); 
			}	
		}

		highlightNavButton(selectedNav);

		hotWordList = (ListView) this.findViewById(R.id.search_hot_word_lv);
		resultGrid = (VerticalSmoothGridView) this.findViewById(R.id.search_result_gv);
		resultGrid.setFocusImageView(videoFocusImage,null);
		// The result grid is given three columns.
		resultGrid.setCustomNumColumns(3);

		titleText = (CustomTextView) this.findViewById(R.id.search_title_tv);
		pageNoText = (CustomTextView) this.findViewById(R.id.search_page_no_tv);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) this.findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) this.findViewById(R.id.error_show_tv);
		
		keyBoardLayout = (SearchKeyBoardLinearLayout) this.findViewById(R.id.search_key_board_layout);
	}
	
	/**
	 * 切换显示状态: 0 加载中, 1 显示内容, 3 网络错误, 4 无数据
	 * */
	final void showState(int state) {
		// States: 0 loading, 1 content, 3 network error, 4 no data. State 1 depends on mode, so
		// mode must be set before calling it.
		switch (state) {
		case 0:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			hotWordList.setVisibility(View.GONE);
			resultGrid.setVisibility(View.GONE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			if(mode == MODE_HOT_WORD){
				resultGrid.setVisibility(View.GONE);
				hotWordList.setVisibility(View.VISIBLE);
			}else if(mode == MODE_VIDEO){
				hotWordList.setVisibility(View.GONE);
				resultGrid.setVisibility(View.VISIBLE);
			} 
			break;
		case 3:
			errorLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			hotWordList.setVisibility(View.GONE);
			resultGrid.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.error_net));
			break;
		case 4:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			hotWordList.setVisibility(View.GONE);
			resultGrid.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.search_no_data));
			break;
		// Any other value, including 2, leaves all visibilities unchanged.
		default:
			break;
		}

	} 
	/**
	 * Needs navButtons and the grid from initViews. Each nav button gets its index in its focus
	 * and click listeners.
	 */
	private void bindListeners() {

		for (int i = 0; i < navButtons.length; i++) {
			navButtons[i].setOnFocusChangeListener(new SearchNavFocusListener(this,i));
			navButtons[i].setOnClickListener(new SearchNavClickListener(this,i));
			// Only DPAD_LEFT presses on the nav buttons are routed to the key callback.
			navButtons[i].setOnKeyDownListener(new SearchKeyDownCallback(this),
					new int[] { KeyEvent.KEYCODE_DPAD_LEFT }); 
		} 
		// Initial focus positioning runs 500 ms later, after the layout has had time to be
		// measured.
		new Handler().postDelayed(new FocusPositionTask(this), 500);

		keyBoardLayout.setSearchKeyBoardListener(new SearchKeyBoardCallback(this));
		keyBoardLayout.setSearchKeyRightListener(new SearchKeyListener(this));
		if(Build.VERSION.SDK_INT < 11) {
			resultGrid.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.search_item_padding));
			resultGrid.setSelector(R.drawable.item_selector);
		}
		// The grid handles right-key presses itself but not left-key presses.
		resultGrid.setIsLeftOnKeyDown(false);
		resultGrid.setIsRightOnKeyDown(true);
		
		resultGrid.setOnGridViewItemSelectedListener(new SearchItemSelectListener(this));
		resultGrid.setOnFocusChangeListener(new SearchListFocusListener(this));
		resultGrid.setOnGridViewScrollListener(new SearchListScrollListener(this));
		resultGrid.setOnNavFocusListener(0,new SearchNavKeyListener(this));
		resultGrid.setSearchGridViewHeightAndMoveInstance(this);
		resultGrid.setOnItemClickListener(new SearchItemClickListener(this));
		hotWordList.setOnItemClickListener(new SearchHotWordItemClickListener(this));
		hotWordList.setOnKeyListener(new SearchListKeyListener(this));
	}
	
	/**
	 * Must run after initViews and bindListeners, because loadHotWords calls showState, which uses
	 * the layouts and lists.
	 */
	private void initAdapters() { 
		
		hotWordAdapter = new SearchHotWordAdapter(this); 
		hotWordList.setAdapter(hotWordAdapter); 
		
		resultAdapter = new VideoDetailsRecommendAdapter(this); 
		resultGrid.setAdapter(resultAdapter);
		Intent intent = getIntent();
		keyword = intent.getStringExtra(SEARCH_INTENT_FLAG);
		// This local column type goes to the delayed search runnable. It is separate from the
		// columnType field that loadVideoData sends.
		String columnType = intent.getStringExtra(SEARCH_INTENT_COLUMNTYPE_FLAG);
		if (!TextUtils.isEmpty(keyword)) {
			// With a keyword, the search starts after 500 ms. Without one, page startPage of hot
			// words for the selected category loads at once.
			new Handler().postDelayed(new SearchStarRunnable(SearchActivity.this,columnType), 500);
		} else {
			loadHotWords(startPage, HOT_WORD_PAGE_SIZE, categories[selectedNav]);
		}
	} 
	
	/**
	 * Stops once pageInfo's currentPage is at or past its totalPage. With no pageInfo yet, it
	 * still requests the next page.
	 */
	final void loadNextPage() {
		int currentPage = -1;
		int totalPage = -1;
		if(pageInfo!= null){
			currentPage = Integer.parseInt(pageInfo.currentPage);
			totalPage = Integer.parseInt(pageInfo.totalPage);
			// Example: pageInfo with currentPage "3" and totalPage "3" returns here, so no fourth
			// page is requested.
			if(currentPage >= totalPage) return;
		}
		Logger2.d(TAG, "nextPage : currentPage: " + currentPage + " totalPage: " + totalPage);
		isLoadingMore = true;
		// Neither shows the loading state nor resets paging, so loadVideoData requests page
		// currentPage + 1 for the current category, filter and keyword.
		loadVideoData(false,false,categories[selectedNav],selectedFilter,keyword);
	}

	/**
	 * 用于设置进入以后的焦点坐标
	 * */
	protected void requestInitialFocus() {
		// Focus setup is posted 100 ms later instead of running inside the current call.
		new Handler().postDelayed(new FlyLogoUpdateTask(this), 100); 
	}
	// ----------------------------------------------------------------------
	// life cycle
	// ----------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		// 设置背景图片
		this.loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
		// The order matters: views first, then listeners that use them, then adapters and the
		// first load, which use both.
		initViews();
		bindListeners();
		initAdapters();
		this.application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels only a task that is still running and not already cancelled, then drops the
		// reference so its callback's activity is not held by this field.
		if (videoSearchTask != null && videoSearchTask.getStatus() != AsyncTask.Status.FINISHED && !videoSearchTask.isCancelled()) {
			videoSearchTask.cancel(true);
		}
		videoSearchTask = null;
		
		if (hotWordTask != null && hotWordTask.getStatus() != AsyncTask.Status.FINISHED && !hotWordTask.isCancelled()) {
			hotWordTask.cancel(true);
		}
		hotWordTask = null;
		this.finish();
		this.application.removeActivity(this);
		// The image loader's memory cache is cleared when the screen is destroyed.
		ImageLoaderHelper.clearMemoryCache();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// columnType is reset on every stop, so later searches send null unless it is set again.
		this.columnType = null;
	}
	
	public void showOnFocusEffectFly(boolean shouldRequestFocus,View view) {
		Logger2.d(TAG, "showOnFocusEffectFly()");
		// With shouldRequestFocus the move is delayed 200 ms; otherwise it is still posted and
		// runs after the current message.
		long delay = shouldRequestFocus ? 200L : 0L;
		new Handler().postDelayed(new FocusMoveTask(SearchActivity.this,view), delay);
	}
}
