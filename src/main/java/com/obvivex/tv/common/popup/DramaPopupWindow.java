/*
 * Bottom popup that lists a video's episodes in pages. It has a range list (such as 1- 30, 31-
 * 60), an episode grid, and two buttons for ascending or descending order. show() creates the
 * adapters and calls requestPage, which uses a cached episode list or starts a DramaTask whose
 * DramaPageCallback caches and pages the result. loadPage fills the grid, and on the first load
 * and after each order change it also rebuilds the range labels. The listener classes in this
 * package read and write this window's package-private fields, such as rangeIndex, currentPage and
 * isAscending, to keep the list, grid and buttons in step.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.PopupTextAdapter;
import com.obvivex.tv.adapter.VideoDetailGridAdapter;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.callback.VideoPlayListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoDetailPager;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;
import com.obvivex.tv.task.DramaTask;
import com.obvivex.tv.widget.OnKeyDownGridView;
import com.obvivex.tv.widget.OnKeyDownListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧集信息PopupWindow，处理剧集翻页功能
 * 
 */
public class DramaPopupWindow extends PopupWindow {

    Activity activity;

    private View contentView;// 显示的内容视图
    private TextView titleText;// 信息标签标题
    private ImageView arrowImage;// 向下的箭头，提示用户可以翻页
    private ImageView focusImage;// 获取焦点的选择效果
    ImageView orderImage;// 升序
    ImageView orderDescImage;// 降序

    private RelativeLayout errorLoadingLayout;// 正在加载
    private RelativeLayout errorShowLayout;// 加载数据错误或者无数据

    OnKeyDownGridView dramaGrid = null;// 剧集列表Grid
    OnKeyDownListView limitList = null;// 范围 - 列表
    /**
     * When false, DramaFocusRunnable highlights the playing range without taking focus. An order
     * change clears it, and DramaSelectionRunnable sets it again.
     */
    boolean focusEnabled = true;// 聚焦到集数
    boolean isAscending = true;// 顺序排列
    private VideoDetailGridAdapter dramaAdapter = null;// 剧集列表适配器
    PopupTextAdapter limitAdapter = null;// 范围 - 列表适配器
    // 适配器需要数据
    private List<String> rangeLabels = new ArrayList<String>();
    /**
     * True once range labels exist for the current order. While it is false, loadPage rebuilds
     * them.
     */
    boolean pageLoaded = false;
    /**
     * 1-based page shown in the grid. It stays 1 until paging or a range selection changes it.
     */
    int currentPage = 1;
    int pageSize = 30;
    int pageCount = 1;
    /**
     * 0-based range-list row that holds the playing episode. The constructor seeds it with its
     * page argument, and DramaFocusRunnable recomputes it.
     */
    int focusPosition = 1;// 默认聚焦位置
    /**
     * 1-based current range. Grid paging keeps it between 1 and pageCount.
     */
    int rangeIndex = 1;// 集数位置
    /**
     * 1-based number of the episode being played, used to find its range.
     */
    int playingEpisode = 0;// 正在播放的集数

    VideoDetailInfo videoInfo;
    VideoDetailPager pageHelper = null;
    VideoPlayListener playCallback;
    FocusChangeListener focusCallback;
    /**
     * Set by the first Down on the grid's last row; paging needs a second Down.
     */
    boolean pendingDown = false;// 默认不加载后面集数
    boolean pendingUp = false;// 默认不加载前面集数
    /**
     * Grid selection recorded at key down; -1 means nothing is recorded.
     */
    int savedPosition = -1;// 默认的焦点位置

    /**
     * Full episode list in the active order. It is given to the pager and to PlayerHelper.
     */
    VideoDetailResourcePageInfo rawPageInfo;
    /**
     * The page currently shown in the grid, as returned by the pager.
     */
    VideoDetailResourcePageInfo resourcePage;
    /**
     * Key of the ascending list in ToolUtils.hashMapDramaPageInfo; the descending list uses this
     * key plus DESCENDING_ORDER.
     */
    String cacheKey;

    public static final String DESCENDING_ORDER = "descending_order";
    static final String TAG = DramaPopupWindow.class.getSimpleName();

