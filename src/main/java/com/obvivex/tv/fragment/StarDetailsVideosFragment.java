/*
 * Lists videos for the star named by the host StarDetailsActivity in a six-column grid, fetched in
 * pages of 40 by GetVideoDetailTask. onCreateView builds the grid, adapter and listeners first,
 * and onActivityCreated then reads the name and starts the first load, so the adapter exists
 * before any result can arrive. Each request hands its result to a StarVideosPageCallback built
 * around this fragment. showState switches among the loading, grid and error layouts. Fields left
 * package-private are reachable by the helper classes in this package that are given this
 * fragment.
 */
package com.obvivex.tv.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.StarDetailsActivity;
import com.obvivex.tv.adapter.RecommendVideoGridAdapter;
import com.obvivex.tv.callback.BackCountListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.GetVideoDetailTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.VerticalSmoothGridView;

import java.util.ArrayList;
import java.util.List;

public class StarDetailsVideosFragment extends BaseFragment {

	private static final String TAG = StarDetailsVideosFragment.class.getSimpleName();
	
	StarDetailsActivity activity;
	
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private CustomTextView errorText;
	
	/**
	 * Holds the page number last sent. A refresh resets it to 0 and loadData pre-increments it, so
	 * the first request asks for page 1.
	 */
	int pageIndex = 0;
	int pageSize = 40;
	
	private String starName;
	
	VideoBasePageInfo pageInfo;
	List<VideoBasePageInfo.VideoBaseInfo> videoList = new ArrayList<VideoBasePageInfo.VideoBaseInfo>();
	private RecommendVideoGridAdapter adapter;
	VerticalSmoothGridView gridView;
	
	/**
	 * Set true by nextPage2 just before a further page is requested.
	 */
	boolean loadingMore;
	int page;
	String starKey;
	BackCountListener listener;
	
	private ImageView focusImageView;
	
	/**
	 * The focus image must be set before onCreateView runs, because initViews hands it to the
	 * grid.
	 */
	public static StarDetailsVideosFragment newInstance(BackCountListener listener,ImageView focusImageView){
		StarDetailsVideosFragment f = new StarDetailsVideosFragment();
        f.setListener(listener);
        f.setFocusImageView(focusImageView);
        return f;
	}
	
	public void setFocusImageView(ImageView focusImageView) {
		this.focusImageView = focusImageView;
	}
	
	private void setListener(BackCountListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// activity is assigned in onCreateView, which runs before onActivityCreated, so it is
		// already set here.
		starName = activity.name;
		loadData(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.star_details_videos_fragment, 
				container, false);
		activity = ((StarDetailsActivity)getActivity());
		initViews(view);
		initListeners();
		return view;
	}
	
	private void initListeners(){
		gridView.setOnGridViewItemSelectedListener(new StarVideosItemSelectedListener(this));
		gridView.setOnItemClickListener(new StarVideosItemClickListener(this));
		gridView.setOnGridViewScrollListener(ImageLoaderHelper.newInstance(), new StarVideosScrollListener(this));
	}
	
	/**
	 * State codes are 0 loading, 1 grid shown, 3 network error and 4 no data; any other value
	 * changes nothing. The error text is only filled while attached, since its string comes from
	 * the activity's resources.
	 */
	void showState(int state){
		switch (state) {
		case 4:
			gridView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			if(getActivity() != null){
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(getActivity().getResources().getString(R.string.no_data));
			}
			break;
		case 3:
			gridView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			if(getActivity() != null){
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(getActivity().getResources().getString(R.string.error_net));
			}
			break;
		case 0:
			this.errorLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			this.errorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			break;

		}
	}
	
	/**
	 * Replaces the adapter's whole data set with items; isfirst also schedules a delayed return to
	 * the first cell.
	 */
	void updateData(List<VideoBasePageInfo.VideoBaseInfo> items,boolean isfirst){
		adapter.setData(items);
		adapter.notifyDataSetChanged();
		if(isfirst)
			scrollToFirst();
	}
	
	/**
	 * A refresh resets the index and shows the loading layout, while a next-page load leaves the
	 * grid on screen. Example: a refresh sends page "1", and two later nextPage2 calls send "2"
	 * and then "3".
	 */
	private void loadData(boolean refresh) {
		if (refresh) {
			pageIndex = 0;
			showState(0);
		}
		
		// The page index is incremented before the request is sent; a failed next page takes it
		// back (StarVideosPageCallback).
		GetVideoDetailTask task = new GetVideoDetailTask(getActivity(), "all", String
				.valueOf(++pageIndex), String.valueOf(pageSize), starName,new StarVideosPageCallback(this, refresh));
		// The callback is told whether this request was a refresh.
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	private void initAdapter() {
		adapter = new RecommendVideoGridAdapter(activity);
		gridView.setAdapter(adapter);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void initViews(View view) {
		
		gridView = (VerticalSmoothGridView) view.findViewById(R.id.star_details_videos_gridview);
		gridView.setIsRightOnKeyDown(false);
		// The column count is set both through the standard setter and the widget's own setter,
		// keeping the two at 6.
		gridView.setNumColumns(6);
		gridView.setCustomNumColumns(6);
		gridView.setGridViewHeightAndMoveInstance(activity);
		gridView.setOnFocusChangeListener(new StarVideosFocusListener(this));
		gridView.setFocusImageView(focusImageView, null);
		// Spacing and a frame selector are set in code only below API 11.
		if(Build.VERSION.SDK_INT < 11){
			gridView.setHorizontalSpacing(getActivity().getResources().
					getDimensionPixelSize(R.dimen.channel_item_padding));
			gridView.setSelector(R.drawable.frame_selected);
		}
		
		loadingLayout = (RelativeLayout) view
				.findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) view.findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) view.findViewById(R.id.error_show_tv);
		
		// Attached here, before onActivityCreated, so updateData always finds an adapter.
		initAdapter();

	}
	/**
	 * Loads another page while no page info has arrived yet or the current page is below the
	 * total. Both numbers are parsed from strings, so a non-numeric value throws
	 * NumberFormatException. Example: currentPage "2" with totalPage "3" loads page 3, while "3"
	 * with "3" does nothing.
	 */
	final void nextPage2() {
		Logger2.d(TAG, "nextPage()");
		if (pageInfo == null
				|| Integer.parseInt(pageInfo.currentPage) < Integer
						.parseInt(pageInfo.totalPage)) {
			loadingMore = true;
			loadData(false);
		}
	}
	
	/**
	 * The Handler is bound to the calling thread's looper, and the runnable runs 100 ms later,
	 * after the adapter change has been posted.
	 */
	private void scrollToFirst() {
		new Handler().postDelayed(new FlyWidthRunnable(this), 100);
	}

}
