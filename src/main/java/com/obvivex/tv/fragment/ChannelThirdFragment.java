/*
 * Shows a given VideoBasePageInfo in a six-column grid, with a title bar, a position counter and
 * loading and error overlays. newInstance stores the page and views through setSourceInfo, which
 * must come first because onCreateView's initViews reads title, iconRes and focusImage.
 * onActivityCreated then creates the adapter, shows the loading overlay and calls startLoad(true).
 * startLoad redraws any held page and posts loadContent, which is empty here. onPageLoaded merges
 * later results into pageInfo and switches the overlays through setViewState.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.adapter.VideoDetailsRecommendAdapter2;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.VerticalSmoothGridView;

public class ChannelThirdFragment extends BaseFragment implements View.OnFocusChangeListener {

	protected static final int PAGE_SIZE = 30;

	protected int pageNumber = 0;
	protected int pageOffset = 0;
	
	private String title;
	protected int iconRes;
	protected String sourceTag;
	protected String sourceLabel;
	ImageView focusImage;
	boolean focusShown;
	protected int retryCount;
	protected boolean loadingMore;

	protected ChannelActivity activity;
	protected VerticalSmoothGridView gridView;
	protected FeatureTagInfo channel;
	protected VideoBasePageInfo pageInfo;
	protected VideoDetailsRecommendAdapter2 adapter;
	protected CustomTextView pageCounter;
	protected int tabIndex;

	private CustomTextView titleText;
	private ImageView titleIcon;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	
	protected void loadContent() {
		
	}
	
	/**
	 * Shows the one-based position over totalrecords: selecting index 4 with totalrecords "30"
	 * shows "5/30". With no page it is blank.
	 */
	protected void updatePageCounter(int resetIndex) {
		if (pageInfo == null) {
			pageCounter.setText("");
		} else {
			StringBuffer numInfo = new StringBuffer();
			numInfo.append(resetIndex + 1).append("/").append(pageInfo.totalrecords);
			pageCounter.setText(numInfo.toString());
		}
	}
	
	protected void onPageLoaded(String type, boolean reset, VideoBasePageInfo data) {
		if (data != null) {
			// totalPage must be a numeric string, or parseInt throws NumberFormatException; "0"
			// shows the no-data overlay.
			if (Integer.parseInt(data.totalPage) == 0) {
				setViewState(4);
			} else {
				setViewState(1);
				// When a page is already held, new items are appended to it whether or not reset
				// is set. reset only moves the selection back to the first item.
				if (this.pageInfo != null) {
					this.pageInfo.videoBaseInfo.addAll(data.videoBaseInfo);
					this.pageInfo.currentPage = data.currentPage;
				} else {
					this.pageInfo = data;
				}
				if (reset) {
					gridView.setSelection(0);
				}
				adapter.setItem(this.pageInfo.videoBaseInfo);
				adapter.notifyDataSetChanged();
				setViewState(1);
			}
		} else {
			// A failed reset load shows the network error; a failed append passes 5, which matches
			// no case in setViewState.
			if (reset) {
				setViewState(3);
			} else {
				setViewState(5);
			}
		}
	}
	
	/**
	 * reset first zeroes pageNumber, but when a page is held it is then overwritten with the
	 * parsed currentPage. It returns true only when reset is set and a page is held, after the
	 * page has been drawn.
	 */
	protected boolean refreshPage(boolean reset) {
		if (reset) {
			pageNumber = 0;
		}
		if ((pageInfo != null) && (reset)) {
			pageNumber = Integer.parseInt(pageInfo.currentPage);
			gridView.setSelection(0);
			adapter.setItem(pageInfo.videoBaseInfo);
			adapter.notifyDataSetChanged();
			setViewState(1);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 0 shows the loading overlay, 1 the grid, 3 the network error and 4 no data. Any other value
	 * leaves visibility unchanged.
	 */
	protected void setViewState(int type) {
		switch (type) {
		case 0:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.INVISIBLE);
			break;
		case 1:
			errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			break;	
		case 3:
			errorLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.INVISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(this.activity.getResources().getString(R.string.error_net));
			loadingLayout.setVisibility(View.GONE);
			break;
		case 4:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(this.activity.getResources().getString(R.string.no_data));
			gridView.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	void openDetail(VideoBaseInfo videoBaseInfo) {
		if (videoBaseInfo != null) {
			// Without a classId only the no_data toast appears, so the details screen never
			// receives such an item.
			if (videoBaseInfo.classId == null || "".equals(videoBaseInfo.classId)) {
				ToastUtil.toastLong(activity, getResources().getString(R.string.no_data));
			} else {
				Intent intent = new Intent(getActivity(),
						VideoDetailsActivity.class);
				intent.putExtra("video_base_info", videoBaseInfo);
				startActivity(intent);
			}
		}
	}

	protected void initViews(View v) {
		titleText = (CustomTextView) v.findViewById(R.id.top_title_tv);
		titleIcon = (ImageView) v.findViewById(R.id.top_icon_iv);
		titleText.setText(title);
		titleIcon.setImageResource(iconRes);
		loadingLayout = (RelativeLayout) v.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) v.findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) v.findViewById(R.id.error_show_tv);
		
		pageCounter = (CustomTextView) v.findViewById(R.id.top_right_tv);
		pageCounter.setText("");
		gridView = (VerticalSmoothGridView) v.findViewById(R.id.channel_feature_gridview);
		// Both column settings are given the same value, 6; keep them equal when changing the grid
		// width.
		gridView.setNumColumns(6);
		gridView.setFocusImageView(focusImage, null);
		gridView.setCustomNumColumns(6);
		gridView.setGridViewHeightAndMoveInstance(activity);
		// Below API 11 the grid uses a drawable selector in place of the focus image.
		if (android.os.Build.VERSION.SDK_INT < 11) {
			gridView.setSelector(R.drawable.chose);
		}
		gridView.setOnGridViewItemSelectedListener(new VerticalSmoothGridView.OnGridViewItemSelectedListener() {
			
			@Override
			public void getPosition(int position) {
				focusImage.setVisibility(View.VISIBLE);
				VideoBaseInfo videoBaseInfo = (VideoBaseInfo) adapter.getItem(position);
				if (videoBaseInfo != null) {
					updatePageCounter(position);
					// Index 1 gets the animated mask instead of the focus image. Indexes 0, 2 and
					// above stop the animator and restore focusImage, and only index 0 enables the
					// scroll bar.
					if (position == 0) {
						gridView.stopStartAnimator();
						gridView.setFocusImageView(focusImage, null);
						gridView.setVerticalScrollBarEnabled(true);
						gridView.changedHeightView(255);
					}else if (position == 2) {
						gridView.stopStartAnimator();
						gridView.setFocusImageView(focusImage, null);
						gridView.setVerticalScrollBarEnabled(false);
						gridView.changedHeightView(255);
					}else if (position > 2) {
						gridView.stopStartAnimator();
						gridView.setFocusImageView(focusImage, null);
						gridView.setVerticalScrollBarEnabled(false);
						gridView.changedHeightView(255);
					}else if (position == 1) {
						gridView.changedHeightView(255);
						gridView.startAnimator();
						gridView.setFocusImageView(null, gridView.animationMask);
						gridView.setVerticalScrollBarEnabled(true);
					}
				} else {
					// A selected slot with no item resets the counter to "1/total".
					updatePageCounter(0);
				}
			}
		});
		// Scrolling is handed to the shared ImageLoaderHelper together with ThirdScrollListener.
		gridView.setOnGridViewScrollListener(ImageLoaderHelper.newInstance(), new ThirdScrollListener(this));
		gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					focusImage.setVisibility(View.VISIBLE);
				}
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				VideoBaseInfo videoBaseInfo = (VideoBaseInfo) adapter
						.getItem(position);
				if (videoBaseInfo != null) {
					try {
						if (videoBaseInfo.classId != null
								&& !"".equals(videoBaseInfo.classId)) {
							openDetail(videoBaseInfo);
						} else {
							ToastUtil.toastLong(activity, getResources().getString(R.string.no_data));
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	protected void startLoad(boolean reset) {
		boolean isSucceed = refreshPage(reset);
		// new Handler() binds to the calling thread's looper; loadContent runs 100 ms later
		// whether or not refreshPage succeeded.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadContent();
			}
		}, 100);
		// When the held page was redrawn, a reset puts the counter back on the first item and
		// clears the loading-more flag.
		if (isSucceed) {
			if (reset) {
				updatePageCounter(0);
			}
			loadingMore = false;
		}
	}
	
	private void initAdapter() {
		adapter = new VideoDetailsRecommendAdapter2(this.activity);
		gridView.setAdapter(adapter);
		// The loading overlay is shown before startLoad, which switches to the grid only when a
		// page is already held.
		setViewState(0);
		startLoad(true);
	}
	
	public static Fragment newInstance(VideoBasePageInfo pageInfo, String title, int iconRes, String sourceTag, ImageView focusImage, final String sourceLabel) {
		ChannelThirdFragment fragment = new ChannelThirdFragment();
		fragment.setSourceInfo(pageInfo, title, iconRes, sourceTag, focusImage, sourceLabel);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be a ChannelActivity or this cast throws ClassCastException; setViewState
		// later reads its resources.
		activity = (ChannelActivity) getActivity();
		View view = inflater.inflate(R.layout.channel_third_fragment, container, false);
		initViews(view);
		return view;
	}

	/**
	 * The grid registers its own focus listener in initViews, so this one does nothing.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	public void setSourceInfo(VideoBasePageInfo pageInfo, String title, int iconRes, String sourceTag, ImageView focusImage, final String sourceLabel) {
		this.pageInfo = pageInfo;
		this.title = title;
		this.iconRes = iconRes;
		this.sourceTag = sourceTag;
		this.focusImage = focusImage;
		this.sourceLabel = sourceLabel;
	}
}