    /**
     * 信息面板构造函数
     * 
     * @param context
     *            : TV上下文对象
     * @param contentView
     *            : 布局视图
     * @param width
     *            : 窗口宽度
     * @param height
     *            : 窗口高度
     * @param currentPage
     *            : 当前页号
     * @param playingEpi
     *            : 正在播放集数
     * @param listener
     *            : 播放回调
     * @param focusCallback
     *            : 焦点变化回调
     */
    public DramaPopupWindow(Activity context, View contentView, int width,
	    int height, int currentPage, int playingEpi, VideoPlayListener listener,
	    FocusChangeListener focusCallback) {
	super(contentView, width, height);
	this.activity = context;
	this.contentView = contentView;
	this.playCallback = listener;
	this.focusPosition = currentPage;
	this.rangeIndex = currentPage;
	this.playingEpisode = playingEpi;
	this.focusCallback = focusCallback;
	initViews();
    }

    /**
     * Builds no views and sets no activity, content view or callbacks.
     */
    public DramaPopupWindow(Context context) {
	super(context);
    }

    /**
     * 根据不同的状态显示不同的视图效果
     */
    void showState(int state) {
	// State 2 has no case and changes nothing. States 3 and 4 set the same visibility.
	switch (state) {
	case 0:// 正在加载中
	    errorShowLayout.setVisibility(View.GONE);
	    errorLoadingLayout.setVisibility(View.VISIBLE);
	    dramaGrid.setVisibility(View.GONE);
	    break;
	case 1:// 加载数据成功
	    errorShowLayout.setVisibility(View.GONE);
	    errorLoadingLayout.setVisibility(View.GONE);
	    dramaGrid.setVisibility(View.VISIBLE);
	    break;
	case 3:// 加载数据错误
	    errorShowLayout.setVisibility(View.VISIBLE);
	    dramaGrid.setVisibility(View.GONE);
	    errorLoadingLayout.setVisibility(View.GONE);
	    break;
	case 4:// 没有数据
	    errorLoadingLayout.setVisibility(View.GONE);
	    errorShowLayout.setVisibility(View.VISIBLE);
	    dramaGrid.setVisibility(View.GONE);
	    break;
	}
    }

    /**
     * 加载某一页的所有剧集信息数据
     * 
     * @param pageNum
     *            : 页号，从1开始
     * @param pageSize
     *            : 本页一共需要显示集数
     */
    final void loadPage(int pageNum, int pageSize) {
	// pageHelper must already be set, by requestPage or by DramaPageCallback. pageNum is 1-based.
	resourcePage = pageHelper.getItems(pageNum, pageSize);// 获得当前页的可用信息
	dramaAdapter.setItem(resourcePage.videoDetailResourceInfo);
	dramaAdapter.notifyDataSetChanged();
	dramaGrid.smoothScrollToPosition(0);
	// 页号范围是否加载
	if (!pageLoaded) {
	    // Labels are rebuilt from this page's totals. After 400 ms, DramaFocusRunnable moves the
	    // list highlight to the playing episode's range.
	    buildRangeLabels(resourcePage);
	    limitAdapter.setItem(rangeLabels);
	    limitAdapter.notifyDataSetChanged();
	    // 动态效果
	    new Handler().postDelayed(new DramaFocusRunnable(this), 400);
	}
    }

