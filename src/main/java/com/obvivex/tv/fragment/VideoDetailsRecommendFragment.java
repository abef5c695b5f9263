/*
 * Shows a grid of recommended videos on the video details screen and opens the one chosen.
 * onCreateView takes the host activity and its shared focus image and builds the views.
 * loadRecommend then either reuses the activity's cached recommendBasePageInfo or requests page 1
 * of 12 items. setLoadState switches between the loading, grid, network-error and no-data panels.
 * Visibility and default focus are delayed through mHandler messages, and grid events go to
 * listener objects that are given this fragment.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.SearchActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.adapter.VideoRecommendListAdapter;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.task.ChannelFeatureVideoTask2;
import com.obvivex.tv.task.GetRecommendItiTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.obvivex.tv.widget.VerticalSmoothGridView;

public class VideoDetailsRecommendFragment extends BaseFragment {

	/**
	 * Codes for mHandler: setUserVisibleHint posts MSG_USER_VISIBLE and setListViewDefaultFocus
	 * posts MSG_SET_FOCUS.
	 */
	static final int MSG_USER_VISIBLE = 192;
	static final int MSG_SET_FOCUS = 191;

	LayoutInflater inflater;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorTextView;
	VerticalSmoothGridView gridView;
	VideoRecommendListAdapter adapter;

	int num;
	DirectionKeyListener focusInter;
	int focusedPosition = 0;
	/**
	 * Pixel offset read from the details_rel_recommend_list_effect_y dimension in initAdapter.
	 */
	int effectY = 0;

	float downX = 0;
	float downY = 0;
	float lastX = 0;
	float lastY = 0;

	private ImageView focusImageView;

	VideoDetailsActivity activity;
	private VideoDetailInfo videoDetailInfo;

	public static final int  GET_HOT_PALY_DATA = 193;

	public Handler mHandler = new RecommendHandler(this);

	protected boolean dataLoaded = false;

	/**
	 * States are 0 loading, 1 grid, 3 network error and 4 no data; any other value changes
	 * nothing. The method returns early while the activity or any of the views is still null, for
	 * example before onCreateView.
	 */
	void setLoadState(int state) {

		if (activity == null || errorLayout == null || gridView == null || loadingLayout == null
				|| errorTextView == null) {
			return;
		}

		switch (state) {
		case 0:
			errorLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			// The activity reads isRecommendLoaded; it is set to true once the grid is shown.
			activity.isRecommendLoaded = true;
			gridView.setVisibility(View.VISIBLE);
			break;
		case 3:
			loadingLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorTextView.setVisibility(View.VISIBLE);
			// The error text is made focusable, and UP from it leads to
			// video_details_recommend_btn; states 3 and 4 differ only in the message shown.
			errorTextView.setFocusable(true);
			errorTextView.setFocusableInTouchMode(true);
			errorTextView.setText(activity.getResources().getString(
					R.string.error_net));
			errorTextView.setNextFocusUpId(R.id.video_details_recommend_btn);
			break;
		case 4:
			loadingLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorTextView.setVisibility(View.VISIBLE);
			errorTextView.setFocusable(true);
			errorTextView.setFocusableInTouchMode(true);
			errorTextView.setText(activity.getResources().getString(
					R.string.no_data));
			errorTextView.setNextFocusUpId(R.id.video_details_recommend_btn);
			break;
		default:
			break;
		}
	}

	/**
	 * Both branches finish the current activity after starting the next one. A classId such as
	 * "12" sends the whole info to VideoDetailsActivity under video_base_info. A null info does
	 * nothing, and activity must already be set.
	 */
	void jumpToDetail(VideoBasePageInfo.VideoBaseInfo info) {

		if (info == null) {
			return;
		}
		// 分类标签如果为空或者“null”则跳转到搜索页
		if (info.classId == null || "".equals(info.classId)|| "null".equals(info.classId)) {
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			intent.putExtra("search", info.title);
			startActivity(intent);
			activity.finish();
			return;
		}

		Intent intent = new Intent(getActivity(),
				VideoDetailsActivity.class);
		intent.putExtra("video_base_info", info);
		this.startActivity(intent);
		activity.finish();
	}

	/**
	 * Does nothing while the grid is empty or its first child has no holder tag; otherwise the fly
	 * image takes the size of that child's logo.
	 */
	protected void adjustFlyImage() {
		if (gridView.getChildCount() > 0) {
			MediaItemViewHolder tag = (MediaItemViewHolder) gridView
					.getChildAt(0).getTag();
			if (tag != null) {
				gridView.setFlyWidthAndHeight(tag.logo);
			}
		}
	}

	/**
	 * Needs gridView from initViews, so onCreateView calls it after initViews; the grid shares the
	 * activity's focus image.
	 */
	private void initAdapter() {
		if (activity == null) {
			return;
		}

		adapter = new VideoRecommendListAdapter(activity);
		gridView.setAdapter(adapter);
		gridView.setFocusImageView(focusImageView, null);
		effectY = activity.getResources().getDimensionPixelSize(
				R.dimen.details_rel_recommend_list_effect_y);

	}

	/**
	 * In the fragment lifecycle this runs after onCreateView, so activity is normally set by now.
	 * num defaults to 0 when there are no arguments.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (activity != null) {
			videoDetailInfo = activity.videoDetailInfo;
		}
		num = getArguments() != null ? getArguments().getInt(
				"num") : 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.video_details_recommend_fragment,
				container, false);

		this.inflater = inflater;
		// The host must be a VideoDetailsActivity or this cast fails. focusImageView is read here
		// because initAdapter uses it.
		activity = (VideoDetailsActivity) getActivity();
		focusImageView = activity.focusImageView;
		initViews(root);
		initAdapter();
		bindListeners();
		return root;
	}

	private void initViews(View root) {
		loadingLayout = (RelativeLayout) root
				.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) root
				.findViewById(R.id.error_show_layout);
		errorTextView = (CustomTextView) root.findViewById(R.id.error_show_tv);
		gridView = (VerticalSmoothGridView) root
				.findViewById(R.id.video_detail_recommend_gridview);
		setGridViewFocus(false);
	}

	private void bindListeners() {
		gridView.setOnGridViewItemSelectedListener(new RecommendItemSelectListener(this));
		gridView.setOnItemClickListener(new RecommendItemClickListener(this));
		gridView.setOnTouchListener(new RecommendTouchListener(this));
		gridView.setOnNavFocusListener(num, new RecommendKeyListener(this));
	}

	public void setGridViewFocus(boolean enable) {
		if (gridView != null) {
			gridView.setFocusable(enable);
			gridView.setFocusableInTouchMode(enable);
		}
	}

	/**
	 * Enables grid focus now and posts MSG_SET_FOCUS 800 ms later. Removing any pending message
	 * first means repeated calls lead to one delivery, timed from the last call.
	 */
	public void setListViewDefaultFocus() {
		setGridViewFocus(true);
		mHandler.removeMessages(MSG_SET_FOCUS);
		mHandler.sendEmptyMessageDelayed(MSG_SET_FOCUS, 800);
	}

	/**
	 * 加载推荐页面的数据：
	 * 1.推荐的videoBasePageInfo为空，则通过接口请求相关推荐 2.推荐的videoBasePageInfo不为空，但是总页数为零，则显示为“暂无信息”
	 * 3.推荐的videoBasePageInfo不为空，且有数据，则直接显示推荐信息
	 */
	final void loadRecommend() {

		// The loading panel goes up first. It stays while a request runs, and it also stays when
		// there is neither cached data nor videoDetailInfo.
		setLoadState(0);
		if (activity == null) {
			// Covers a call made before onCreateView; getActivity() must then return a
			// VideoDetailsActivity.
			activity = (VideoDetailsActivity) getActivity();
		}
		if (activity.recommendBasePageInfo != null) {
			int totalpage = 0;
			// A null or non-numeric totalPage counts as 0. For example, "3" shows the cached
			// videoBaseInfo with state 1, while "0", "" or null show state 4.
			try {
				totalpage = Integer
						.parseInt(activity.recommendBasePageInfo.totalPage);
			} catch (Exception e) {
				totalpage = 0;
			}
			if (totalpage <= 0) {
				loadingLayout.setVisibility(View.VISIBLE);
				setLoadState(4);
			} else {
				adapter.setItem(activity.recommendBasePageInfo.videoBaseInfo);
				setLoadState(1);
			}
				
			return;
		}

		if (videoDetailInfo != null) {
			// Requests page 1 with 12 items for this video's id, with the type that VideoTypeCode
			// derives from its classId. RecommendPageCallback receives the result.
			final String videoType = VideoTypeCode
					.getVideoType(videoDetailInfo.classId);
			GetRecommendItiTask task = new GetRecommendItiTask(getActivity(),
					videoType, String.valueOf(1),
					String.valueOf(12), videoDetailInfo.id,
					new RecommendPageCallback(this), null);
			task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}

	}

	/**
	 * 获取热门播放
	 */
	final void loadHotPlay() {

		// videoDetailInfo must be non-null here, because it is read without a check. The request
		// asks for page 1 of 30 hot-play items of the same type and reports to
		// RecommendPageRetryCallback.
		String videoType = VideoTypeCode.getVideoType(videoDetailInfo.classId);
		final ChannelFeatureVideoTask2 task2 = new ChannelFeatureVideoTask2(
				getActivity(), videoType,
				"热门播放", String.valueOf(1), "30",
				new RecommendPageRetryCallback(this));
		task2.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public static Fragment newInstance(int num, DirectionKeyListener listener) {
		final VideoDetailsRecommendFragment f = new VideoDetailsRecommendFragment();
		f.setOnFocusInter(listener);
		final Bundle bundle = new Bundle();
		bundle.putInt("num", num);

		f.setArguments(bundle);

		return f;
	}

	public void setOnFocusInter(DirectionKeyListener focusInter) {
		this.focusInter = focusInter;
	}

	/**
	 * Acts only while dataLoaded is false. It posts MSG_USER_VISIBLE 500 ms later and first
	 * removes any pending one, so quick visibility changes leave a single message.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && !dataLoaded) {
			mHandler.removeMessages(MSG_USER_VISIBLE);
			mHandler.sendEmptyMessageDelayed(MSG_USER_VISIBLE, 500);
		}
	}
}
