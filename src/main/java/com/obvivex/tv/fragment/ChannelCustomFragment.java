/*
 * Shows the results of saved custom filter number filterIndex. loadFilter reads five filter values
 * and their item ids from shared preferences, then sets the title and the column type. loadPage
 * requests pages of PAGE_SIZE items through ChannelFilterTask, and onPageLoaded appends each
 * result to videoInfo and to the adapter. showState switches between the loading, list,
 * network-error and no-data views by a numeric code. setupViews must run first, because loadFilter
 * and showState use the views it finds.
 */
package com.obvivex.tv.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.adapter.VideoDetailsRecommendAdapter2;
import com.obvivex.tv.common.popup.CategoryFilterPopup;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.ChannelFilterTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.VerticalSmoothGridView;

/**
 *  自定义第filterIndex个频道内容 
 */
public class ChannelCustomFragment extends BaseFragment implements View.OnFocusChangeListener {
	
	/**
	 * Chooses which saved custom filter loadFilter reads from shared preferences.
	 */
	private int filterIndex;
	private int iconRes;
	private String title;
	ImageView focusImage;

	protected int pageIndex;
	protected boolean loadingMore;
	protected static final int PAGE_SIZE = 30;
	protected VerticalSmoothGridView gridView;
	protected VideoDetailsRecommendAdapter2 adapter;
	protected ChannelActivity activity;
	protected VideoBasePageInfo videoInfo;
	protected FeatureTagInfo channelInfo;
	protected String columnType;
	/**
	 * Five values from preferences. loadPage sends entries 4, 1, 3 and 2, while the column type
	 * comes from the saved item ids instead.
	 */
	private String[] filterValues;
	private RelativeLayout loadingLayout, errorLayout;
	private CustomTextView errorText, titleText, pageIndicator;
	private ImageView iconView;
	protected int columns = 0,pageCount;
	boolean focusable;
	/**
	 * Holds the last requested page. It is pre-incremented by loadPage and rolled back by one when
	 * a load fails.
	 */
	protected int requestPage = 0;
	
	void openVideoDetails(VideoBaseInfo info) {
		if (info != null) {
			// Any non-null, non-empty classId opens details, and other items only show the no-data
			// toast.
			if (info.classId != null && !"".equals(info.classId)) {
				Intent intent = new Intent(this.getActivity(), VideoDetailsActivity.class);
				intent.putExtra("video_base_info", info);
				startActivity(intent);
			} else {
				ToastUtil.toastLong(activity, this.getResources().getString(R.string.no_data));
			}
		}
	}