    /**
     * 获取剧集信息网络数据
     * 
     * @param videoDetailInfo
     *            : 视频详情信息实体
     * @param pageNum
     *            : 页号
     * @param pageSize
     *            : 页码大小
     * @param cacheKey
     *            : 缓存键
     */
    final void requestPage(VideoDetailInfo videoDetailInfo, int pageNum,
	    int pageSize, String cacheKey) {

	VideoDetailResourcePageInfo cachedPage;
	// The cache keeps one list per order, so the lookup key depends on isAscending.
	if (isAscending) {
	    cachedPage = ToolUtils.hashMapDramaPageInfo.get(cacheKey);
	} else {
	    cachedPage = ToolUtils.hashMapDramaPageInfo.get(cacheKey
		    + DESCENDING_ORDER);
	}
	// A cache hit shows the grid at once, with no network call. On a miss the loading view stays
	// until DramaPageCallback reports back.
	if (cachedPage != null) {
	    rawPageInfo = cachedPage;
	    pageHelper = new VideoDetailPager(cachedPage);
	    showState(1);
	    loadPage(pageNum, pageSize);
	} else {
	    showState(0);

	    // With no video info, or with an empty or null classId, no task starts and the loading
	    // view stays shown.
	    if (null != videoDetailInfo && !"".equals(videoDetailInfo.classId)
		    && null != videoDetailInfo.classId) {
		String class_id = VideoTypeCode
			.getVideoType(videoDetailInfo.classId);
		// The callback captures this request's key, page number and size, so the same page is
		// loaded when the result arrives.
		new DramaTask(activity, class_id, videoDetailInfo.id,
			String.valueOf(pageNum), String.valueOf(pageSize),
			cacheKey, "all", new DramaPageCallback(this, cacheKey,
				pageNum, pageSize)).executeAsyncTask(
			ToolUtils.FULL_TASK_EXECUTOR);
	    }
	}
    }

    /**
     * 建立列表中集数范围
     * 
     * @param info
     *            : 分页信息
     */
    private void buildRangeLabels(VideoDetailResourcePageInfo info) {
	rangeLabels.clear();
	pageLoaded = true;
	// totalPage and totalrecords are numeric strings; a non-number throws NumberFormatException.
	int countPage = Integer.valueOf(info.totalPage);
	int totalCount = Integer.valueOf(info.totalrecords);
	// With zero records a single placeholder label is shown, and pageCount keeps its previous
	// value.
	if (totalCount == 0) {
	    rangeLabels.add("暂无集数");
	} else {
	    pageCount = countPage;
	    if (!isAscending) {
		// Descending labels count down. With 65 records, pageSize 30 and 3 pages, they are 65- 36,
		// 35- 6 and 5- 1, and the last range always ends at 1.
		for (int i = 0; i < countPage; i++) {
		    if (i == countPage - 1) {
			rangeLabels.add((totalCount - pageSize * i) + "- " + 1);
		    } else {
			rangeLabels.add((totalCount - pageSize * i) + "- "
				+ (totalCount - (i + 1) * pageSize + 1));
		    }
		}
	    } else {
		// Ascending labels with 65 records and pageSize 30 are 1- 30, 31- 60 and 61- 65, so the
		// last range ends at totalCount.
		for (int i = 0; i < countPage; i++) {
		    if (i == countPage - 1) {
			rangeLabels.add(pageSize * i + 1 + "- " + totalCount);
		    } else {
			rangeLabels.add(pageSize * i + 1 + "- "
				+ (i + 1) * pageSize);
		    }
		}
	    }

	}
    }

    /**
     * 是否是最后一行的序号
     */
    final boolean isInRange(int position, int columns, int gridSize) {
	// Compares row numbers. With 4 columns and 10 items, the last row is (10-1)/4 = 2, so
	// positions 8 and 9 are in it.
	return (gridSize - 1) / columns == position / columns;
    }

