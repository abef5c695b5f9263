/*
 * Shows a paged grid of news or sports videos for one feature, with an optional second-level menu
 * that slides in on the left. newInstance stores the title, icon, source type, feature name and
 * the two shared focus images. onCreateView then binds the views, and onActivityCreated wires the
 * grid listeners, starts the feature-menu request and creates the adapter. applyFeatureResult
 * takes the feature tree and decides between a plain four-column grid and the sliding menu.
 * loadPage fills the grid either from pageCache or through a NewsListTask. pageInfo, pageNumber
 * and the view state are package-visible, and the fragment is handed to every listener, task and
 * callback class it creates.
 */
package com.obvivex.tv.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.HotNewsAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.HotNewsOrSportsTask;
import com.obvivex.tv.task.ChannelFeatureTask;
import com.obvivex.tv.task.NewsListTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.LeftMenuSportLinearLayout;
import com.obvivex.tv.widget.VerticalSmoothGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ChannelHotNewsOrSportsFragment extends BaseFragment {

	/**
	 * Set from getActivity() in onCreateView. Every resource, layout and animation lookup in this
	 * class goes through it, so none of them may run before the view is created.
	 */
	Activity context;

	private HotNewsOrSportsTask loadTask;
	private NewsListTask newsTask;

	private View topLine;
	private ImageView topIcon;
	private CustomTextView titleText;
	private CustomTextView titleText2;
	private View shortLine;
	CustomTextView pageText;

	VerticalSmoothGridView gridView;
	LeftMenuSportLinearLayout leftMenu;
	ImageView leftFocusImage;
	private ImageView rightFocusImage;

	HotNewsAdapter adapter;
	boolean loadingMore;

	/**
	 * Holds the page currently shown. loadNextPage compares its currentPage with totalPage, and a
	 * cached refresh copies into it instead of replacing it when it already exists.
	 */
	VideoBasePageInfo pageInfo; // for next load more
	String totalRecords;

	/**
	 * Page size passed to every NewsListTask request.
	 */
	public static final int PAGE_SIZE = 24;
	int pageCount;
	private int iconResId;
	private String title;
	String sourceType;
	String featureName = "";
	String categoryId = "";
	String subCategoryId = "";
	/**
	 * loadPage resets this to 0 on refresh and pre-increments it before each request, so the first
	 * request after a refresh asks for page 1.
	 */
	private int pageNumber = 1;
	List<FeatureSecTagInfo> featureList = null; // 二级菜单
	List<NewsVideoInfo> newsVideos;
	int selectedIndex = 0; // 一级菜单选中的位置
	private RelativeLayout emptyLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	/**
	 * Keyed by categoryId followed directly by subCategoryId; for example "12" and "7" give "127".
	 * loadPage consults it only when refreshing.
	 */
	Map<String, VideoBasePageInfo> pageCache = new HashMap<String, VideoBasePageInfo>();
	StringBuffer cacheKeyBuffer = null;
	/**
	 * Set by applyFeatureResult when the matched feature has no sub-menu. A cached refresh then
	 * selects item 0 and requests focus after a delay.
	 */
	boolean autoFocusFirst = false;
	LinearLayout promptLayout;
	Handler handler = new ChannelHotNewsHandler(this);

	/**
	 * Switches between the loading layout (0), the grid (1), the network-error text (3) and the
	 * no-data text (4); any other value leaves visibility unchanged. Only state 1 pulls focus into
	 * the grid, and only when sourceType is "news".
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
			if ("news".equals(sourceType)) {
				gridView.requestFocus();
			}
			break;
		case 3:
			errorLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(context.getResources().getString(
					R.string.error_net));
			break;
		case 4:
			emptyLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText
					.setText(context.getResources().getString(R.string.no_data));
			break;

		default:
			break;
		}
	}

	/**
	 * Factory that stores the arguments through setResource before the fragment is attached, so
	 * bindViews can read them later.
	 */
	public static Fragment newInstance(String title, int imgResId,
			String sourceType, String featureName, ImageView leftFocus,
			ImageView rightFocus) {
		ChannelHotNewsOrSportsFragment fragment = new ChannelHotNewsOrSportsFragment();
		fragment.setResource(title, imgResId, sourceType, featureName,
				leftFocus, rightFocus);
		return fragment;
	}

	/**
	 * 替换二级菜单为左移动
	 * 
	 * @param featureInfo
	 */
	void applyFeatureResult(FeatureTagInfo featureInfo) {
		featureList = featureInfo.featureContents;

		if (featureList != null) {
			FeatureSecTagInfo secTagInfo = null;
			// Picks the first entry whose name_zh equals featureName and skips null entries. When
			// nothing matches, only the cascade listener below is installed.
			for (FeatureSecTagInfo tagInfo : featureList) {
				if (tagInfo != null && featureName.equals(tagInfo.name_zh)) {
					secTagInfo = tagInfo;
					break;
				}
			}

			leftMenu.setOnMenuSelectedLintener(new HotNewsCascadeSelectListener(
					this));

			if (secTagInfo != null) {
				if (secTagInfo.featureSecContents == null
						|| secTagInfo.featureSecContents.size() <= 0) {
					// With no sub-contents the left menu stays hidden and the grid switches to
					// four columns. Any pending message 0 is removed first so only one is queued,
					// and the new one carries obj true after 800 ms.
					autoFocusFirst = true;
					gridView.setNumColumns(4);
					handler.removeMessages(0);
					Message msg = handler.obtainMessage(0);
					msg.obj = true;
					handler.sendMessageDelayed(msg, 800);
					gridView.requestFocus();
					return;
				}
				// Otherwise the parent menu is shown and slides in with push_left_in.
				// HotNewsShowTask runs 300 ms later on a fresh Handler, not the field one, so
				// removeMessages(0) cannot cancel it.
				leftMenu.setParentFeatureVisible(View.VISIBLE);
				Animation translate = AnimationUtils.loadAnimation(context,
						R.anim.push_left_in);
				leftMenu.startAnimation(translate);
				Handler handler = new Handler();
				handler.postDelayed(new HotNewsShowTask(this), 300);
				leftMenu.setFocusImageView(leftFocusImage);
				leftMenu.setParentMenuData(secTagInfo.featureSecContents);
				leftMenu.setOnChildRightListener(new HotNewsChildRightListener(
						this));
			}
		}

		return;
	}

	/**
	 * Shows "1/N" for a positive total, with an empty or null total counted as 0. For example,
	 * "57" gives "1/57" and "0" clears the text.
	 */
	void updatePageText(String total) {
		int totalNum = Integer.parseInt(TextUtils.isEmpty(total) ? "0" : total);
		if (totalNum > 0) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("1").append("/").append(totalNum);
			pageText.setText(buffer.toString());
		} else {
			pageText.setText("");
		}
	}

	/**
	 * A refresh resets the page counter and shows the loading layout. A refresh whose category
	 * pair is in pageCache is served from the cache with no request; every other call starts a
	 * NewsListTask for the next page.
	 */
	final void loadPage(boolean isRefresh, String type, String categoryName,
			String categoryId, String subCategoryId) {
		if (isRefresh) {
			pageNumber = 0;
			setViewState(0);
		}

		cacheKeyBuffer = new StringBuffer();
		cacheKeyBuffer.append(categoryId).append(subCategoryId);
		// Load-more calls never read the cache; they always go to the network.
		if (isRefresh
				&& pageCache.containsKey(cacheKeyBuffer.toString())) {
			VideoBasePageInfo infoBase = pageCache.get(cacheKeyBuffer
					.toString());
			// Copying field by field reuses the existing pageInfo and its hotVideoInfo list, so
			// newsVideos and the adapter, which are given that list, keep pointing at the same
			// object.
			if (pageInfo != null) {
				pageInfo.currentPage = infoBase.currentPage;
				pageInfo.pageSize = infoBase.pageSize;
				pageInfo.totalPage = infoBase.totalPage;
				pageInfo.totalrecords = infoBase.totalrecords;
				pageInfo.hotVideoInfo.clear();
				pageInfo.hotVideoInfo.addAll(infoBase.hotVideoInfo);
			} else {
				pageInfo = new VideoBasePageInfo();
				pageInfo.currentPage = infoBase.currentPage;
				pageInfo.hotVideoInfo.addAll(infoBase.hotVideoInfo);
				pageInfo.pageSize = infoBase.pageSize;
				pageInfo.totalPage = infoBase.totalPage;
				pageInfo.totalrecords = infoBase.totalrecords;
			}
			totalRecords = infoBase.totalrecords;
			// Set to 1 so that a following load-more, which pre-increments, asks for page 2.
			pageNumber = 1;
			updatePageText(totalRecords);
			if (pageInfo != null && pageInfo.hotVideoInfo != null
					&& pageInfo.hotVideoInfo.size() > 0) {

				newsVideos = pageInfo.hotVideoInfo;

				if (isRefresh) {
					// Grid focus is switched off while the adapter data is swapped, and
					// HotNewsFocusEnableTask is posted 500 ms later.
					gridView.setFocusable(false);
					gridView.setFocusableInTouchMode(false);
				}
				adapter.setData(newsVideos);
				adapter.notifyDataSetChanged();
				if (isRefresh) {
					Handler handler = new Handler();
					handler.postDelayed(new HotNewsFocusEnableTask(this), 500);
				}

				setViewState(1);
				if (autoFocusFirst && isRefresh) {
					gridView.setSelection(0);
					new Handler().postDelayed(new HotNewsRequestFocusTask(this),
							1000);
				}
			} else {
				// A cached page with no videos shows the no-data message.
				setViewState(4);
			}
		} else {
			// After a refresh reset to 0, ++pageNumber requests page 1; during load-more it
			// requests the page after the last one.
			newsTask = new NewsListTask(context, ++pageNumber, PAGE_SIZE,
					type, categoryName, categoryId, subCategoryId,
					new HotNewsPageBackCallback(this, isRefresh));
			newsTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}

	}

	/**
	 * Runs HotNewsFlyTask 100 ms later on a new Handler for the calling thread's looper.
	 */
	final void scheduleDelayedLoad() {
		Handler handler = new Handler();
		handler.postDelayed(new HotNewsFlyTask(this), 100);
	}

	/**
	 * Fixes the grid height to LayoutUtils' item height, then slides the grid right by xMargin
	 * pixels over 500 ms. fillAfter keeps the drawn offset, but a TranslateAnimation does not move
	 * the view's layout bounds.
	 */
	private void animateGridOpen(int xMargin) {
		// set the height
		int height = LayoutUtils.getGridViewItemHeight(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		gridView.setLayoutParams(lp);

		Animation anim = new TranslateAnimation(0.0f, xMargin, 0.0f, 0.0f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		anim.setFillEnabled(true);
		anim.setAnimationListener(new HotNewsGridEndAnimationListener(this));
		gridView.startAnimation(anim);
	}

	private void bindViews(View parent) {
		topLine = parent.findViewById(R.id.top_line);
		topIcon = (ImageView) parent.findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView) parent.findViewById(R.id.top_title_tv);
		titleText2 = (CustomTextView) parent.findViewById(R.id.top_title_tv1);
		shortLine = parent.findViewById(R.id.top_short_line);
		pageText = (CustomTextView) parent.findViewById(R.id.top_right_tv);

		gridView = (VerticalSmoothGridView) parent
				.findViewById(R.id.news_or_sports_gv);
		// Distance handed to the grid's setMoveInstance, taken from the grid height dimension.
		int MoveInstance = getResources().getDimensionPixelSize(
				R.dimen.news_sports_gridview_height);
		gridView.setMoveInstance(MoveInstance);

		leftMenu = (LeftMenuSportLinearLayout) parent
				.findViewById(R.id.channel_hot_news_leftMenu_one);

		promptLayout = (LinearLayout) parent
				.findViewById(R.id.channel_hot_news_left_prompt);

		leftMenu.setRecChannelValue(featureName);
		
		// For this one feature name, the grid gets explicit margins and a fixed height from
		// dimension resources instead of the values in the layout file.
		if("足球".equals(featureName)){
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT));
			params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.sport_gridview_margin_right);
			params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.channel_content_margin_left);
			params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.news_sports_gridview_margin_top);
			params.height =  context.getResources().getDimensionPixelSize(R.dimen.news_sports_gridview_height);
			gridView.setLayoutParams(params);
		}
		
		emptyLayout = (RelativeLayout) parent
				.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) parent
				.findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) parent.findViewById(R.id.error_show_tv);

		// Icon and title come from setResource, which newInstance calls before the view exists.
		topIcon.setImageResource(iconResId);
		titleText.setText(title);

	}

	private void bindListeners() {
		gridView.setOnGridViewScrollListener(new HotNewsScrollListener(this));
		gridView.setOnItemClickListener(new HotNewsItemClickListener(this));
		gridView.setFocusImageView(rightFocusImage, null);
		gridView.setOnGridViewItemSelectedListener(new HotNewsItemSelectedListener(this));
		gridView.setOnFocusChangeListener(new HotNewsFocusChangeListener(this));
		gridView.setOnNavFocusListener(0, new HotNewsKeyListener(this));
	}

	/**
	 * Mirror of animateGridOpen: it hides the left focus image and slides the grid left by
	 * xMargin. Both animations start from offset 0.
	 */
	private void animateGridClose(int xMargin) {
		leftFocusImage.setVisibility(View.INVISIBLE);
		Animation anim = new TranslateAnimation(0.0f, -xMargin, 0.0f, 0.0f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		anim.setFillEnabled(true);
		anim.setAnimationListener(new HotNewsGridStartAnimationListener(this));
		gridView.startAnimation(anim);
	}

	private void setupAdapter() {
		adapter = new HotNewsAdapter(context);
		gridView.setAdapter(adapter);
	}

	/**
	 * Loads another page when nothing has been loaded yet or when currentPage is below totalPage,
	 * both parsed as integers. For example, "2" of "3" loads and "3" of "3" does not.
	 */
	final void loadNextPage() {
		Logger2.d("nextPage");
		if (pageInfo == null || Integer.parseInt(pageInfo.currentPage) < Integer.parseInt(pageInfo.totalPage)) {
			loadingMore = true;
			loadPage(false, sourceType, featureName, categoryId, subCategoryId);
		}
	}

	public void setResource(String title, int imgResId, String sourceType,
			String featureName, ImageView leftFocus, ImageView rightFocus) {
		this.title = title;
		this.iconResId = imgResId;
		this.sourceType = sourceType;
		this.featureName = featureName;
		this.leftFocusImage = leftFocus;
		this.rightFocusImage = rightFocus;
	}

	/**
	 * Requests the feature tree for "all" on the shared executor and hands the result to
	 * HotNewsFeatureBackCallback.
	 */
	protected void loadMenu() {
		ChannelFeatureTask task = new ChannelFeatureTask("all",
				new HotNewsFeatureBackCallback(this));
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleText2.setVisibility(View.VISIBLE);
		shortLine.setVisibility(View.VISIBLE);
		topLine.setVisibility(View.INVISIBLE);
		titleText2.setText(featureName);

		// Listeners are bound before the menu request starts, and the adapter is created right
		// after the request is started.
		bindListeners();
		loadMenu();
		setupAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.channel_hot_news_or_sports_fragment, container, false);

		context = getActivity();

		bindViews(view);

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancels loadTask only while it is still running, then releases the image loader's memory
		// cache.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED && !loadTask.isCancelled()) {
			loadTask.cancel(true);
		}
		loadTask = null;

		ImageLoaderHelper.clearMemoryCache();
	}
}
