/*
 * Bottom popup for choosing an episode, with a list of page ranges and a grid of the episodes on
 * the selected page. show wires the listeners, displays the popup and loads the data, taking it
 * from ToolUtils.hashMapDramaPageInfo under cacheKey or fetching it with DramaTask; showPage then
 * slices one page through VideoDetailPager. The listener classes in this package work through its
 * package-private fields: currentPage, selectedPage, totalPages and the two pending flags carry
 * paging state between key, selection and click handling. currentPage is static, so it carries
 * over to the next popup and sets which page show loads first.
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

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.PopupTextAdapter;
import com.obvivex.tv.adapter.VideoDetailSeriesAdapter;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.callback.VideoPlayListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoDetailPager;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourcePageInfo;
import com.obvivex.tv.task.DramaTask;
import com.obvivex.tv.widget.OnKeyDownListView;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailPopup extends PopupWindow {

	Activity activity;
	private View rootView = null;
	VideoPlayListener artsPlayListener;
	/**
	 * Told changeFocus(true) on every selection in either list; may be null, and every caller
	 * checks for that.
	 */
	FocusChangeListener focusListener;
	private ImageView focusImage;
	ImageView focusContentImage;

	OnKeyDownListView artsListView = null;
	OnKeyDownListView dramaListView = null;
	PopupTextAdapter artsAdapter = null;
	private VideoDetailSeriesAdapter dramaAdapter = null;

	private List<String> pageLabels = new ArrayList<>();
	private boolean pagesLoaded = false;

	/**
	 * Shared by all instances; the 1-based page whose episodes are in the grid.
	 */
	static int currentPage = 1;
	/**
	 * Episodes per page, passed to the pager and DramaTask and used to turn a grid row into a
	 * whole-list index.
	 */
	int pageSize = 30;
	VideoDetailPager pager = null;
	private VideoDetailResourcePageInfo resourceInfo;
	int startPage = 1;
	private String sourceType = null;
	String cacheKey;
	VideoDetailInfo videoInfo;
	/**
	 * Armed by a first down press on the grid's last row; the next such press turns the page.
	 * pendingPrevPage works the same way for up on the first row.
	 */
	boolean pendingNextPage = false;
	boolean pendingPrevPage = false;
	private ImageView arrowView;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	VideoDetailResourcePageInfo pageInfo;
	/**
	 * Set by buildPageLabels and used as the upper limit when paging down.
	 */
	int totalPages = 1;
	/**
	 * The 1-based page whose range row is highlighted; it starts at startPage.
	 */
	int selectedPage = 1;

	public VideoDetailPopup(Context context) {
		super(context);
	}

	/**
	 * startPage is the 1-based page whose range row is highlighted when the labels are first
	 * built.
	 */
	public VideoDetailPopup(Activity activity, View contentView, int width,
			int height, int startPage, String sourceType,
			VideoPlayListener dPlayListener, FocusChangeListener focusListener) {
		super(contentView, width, height);

		this.activity = activity;

		this.rootView = contentView;
		this.artsPlayListener = dPlayListener;
		this.focusListener = focusListener;

		this.startPage = startPage;
		this.selectedPage = startPage;
		this.sourceType = sourceType;

		initViews();
	}

	private void initViews() {
		artsListView = (OnKeyDownListView) this.rootView
				.findViewById(R.id.video_details_arts_limit_listview);
		dramaListView = (OnKeyDownListView) this.rootView
				.findViewById(R.id.video_details_arts_drama_listview);
		focusImage = ((ImageView) this.rootView.findViewById(R.id.focsu_image));
		focusContentImage = ((ImageView) this.rootView
				.findViewById(R.id.focsu_content_image));
		loadingLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.error_loading_layout));
		errorLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.error_show_layout));
		arrowView = ((ImageView) this.rootView.findViewById(R.id.arrow));
		artsListView.setBottomArraw(arrowView);
		// Below API 11 the moving focus image is hidden and both lists use a drawable selector
		// instead.
		if (Build.VERSION.SDK_INT < 11) {
			focusImage.setVisibility(View.GONE);
			artsListView.setSelector(R.drawable.xuanji_item_1_selected);
			dramaListView.setSelector(R.drawable.xuanji_item_1_selected);
		}
		dramaListView.setFlyItemViewHeightAndWidth(true);
	}

	/**
	 * 0 shows the loading layout, 1 shows the episode grid, and 3 and 4 both show the error
	 * layout; each of these hides the other two views, and any other value changes nothing.
	 */
	void setState(int state) {
		switch (state) {
		case 0:
			this.errorLayout.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.VISIBLE);
			this.dramaListView.setVisibility(View.GONE);
			break;
		case 1:
			this.errorLayout.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.GONE);
			this.dramaListView.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.errorLayout.setVisibility(View.VISIBLE);
			this.dramaListView.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.GONE);
			break;
		case 4:
			this.loadingLayout.setVisibility(View.GONE);
			this.errorLayout.setVisibility(View.VISIBLE);
			this.dramaListView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Creates both adapters, which showPage fills, so this has to run before any data is shown.
	 */
	private void setupListeners() {
		artsAdapter = new PopupTextAdapter(activity);
		dramaAdapter = new VideoDetailSeriesAdapter(activity, this.sourceType);
		artsListView.setAdapter(artsAdapter);
		artsListView.setFocusImageView(focusImage, null);
		artsListView.setOnKeyListener(new ArtsKeyListener(this));

		artsListView.setOnListViewFocusListener(new ArtsFocusListener(this));

		dramaListView.setAdapter(dramaAdapter);
		dramaListView.setFocusImageView(focusContentImage, null);
		artsListView
				.setOnGridViewItemSelectedListener(new ArtsItemSelectedListener(
						this));
		artsListView.setIsOnFocusFly(false);
		artsListView.setOnListViewFocusListener(new ArtsFlyFocusListener(this));

		dramaListView
				.setOnGridViewItemSelectedListener(new DramaItemSelectedListener(
						this));
		dramaListView.setOnItemClickListener(new DramaItemClickListener(this));
		dramaListView.setOnKeyListener(new DramaKeyListener(this));
		dramaListView.setOnListViewFocusListener(new FocusVisibilityListener(
				this));
	}

	/**
	 * Takes one 1-based page of pageSize items from the pager. Only the first call builds the
	 * range labels, highlights startPage and posts FocusWidthRunnable (guarded by pagesLoaded);
	 * later calls only refill the episode grid.
	 */
	final void showPage(int page, int pageSize) {
		resourceInfo = this.pager.getItems(page, Integer.valueOf(pageSize));

		if (!this.pagesLoaded) {
			buildPageLabels(resourceInfo);
			artsAdapter.setItem(pageLabels);
			artsAdapter.notifyDataSetChanged();
			artsListView.setSelection(startPage - 1);
			artsAdapter.setSelectedItemColor(startPage - 1);
			new Handler().postDelayed(new FocusWidthRunnable(this), 200L);
		}
		dramaAdapter.setItem(resourceInfo.videoDetailResourceInfo);
		dramaAdapter.notifyDataSetChanged();
		dramaListView.setFocusWidthAndheight();
	}

	/**
	 * A cache hit renders at once in the content state. A miss shows the loading state and starts
	 * DramaTask for this page, and PageLoadCallback renders the page when the result arrives.
	 */
	private void loadResources(VideoDetailInfo info, int page, int pageSize,
			String cacheKey) {
		VideoDetailResourcePageInfo resourcePageInfo = ToolUtils.hashMapDramaPageInfo
				.get(cacheKey);

		if (resourcePageInfo != null) {
			this.pageInfo = resourcePageInfo;
			this.pager = new VideoDetailPager(resourcePageInfo);
			setState(1);

			showPage(page, pageSize);
		} else {
			String videoType = VideoTypeCode.getVideoType(info.classId);
			setState(0);

			new DramaTask(activity, videoType, info.id, String.valueOf(page),
					String.valueOf(pageSize), cacheKey, "all",
					new PageLoadCallback(this, cacheKey, page, pageSize))
					.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	/**
	 * Builds one label per page using a fixed 30 rather than pageSize: totalPages 3 with
	 * totalRecords 75 gives "1- 30", "31- 60", "61- 75". When totalRecords is 0, a single
	 * placeholder label is added. Labels are appended, so pagesLoaded keeps this method from
	 * running twice.
	 */
	private void buildPageLabels(VideoDetailResourcePageInfo resourcePageInfo) {
		this.pagesLoaded = true;

		int totalPages = Integer.valueOf(resourcePageInfo.totalPage).intValue();
		int totalRecords = Integer.valueOf(resourcePageInfo.totalrecords)
				.intValue();
		this.totalPages = totalPages;

		if (totalRecords == 0) {
			this.pageLabels.add("暂无期数");
		} else {
			for (int index = 0; index < totalPages; index++)
				if (index == totalPages - 1) {
					this.pageLabels
							.add(String.valueOf(String.valueOf(index * 30 + 1))
									+ "- " + totalRecords);
				} else {
					this.pageLabels
							.add(String.valueOf(String.valueOf(index * 30 + 1))
									+ "- "
									+ String.valueOf((index + 1) * 30));
				}
		}
	}

	/**
	 * The order matters: setupListeners creates the adapters before loadResources can reach
	 * showPage. The popup is anchored at the bottom of the activity view with viewResId and loads
	 * the static currentPage.
	 */
	public void show(VideoDetailInfo videoInfo, String cacheKey, int viewResId) {
		this.cacheKey = cacheKey;
		this.videoInfo = videoInfo;
		setupListeners();
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_back_alpha)));
		setAnimationStyle(R.style.PopupwindowAnimBottom);

		View parentView = this.activity.findViewById(viewResId);
		showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

		loadResources(videoInfo, currentPage, this.pageSize, cacheKey);
	}
}