    /**
     * 初始化视图
     */
    private void initViews() {

	orderDescImage = (ImageView) contentView
		.findViewById(R.id.video_details_popupwindow_order_desc);
	orderImage = (ImageView) contentView
		.findViewById(R.id.video_details_popupwindow_order);
	titleText = (TextView) contentView
		.findViewById(R.id.video_details_popupwindow_name);
	if (isAscending) {
	    orderImage.setImageResource(R.drawable.details_order_normal);
	    orderDescImage.setImageResource(R.drawable.details_order_desc);
	} else {
	    orderImage.setImageResource(R.drawable.details_order);
	    orderDescImage
		    .setImageResource(R.drawable.details_order_desc_normal);
	}

	errorLoadingLayout = (RelativeLayout) contentView
		.findViewById(R.id.error_loading_layout);
	errorShowLayout = (RelativeLayout) contentView
		.findViewById(R.id.error_show_layout);

	dramaGrid = (OnKeyDownGridView) contentView
		.findViewById(R.id.video_details_drama_gridview);
	limitList = (OnKeyDownListView) contentView
		.findViewById(R.id.video_details_limit_listview);
	limitList.setIsUpdateTextColor(false);
	if (Build.VERSION.SDK_INT < 11) {
	    limitList.setSelector(R.drawable.xuanji_item_1_selected);
	    dramaGrid.setSelector(R.drawable.xuanji_item_1_selected);
	}
	// Each listener holds this window and works on its package-private fields directly.
	dramaGrid.setOnKeyListener(new DramaGridKeyListener(this));
	focusImage = (ImageView) contentView.findViewById(R.id.focsu_image);
	arrowImage = (ImageView) contentView.findViewById(R.id.arrow);
	limitList.setBottomArraw(arrowImage);
	limitList.setOnListViewFocusListener(new DramaFocusChangeListener(this));
	dramaGrid.setIsItemVidewScaleforFocusImageView(false);
	dramaGrid.setScaleEffect(1.0f, 1.0f);
	dramaGrid
		.setOnGridViewItemSelectedListener(new DramaGridSelectedListener(
			this));
	dramaGrid.setOnItemClickListener(new DramaGridClickListener(this));
	dramaGrid.setOnNavFocusListener(0, new DramaNavFocusListener(this));

	limitList
		.setOnGridViewItemSelectedListener(new DramaListSelectedListener(
			this));
	limitList.setOnKeyListener(new DramaListKeyListener(this));
	// One listener instance serves both order buttons and tells them apart by the view it
	// receives.
	DramaOrderKeyListener orderKeyListener = new DramaOrderKeyListener(this);
	orderImage.setOnKeyListener(orderKeyListener);
	orderDescImage.setOnKeyListener(orderKeyListener);
	limitList.setOnItemClickListener(new DramaLimitItemClickListener(this));
    }

    /**
     * 是否是第一行的序号
     */
    final boolean isInFirstRow(int position, int columns) {
	// With 4 columns, positions 0 to 3 are the first row.
	return position < columns;
    }

    /**
     * 适配器准备
     */
    private void setupAdapters() {
	// 集数
	dramaAdapter = new VideoDetailGridAdapter(activity, playingEpisode);
	// The adapters are made in show(), not in the constructor, so loadPage can only work once
	// show() has run.
	dramaGrid.setAdapter(dramaAdapter);
	// 范围
	limitAdapter = new PopupTextAdapter(activity);
	limitList.setAdapter(limitAdapter);

	dramaGrid.setFocusImageView(focusImage, null);
	limitList.setFocusImageView(focusImage, null);
    }

    /**
     * 设置升序按钮获得焦点
     */
    public void setOrderImagesFoucs() {
	// Makes both buttons focusable, focuses the ascending button and shows it pressed. The
	// descending image is left as it is.
	if (orderImage != null && orderDescImage != null) {
	    orderImage.setFocusable(true);
	    orderImage.setFocusableInTouchMode(true);
	    orderImage.requestFocus();// 获取焦点
	    orderDescImage.setFocusable(true);
	    orderDescImage.setFocusableInTouchMode(true);
	    orderImage.setImageResource(R.drawable.details_order_press);
	}
    }

    /**
     * anchorId must name a view in the activity; the popup is placed at the bottom with that view
     * as parent. The title is set from the video info, and then the current page is requested.
     */
    public void show(VideoDetailInfo videoDetailInfo, String cachedKey,
	    int anchorId) {
	this.cacheKey = cachedKey;
	this.videoInfo = videoDetailInfo;
	setupAdapters();
	setFocusable(true);
	setOutsideTouchable(true);
	setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(
		R.color.bg_back_alpha)));
	setAnimationStyle(R.style.PopupwindowAnimBottom);
	showAtLocation((View) activity.findViewById(anchorId), Gravity.BOTTOM, 0, 0);
	if (videoDetailInfo != null && titleText != null) {
	    titleText.setText(videoDetailInfo.title);
	}
	// This uses the currentPage field, which is still 1 unless paging has changed it. The
	// constructor's page argument only seeds rangeIndex and focusPosition.
	requestPage(videoDetailInfo, currentPage, pageSize, cacheKey);
    }
}
