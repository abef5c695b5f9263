/*
 * Shows info-and-entertainment videos in a three-column grid next to a left category menu, loading
 * 30 items per page through InfoAndJoyTask. newInstance stores the title, icon, type code, focus
 * images and tag through setSourceInfo. onCreateView binds the views and grid listeners, and
 * onActivityCreated creates the adapter and starts the category request. loadPage resets paging on
 * refresh and always goes to the network, with no page cache, and loadNextPage continues with
 * typeCode and subType. The listener, runnable and callback classes receive the fragment and share
 * its package-visible fields, such as pageInfo, loadingMore and the handler.
 */
package com.obvivex.tv.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.HotNewsAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.ChannelFeatureTask;
import com.obvivex.tv.task.InfoAndJoyTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.LeftMenuLinearLayout;
import com.obvivex.tv.widget.VerticalSmoothGridView;

import java.util.List;

public class ChannelInfoAndJoyFragment extends BaseFragment {
	
	/**
	 * Tag for Logger2 output.
	 */
	static final String TAG = ChannelInfoAndJoyFragment.class.getSimpleName(); 

	public final static int LOAD_VIDEO_BY_TAG = 18; // 根据标签加载void

	/**
	 * Same value as the error case in setViewState.
	 */
	private static final int STATE_ERROR = 3;

	private ChannelFeatureTask categoryTask;
	private InfoAndJoyTask videoTask;

	private CustomTextView titleText;
	private ImageView iconView;
	private CustomTextView countText;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	private RelativeLayout emptyLayout;
	
    private String titleValue;
	private int iconResId;
   
    private ImageView focusLeft;
    private ImageView focusRight;

	VerticalSmoothGridView gridView;
	LeftMenuLinearLayout leftMenu;
	/**
	 * Set by loadNextPage before it starts a follow-on request.
	 */
	boolean loadingMore;

	VideoBasePageInfo pageInfo; // for next load more

	/**
	 * Reset to 0 on refresh and pre-incremented for each request, so a refresh asks for page 1 and
	 * each later load asks for the next page.
	 */
	private int pageNumber = 0;
	int spanCount;

	
	/**
	 * Filled from setSourceInfo's imageUrl argument and sent as the request type by loadNextPage.
	 */
	String typeCode;
	String subType;
	String sourceTag;

	int currentIndex = 0;
	String selectedTag; // 标签选择的位置

	List<NewsVideoInfo> newsVideos;

	HotNewsAdapter adapter;

	Handler handler = new InfoJoyHandler(this);

