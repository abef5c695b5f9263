/*
 * Shows a TV screen that filters music videos by four category lists (area, artist, sort, tag)
 * above a result grid. On create it fills each list from the category cache in MVMainActivity,
 * adding "全部" at the front of each, then requests the first page with all four ids empty.
 * loadMusicList joins the four ids into a cache key, serves a first page from pageCache when one
 * exists, and otherwise starts MvFilterTask with a callback built from this activity. Paging
 * state, filter ids and selected indexes are fields with package access, and every listener and
 * callback object is built with a reference to this activity.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MvFilterAdapter;
import com.obvivex.tv.adapter.MvGridAdapter;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.MVCategoryInfo;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.MvFilterTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MVFilterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MV筛选页面
 * 
 * @ClassName: MVFilterActivity
 * 
 */
public class MVFilterActivity extends BaseActivity implements
		View.OnFocusChangeListener {

	static final String									TAG					= MVFilterActivity.class
																					.getSimpleName();
	GridView									gridView;
	private CustomTextView								pageNumText;
	private RelativeLayout								loadingLayout, errorLayout,
			gridLayout;
	private CustomTextView								errorText;
	/** 动画操作类 */
	protected AnimationBuilder							animHelper;
	/** 背景图片 */
	ImageView											backgroundView;
	/** MV分类List */
	private List<MVCategoryInfo>						categoryInfos		= null;
	private static final int							REQUEST_CODE		= 1001;
	MVFilterListView									areaListView,
			artistListView, sortListView, tagListView;
	/** MV筛选Adapter */
	MvFilterAdapter										areaAdapter, artistAdapter,
			sortAdapter, tagAdapter;
	private MvGridAdapter								musicGridAdapter;
	/** MV布局显示模式 */
	protected int										mode;
	/** 加载更多 */
	protected boolean									isLoadingMore;
	/** 按键移动的焦点View */
	View												focusedView;
	/** 首位按左标识的View */
	ImageView											arrowView;
	/** MV分页Bean */
	VideoBasePageInfo									pageInfo			= null;
	/**
	 * Number of items requested per page from MvFilterTask.
	 */
	private static final int							PAGE_SIZE			= 18;
	/**
	 * Items bound to the grid; a cached first page clears it and refills it from the cached page's
	 * musicsInfo.
	 */
	ArrayList<MusicInfo>								musicList			= new ArrayList<MusicInfo>();
	/** 缓存MV分页数据Map */
	Map<String, VideoBasePageInfo>						pageCache			= new HashMap<String, VideoBasePageInfo>();
	/** MV分页缓存Map键值 */
	String												cacheKey			= "";
	/** 当前请求第几页数据 */
	int													currentPage			= 1;
	/**
	 * The four filter ids start empty, so the request made from onCreate passes four empty ids and
	 * produces an empty cache key.
	 */
	String												areaId				= "";
	String												artistId			= "";
	String												sortId				= "";
	String												tagId				= "";
	/**
	 * Indexes start at 0, which is the position of the "全部" entry that fillFilterTags puts first
	 * in each list.
	 */
	int													selectedAreaIndex	= 0;
	int													selectedArtistIndex	= 0;
	int													selectedSortIndex	= 0;
	int													selectedTagIndex	= 0;
	/** 更新IMG Handler */
	private Handler										handler				= new MVFilterBackgroundHandler(
																					this);
	Bitmap												backgroundBitmap;
	/**
	 * Name lists built by fillFilterTags, each holding the category tags after a leading "全部".
	 */
	List<String>										areaNames			= null;
	List<String>										artistNames			= null;
	List<String>										sortNames			= null;
	List<String>										tagNames			= null;

	/** 从start起截取最多10条数据，列表为空时返回null */
	public ArrayList<MusicInfo> getDataLists(ArrayList<MusicInfo> list,
			int start) {
		// Returns null for a null or empty list, otherwise a copy of up to 10 items; e.g. size 25
		// and start 20 gives end 30 clamped to 25, so 5 items. A start above the size makes
		// subList throw IndexOutOfBoundsException.
		ArrayList<MusicInfo> listss = null;
		if (list != null) {
			if (list.size() > 0) {
				int all = list.size();
				int end = start + 10;
				if (end > all) {
					end = all;
				}
				listss = new ArrayList<MusicInfo>();
				listss.addAll(list.subList(start, end));
			}
		}
		return listss;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mv_filter_activity);
		/* "分类"数据 */
		categoryInfos = MVMainActivity.mvFilterTagsListCache;
		animHelper = new AnimationBuilder();
		initViews();
		loadBackground(backgroundView, R.drawable.mv_bg);
		BackgroundManager bgManager = new BackgroundManager();
		bgManager.checkBgUpdate(
				this,
				handler,
				ToolUtils.getSharedPreferences(this,
						"image.background.url"));
		// First load: onCreate is true, so a cached page for the empty key is reused, otherwise
		// the loading view shows and page 1 is fetched.
		loadMusicList(areaId, artistId, sortId, tagId, true);
	}

	/** 更新视图状态 */
	void updateViewState(int state) {
		// State 0 shows loading, 1 shows the grid, 3 shows the network error text, 4 shows the
		// no-data text; 2 and any other value change nothing.
		switch (state) {
		case 0: // 加载中
			gridLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1: // 正常显示
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			gridLayout.setVisibility(View.VISIBLE);
			break;
		case 3: // 网络故障
			gridLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.error_net));
			// A total of -1 clears the page indicator rather than showing "1/-1".
			updatePageIndicator(0, -1);
			break;
		case 4:// 未获取到数据
			gridLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.no_data));
			updatePageIndicator(0, -1);
			break;
		default:
			break;
		}
	}

	/**
	 * 位置指示器，总数不大于0时清空
	 * 
	 * @param position
	 *            当前位置（从0开始）
	 * @param total
	 *            总数
	 */
	final void updatePageIndicator(int position, int total) {
		StringBuffer buffer = new StringBuffer();
		/* 显示从1开始的位置 */
		int target = position + 1;
		buffer.append(target).append("/").append(total);
		// The text is built first but only shown for a positive total; e.g. position 0 and total
		// 36 shows "1/36".
		if (total <= 0) {
			pageNumText.setText(null);
		} else {
			pageNumText.setText(buffer.toString());
		}
	}

	/**
	 * 网格失去焦点时的缩放动画
	 * 
	 * @param v
	 */
	void scaleUp(View v) {
		animHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		v.startAnimation(animHelper.createAnimation());
	}

	/**
	 * 网格获得焦点时的缩放动画
	 * 
	 * @param v
	 */
	final void scaleDown(View v) {
		animHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		v.startAnimation(animHelper.createAnimation());
	}

	/**
	 * 加载视频列表
	 */
	final void loadMusicList(String areaId, String artistId, String sortId,
			String tagId, final boolean onCreate) {
		StringBuffer sb = new StringBuffer();
		// Key is the plain concatenation of the four ids, e.g. "5", "", "", "" gives "5".
		sb.append(areaId).append(artistId).append(sortId).append(tagId);
		final String key = sb.toString();
		cacheKey = key;
		// The cache is used only for a first load; paging (onCreate false) always goes to the
		// task.
		if (pageCache.containsKey(key) && onCreate) {
			pageInfo = pageCache.get(key);
			currentPage = 1;
			musicList.clear();
			musicList.addAll(pageCache.get(key).musicsInfo);
			setGridData(musicList);
			updateViewState(1);
			// Parse failures are swallowed, leaving currentPage at 1 and the indicator as it was.
			try {
				updatePageIndicator(0,
						Integer.parseInt(pageCache.get(key).totalrecords));
				currentPage = Integer.parseInt(pageInfo.currentPage);
			} catch (Exception e) {
			}
		} else {
			if (onCreate) {
				currentPage = 1;
				updateViewState(0);
			} else {
				// Paging moves currentPage forward before the request, so the task is asked for
				// the next page number.
				currentPage++;
			}
			// The callback receives the onCreate flag and the key computed for this request.
			new MvFilterTask(this, areaId, artistId, sortId, tagId,
					currentPage, PAGE_SIZE, new MVFilterDataCallback(this,
							onCreate, key)) // 列表页面
					.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	void setGridData(List<MusicInfo> gridData) {
		musicGridAdapter.setData(gridData);
	}

	/**
	 * 获得布局对象
	 */
	private void initViews() {
		backgroundView = (ImageView) findViewById(R.id.base_bg_iv);
		arrowView = (ImageView) findViewById(R.id.mv_filter_activity_arrow);
		// Each of the four lists gets the same three hooks: item click, line key handling, and
		// this activity as focus listener.
		areaListView = (MVFilterListView) findViewById(R.id.mv_filter_area_listview);
		areaListView.setOnItemClickListener(new MVFilterTabItemClickListener(
				this));
		areaListView.setOnMVLineKeyListener(new MVFilterFocusKeyListener(this));
		areaListView.setOnFocusChangeListener(this);
		artistListView = (MVFilterListView) findViewById(R.id.mv_filter_artist_listview);
		artistListView.setOnItemClickListener(new MVFilterTabItemClickListener(
				this));
		artistListView.setOnMVLineKeyListener(new MVFilterFocusKeyListener(
				this));
		artistListView.setOnFocusChangeListener(this);
		sortListView = (MVFilterListView) findViewById(R.id.mv_filter_videosort_listview);
		sortListView.setOnItemClickListener(new MVFilterTabItemClickListener(
				this));
		sortListView.setOnMVLineKeyListener(new MVFilterFocusKeyListener(this));
		sortListView.setOnFocusChangeListener(this);
		tagListView = (MVFilterListView) findViewById(R.id.mv_filter_videotag_listview);
		tagListView.setOnItemClickListener(new MVFilterTabItemClickListener(
				this));
		tagListView.setOnMVLineKeyListener(new MVFilterFocusKeyListener(this));
		tagListView.setOnFocusChangeListener(this);
		pageNumText = (CustomTextView) findViewById(R.id.mv_filter_activity_pagenum);
		gridView = (GridView) findViewById(R.id.mv_filter_activity_gridview);
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);
		gridLayout = (RelativeLayout) findViewById(R.id.mv_filter_activity_gvlayout);
		// Views must be looked up first because the listeners and adapters attach to them, and
		// initAdapters ends by filling the lists.
		initGridListeners();
		initAdapters();
	}

	/** 初始化监听器 */
	private void initGridListeners() {
		gridView.setOnItemSelectedListener(new MVFilterItemSelectedListener(
				this));
		gridView.setOnFocusChangeListener(this);
		gridView.setOnItemClickListener(new MVFilterItemClickListener(this));
		gridView.setOnScrollListener(new MVFilterScrollListener(this));
	}

	/** 初始化适配器 */
	private void initAdapters() {
		areaAdapter = new MvFilterAdapter(this);
		areaAdapter
				.setOnMVRadioListviewItemListener(new MVFilterAreaClickListener(
						this));
		areaListView.setAdapter(areaAdapter);
		artistAdapter = new MvFilterAdapter(this);
		artistAdapter
				.setOnMVRadioListviewItemListener(new MVFilterArtistClickListener(
						this));
		artistListView.setAdapter(artistAdapter);
		sortAdapter = new MvFilterAdapter(this);
		sortAdapter
				.setOnMVRadioListviewItemListener(new MVFilterSortClickListener(
						this));
		sortListView.setAdapter(sortAdapter);
		tagAdapter = new MvFilterAdapter(this);
		tagAdapter
				.setOnMVRadioListviewItemListener(new MVFilterTagClickListener(
						this));
		tagListView.setAdapter(tagAdapter);
		// The grid adapter starts empty; setGridData fills it once data arrives.
		musicGridAdapter = new MvGridAdapter(this);
		gridView.setAdapter(musicGridAdapter);
		fillFilterTags();
	}

	/**
	 * 加载下一页
	 */
	final void loadNextPage() {
		try {
			// Stops when the current page has reached the total, e.g. "3" and "3"; a null pageInfo
			// or unparsable numbers fall through and a load is attempted.
			if (pageInfo != null
					&& (Integer.parseInt(pageInfo.currentPage) >= Integer
							.parseInt(pageInfo.totalPage))) {
				return;
			}
		} catch (Exception e) {
		}
		// Set before the request starts.
		isLoadingMore = true;
		loadMusicList(areaId, artistId, sortId, tagId, false);
	}

	/**
	 * 解析"分类"数据
	 */
	private void fillFilterTags() {
		areaNames = new ArrayList<String>();
		artistNames = new ArrayList<String>();
		sortNames = new ArrayList<String>();
		tagNames = new ArrayList<String>();
		areaNames.addAll(categoryInfos.get(0).tagList);
		// "全部" is inserted after copying, so list position n matches tagList index n-1 and
		// position 0 stands for no chosen tag.
		areaNames.add(0, "全部");
		areaAdapter.setItems(areaNames);
		artistNames.addAll(categoryInfos.get(1).tagList);
		artistNames.add(0, "全部");
		artistAdapter.setItems(artistNames);
		sortNames.addAll(categoryInfos.get(2).tagList);
		sortNames.add(0, "全部");
		sortAdapter.setItems(sortNames);
		tagNames.addAll(categoryInfos.get(3).tagList);
		tagNames.add(0, "全部");
		tagAdapter.setItems(tagNames);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
		/* 清除内存缓存 */
		ImageLoaderHelper.clearMemoryCache();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A list shows the hollow selector only while it has focus and a transparent one
		// otherwise; the grid instead scales the remembered focusedView.
		if (hasFocus) {
			if (v == areaListView) {
				areaListView
						.setSelector(R.drawable.hollow_selected_1);
			} else if (v == artistListView) {
				artistListView
						.setSelector(R.drawable.hollow_selected_1);
			} else if (v == sortListView) {
				sortListView
						.setSelector(R.drawable.hollow_selected_1);
			} else if (v == tagListView) {
				tagListView
						.setSelector(R.drawable.hollow_selected_1);
			} else if (v == gridView) {
				if (focusedView != null) {
					scaleDown(focusedView);
				}
			}
		} else {
			if (v == areaListView) {
				areaListView.setSelector(R.color.transparent);
			} else if (v == artistListView) {
				artistListView.setSelector(R.color.transparent);
			} else if (v == sortListView) {
				sortListView.setSelector(R.color.transparent);
			} else if (v == tagListView) {
				tagListView.setSelector(R.color.transparent);
			} else if (v == gridView) {
				if (focusedView != null) {
					scaleUp(focusedView);
					gridView.setSelection(-1);// 不设置，会出现没有获取焦点的item跟着放大
					try {
						// When the grid loses focus the indicator resets to position 1 of the
						// total records; a null pageInfo or unparsable total is swallowed.
						updatePageIndicator(0,
								Integer.parseInt(pageInfo.totalrecords));
					} catch (Exception e) {
					}
				}
			}
		}
	}
}