	private void loadPage(String columnType, boolean isRefresh) {
		// The request always uses the columnType field. The parameter is only forwarded to
		// ChannelCustomBackCallback with isRefresh.
		new ChannelFilterTask(this.getActivity(), this.columnType, 
				String.valueOf(++requestPage), String.valueOf(PAGE_SIZE), this.filterValues[4], this.filterValues[1], this.filterValues[3],this.filterValues[2],
				new ChannelCustomBackCallback(this, columnType, isRefresh))
		.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * loadFilter must come first because it sets columnType and filterValues, which loadPage
	 * reads. State 0 shows the loading view until the first page of results arrives.
	 */
	private void initData() {
		this.loadFilter(this.filterIndex);
		this.adapter = new VideoDetailsRecommendAdapter2(this.activity);
		this.gridView.setAdapter(adapter);
		this.showState(0);
		this.loadPage("", true);
	}

	private void loadFilter(int index) {
		this.filterValues = new String[5];
		this.filterValues = ToolUtils.getCustomFilterSharedPreferences(this.getActivity(), index, filterValues);
		int[] ids = new int[5];
		ids = ToolUtils.getCustomFilterItemSharedPreferences(activity, index, ids);
		// ids[0] indexes CategoryFilterPopup.columnTypes, so the saved id must be a valid index
		// into that array.
		this.columnType = CategoryFilterPopup.columnTypes[ids[0]];
		StringBuffer buffer = new StringBuffer();
		boolean hasValue = false;
		// Skips null, blank and "全部" values and adds two spaces after each kept value. For
		// example, ["", "A", "全部", null, "B"] gives "A  B  ". The title changes only when at least
		// one value is kept.
		for(String value:filterValues){
			if(null!=value&&!"".equals(value.trim())&&!"全部".equals(value)){
				hasValue = true;
				buffer.append(value).append("  ");
			}
		}
		if(hasValue)titleText.setText(buffer.toString());
	}

	public static Fragment newInstance(int iconRes, ImageView cover, int index) {
		ChannelCustomFragment contents = new ChannelCustomFragment();
		contents.setSourceInfo(iconRes, cover, index);
		return contents;
	}

	protected void loadNextPage() {
		// Needs a loaded videoInfo. For example, currentPage "2" with totalPage "5" sets
		// loadingMore and requests page 3.
		if (Integer.parseInt(this.videoInfo.currentPage) < Integer.parseInt(this.videoInfo.totalPage)) {
			loadingMore = true;
			this.loadPage("", false);
		}
	}

	protected void updatePageIndicator(int selection) {
		if (this.videoInfo == null) {
			this.pageIndicator.setText("");
		} else {
			StringBuffer buffer = new StringBuffer();
			// Shows a 1-based position over the total record count. For example, selection 0 with
			// 120 records gives "1/120".
			buffer.append(selection + 1).append("/").append(this.videoInfo.totalrecords);
			this.pageIndicator.setText(buffer.toString());
		}
	}

	protected void onPageLoaded(String columnType, boolean isRefresh, VideoBasePageInfo info) {
		if (info != null) {
			// A totalPage of "0" shows no data and returns before videoInfo is set.
			if(Integer.parseInt(info.totalPage)==0) {
				this.showState(4);
				return;
			}
			this.showState(1);
			// Later pages are appended and only currentPage is copied, while the first response is
			// kept as it arrives.
			if (this.videoInfo != null) {
				this.videoInfo.videoBaseInfo.addAll(info.videoBaseInfo);
				this.videoInfo.currentPage = info.currentPage;
			} else
				this.videoInfo = info;
			if (isRefresh) {
				this.gridView.setSelection(0);
			}
			adapter.setItem(this.videoInfo.videoBaseInfo);
			adapter.notifyDataSetChanged();
			this.showState(1);
		} else {
			// Undoes the pre-increment so that the next attempt requests the same page. A failed
			// refresh shows the network error, while code 5 matches no case in showState and
			// leaves the views as they are.
			if (this.requestPage > 0) this.requestPage--;
			if(isRefresh) {
				this.showState(3);
			} else
				this.showState(5);
		}
	}

	protected boolean refreshList(boolean isRefresh) {
		boolean effective = true;
		// A refresh with loaded data re-shows it from the first item. requestPage is set to the
		// page already loaded, so the next request continues after it. The method returns true
		// only in that case and always returns false when isRefresh is false.
		if(isRefresh) this.requestPage = 0;
		if(this.videoInfo != null&&isRefresh) {
			this.requestPage = Integer.parseInt(this.videoInfo.currentPage);
			this.gridView.setSelection(0);
			adapter.setItem(this.videoInfo.videoBaseInfo);
			adapter.notifyDataSetChanged();
			this.showState(1);
		} else {
			effective = false;
		}
		return effective;
	}
	
	protected void delayedRefresh() {
		// A new Handler is bound to the calling thread's looper. It runs ChannelCustomFlyRunnable
		// after the 100 delay.
		new Handler().postDelayed(new ChannelCustomFlyRunnable(this), 100);
	}

	protected void showState(int type) {
		// Codes: 0 is loading, 1 is the list, 3 is the network error and 4 is no data. Any other
		// code leaves every view unchanged.
		switch (type) {
		case 0:
			this.errorLayout.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.VISIBLE);
			this.gridView.setVisibility(View.INVISIBLE);
			break;
		case 1:
			this.errorLayout.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.GONE);
			this.gridView.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.errorLayout.setVisibility(View.VISIBLE);
			this.errorText.setVisibility(View.VISIBLE);
			this.errorText.setText(activity.getResources().getString(R.string.error_net));
			this.gridView.setVisibility(View.INVISIBLE);
			this.loadingLayout.setVisibility(View.GONE);
			break;
		case 4:
			this.loadingLayout.setVisibility(View.GONE);
			this.errorLayout.setVisibility(View.VISIBLE);
			this.errorText.setVisibility(View.VISIBLE);
			this.errorText.setText(activity.getResources().getString(R.string.no_data));
			this.gridView.setVisibility(View.INVISIBLE);
			break;
		default:break;
		}
	}

	protected void setupViews(View view) {
		titleText = (CustomTextView) view.findViewById(R.id.top_title_tv);
		iconView = (ImageView) view.findViewById(R.id.top_icon_iv);
		this.titleText.setText(title);
		this.iconView.setImageResource(iconRes);
		this.loadingLayout = (RelativeLayout) view.findViewById(R.id.error_loading_layout);
		this.errorLayout = (RelativeLayout) view.findViewById(R.id.error_show_layout);
		this.errorText = (CustomTextView) view.findViewById(R.id.error_show_tv);
		this.pageIndicator = (CustomTextView) view.findViewById(R.id.top_right_tv);
		this.pageIndicator.setText("");
		this.gridView = (VerticalSmoothGridView) view.findViewById(R.id.channel_feature_gridview);
		// Both the grid's own column count and the custom column count are set to six.
		gridView.setNumColumns(6);
		gridView.setFocusImageView(ChannelCustomFragment.this.focusImage, null);
		gridView.setCustomNumColumns(6);
		gridView.setGridViewHeightAndMoveInstance(activity);
		// Below API 11, the grid uses the chose drawable as its item selector.
		if (Build.VERSION.SDK_INT < 11) {
			gridView.setSelector(R.drawable.chose);
		}
		gridView.setOnGridViewItemSelectedListener(new CustomItemSelectListener(this));
		gridView.setOnGridViewScrollListener(ImageLoaderHelper.newInstance(), new CustomScrollListener(this));
		gridView.setOnFocusChangeListener(new CustomFocusListener(this));
		gridView.setOnItemClickListener(new CustomItemClickListener(this));
	}

	/**
	 * The focus runnable is posted whether or not the cached list was re-shown. The indicator and
	 * loadingMore are reset only when refreshList returns true.
	 */
	protected void refresh(boolean isRefresh) {
		boolean effective = this.refreshList(isRefresh);
		new Handler().postDelayed(new ChannelCustomFocusRunnable(this), 100);
		if(effective) {
			if(isRefresh) this.updatePageIndicator(0);
			loadingMore = false;
		}
	}
	
	/**
	 * Stores the values on the instance rather than in an arguments bundle.
	 */
	public void setSourceInfo(int iconRes, ImageView cover, int index) {
		this.iconRes = iconRes;
		this.focusImage = cover;
		this.filterIndex = index;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.initData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// activity is set here, before setupViews, because setupViews passes it to the grid and
		// onActivityCreated uses it later.
		this.activity= (ChannelActivity) this.getActivity();
		View view = inflater.inflate(R.layout.channel_third_fragment, container, false);
		this.setupViews(view);
		return view;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
	}
}