	/**
	 * Uses the same states as the other channel views: 0 loading, 1 grid, 3 network error, 4 no
	 * data. The error texts are set only while getActivity() is non-null, because it returns null
	 * once the fragment is detached.
	 */
	void setViewState(int viewState) {
		switch (viewState) {
		case 0:
			errorLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			break;
		case 3:
			gridView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			if (getActivity() != null) {
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(getActivity().getResources().getString(
						R.string.error_net));
			}
			break;
		case 4:
			emptyLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			if (getActivity() != null) {
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(getActivity().getResources().getString(
						R.string.no_data));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing when the grid has not been bound yet.
	 */
	void setGridFocusable(boolean focusAble) {
		if (gridView != null) {
			gridView.setFocusable(focusAble);
			gridView.setFocusableInTouchMode(focusAble);
		}
	}

	/**
	 * Every call starts a new InfoAndJoyTask with page size 30 and passes isRefresh to
	 * InfoJoyPageCallback. videoTask always holds the most recent task.
	 */
	final void loadPage(boolean isRefresh, String type, String categoryId,
			boolean isClick) {
		if (isRefresh) {
			pageNumber = 0;
			setViewState(0);
		}
		videoTask = new InfoAndJoyTask(null, String.valueOf(++pageNumber),
				String.valueOf(30), type, categoryId, isClick,
				new InfoJoyPageCallback(this, isRefresh));
		videoTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	private void setupGrid() {
		leftMenu.setOnMenuSelectedLintener(new InfoJoyLeftMenuListener(this));

		adapter = new HotNewsAdapter(getActivity());
		gridView.setAdapter(adapter);

		// The grid starts with three columns and no focus; setGridFocusable switches focus back
		// on.
		gridView.setNumColumns(3);
		setGridFocusable(false);
	}

	/**
	 * Runs InfoJoyLogoRunnable 100 ms later on a new Handler, so the field handler's queue is not
	 * involved.
	 */
	final void scheduleDelayedLoad() {
		Handler handler = new Handler();
		handler.postDelayed(new InfoJoyLogoRunnable(this), 100);
	}

	/** 事件监听 */
	private void bindListeners() {
		gridView.setOnNavFocusListener(0, new InfoJoyKeyListener(
				this));
		gridView.setOnGridViewItemSelectedListener(new InfoJoyItemSelectedListener(
				this));
		gridView.setOnFocusChangeListener(new InfoJoyFocusChangeListener(this));
		gridView.setOnItemClickListener(new InfoJoyItemClickListener(this));
		gridView.setOnGridViewScrollListener(new InfoJoyScrollListener(this));
	}

	final void loadNextPage() {
		Logger2.d(TAG, "nextPage()");
		// For example, currentPage "4" with totalPage "5" loads page 5, while "5" of "5" does
		// nothing. A missing pageInfo always loads.
		if (pageInfo == null || Integer.parseInt(pageInfo.currentPage) < Integer.parseInt(pageInfo.totalPage)) {
			loadingMore = true;
			loadPage(false, typeCode, subType, false);
		}
	}

	public static Fragment newInstance(String title, int resId, String imageUrl,
			ImageView topImage, ImageView bottomImage, String featureId) {
		ChannelInfoAndJoyFragment fragment = new ChannelInfoAndJoyFragment();
		fragment.setSourceInfo(title, resId, imageUrl, topImage, bottomImage,
				featureId);
		return fragment;
	}

	/**
	 * Reads focusLeft, focusRight, titleValue and iconResId, so setSourceInfo must run before the
	 * view is created.
	 */
	protected void setupViews(View parent) {
		leftMenu = (LeftMenuLinearLayout) parent.findViewById(R.id.left_menu_layout);
		leftMenu.setFocusImageView(focusLeft);
		leftMenu.isShowSearchLayout(View.GONE);
		leftMenu.isShowFilterLayout(View.INVISIBLE);

		titleText = (CustomTextView) parent.findViewById(R.id.top_title_tv);
		iconView = (ImageView) parent.findViewById(R.id.top_icon_iv);
		countText = (CustomTextView) parent.findViewById(R.id.top_right_tv);

		titleText.setText(titleValue);
		iconView.setImageResource(iconResId);

		emptyLayout = (RelativeLayout) parent.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) parent.findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) parent.findViewById(R.id.error_show_tv);

		gridView = (VerticalSmoothGridView) parent.findViewById(R.id.info_and_joy_gv);
		int MoveInstance = getResources().getDimensionPixelSize(R.dimen.news_sports_gridview_height);
		gridView.setMoveInstance(MoveInstance);
		// Below API 11 the grid gets explicit horizontal spacing and a selector drawable.
		if(Build.VERSION.SDK_INT < 11){
			gridView.setHorizontalSpacing(getActivity().getResources().getDimensionPixelSize(R.dimen.channel_item_padding));
			gridView.setSelector(R.drawable.frame_selected);
		}
		gridView.setFocusImageView(focusRight, null);
		// Auto focus on both edges is turned off for this grid.
		gridView.setLeftAutoFocus(false);
		gridView.setRightAutoFocus(false);
	}
	
	public void getFeatureCategory() {
		categoryTask = new ChannelFeatureTask("all", new InfoJoyMenuDataCallback(this));
		categoryTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Shows position+1 over the raw total text; for example, position 4 and "120" give "5/120". An
	 * empty total, or one that parses to 0 or less, clears the text.
	 */
	public void initCount( int position, String total ) {
        int totalNum = Integer.parseInt(TextUtils.isEmpty(total) ? "0" : total);
		if (totalNum > 0) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(position + 1).append("/").append(total);
			countText.setText(buffer.toString());
		} else {
			countText.setText(null);
		}
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupGrid();
		getFeatureCategory();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout_ attributes get no container to apply
		// against.
		View view = inflater.inflate(R.layout.channel_info_and_joy_fragment,
				null);

		setupViews(view);
		bindListeners();

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Each task is cancelled only while still running and is then dropped, before the image
		// memory cache is cleared.
		if (categoryTask != null
				&& categoryTask.getStatus() != AsyncTask.Status.FINISHED
				&& !categoryTask.isCancelled()) {
			categoryTask.cancel(true);
		}
		categoryTask = null;

		if (videoTask != null && videoTask.getStatus() != AsyncTask.Status.FINISHED
				&& !videoTask.isCancelled()) {
			videoTask.cancel(true);
		}
		videoTask = null;

		ImageLoaderHelper.clearMemoryCache();
	}
	
    /**
     * The imageUrl argument is stored as typeCode and featureId as sourceTag.
     */
    public void setSourceInfo(String title, int resId, String imageUrl,
			ImageView topImage, ImageView bottomImage, String featureId) {
		titleValue = title;
		iconResId = resId;
		typeCode = imageUrl;
		focusLeft = topImage;
		focusRight = bottomImage;
		sourceTag = featureId;
	}
}
