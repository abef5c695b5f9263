/*
 * Shows a topic channel as a three-column grid with topic-sized items, with the search layout
 * shown and the filter layout hidden. Initial data comes from a ChannelFeatureTask for "all",
 * handled by TopicFeatureCallback. Later pages go through loadTopicPage, which serves a cached
 * page if it can, or else fetches the next page of 30 items for TopicPageCallback.
 */
package com.obvivex.tv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.task.ChannelFeatureTask;
import com.obvivex.tv.task.ChannelFeatureVideoTask;

public class ChannelTopicFragment extends ChannelFragment{

	/**
	 * Read from a dimension resource in initViews and used as the grid's vertical spacing; it is 0
	 * until then.
	 */
	private int gridSpacing = 0;
	
	@Override
	public void initGridItemWidthAndHeight() {
		itemWidth = LayoutUtils.getGridViewItemWidthTopic(getActivity());
		itemHeight = LayoutUtils.getGridViewItemHeightTopic(getActivity());
	}

	@Override
	protected void loadChannelData(String categoryTitle, boolean showLoading) {
				// The category title is ignored: the fragment's channelId is always loaded, and
				// showLoading is passed on as isLoadNew.
				loadTopicPage(channelId, showLoading);
	}

	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		// These run after super.initViews, so they are applied over whatever the base setup left
		// on the grid and menu.
		gridView.setGridViewHeightAndMoveInstance(activity,true);
		leftMenuLayout.isShowSearchLayout(View.VISIBLE);
		leftMenuLayout.isShowFilterLayout(View.GONE);
		
		gridView.setNumColumns(3);
		gridSpacing = getActivity().getResources().getDimensionPixelSize(R.dimen.topic_gridview_spacing);
		gridView.setVerticalSpacing(gridSpacing);
		gridView.setOnNavFocusListener(0, new TopicKeyListener(this));
		gridView.setOnItemClickListener(new TopicItemClickListener(this));

	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.channel_fragment, container, false);
	}
	/**
	 * Both focus hooks are empty, so a topic grid adds no focus handling of its own.
	 */
	@Override
	protected void onItemFocusChanged(View v, boolean hasFocus) {
	}

	@Override
	protected void loadInitialData() {
		// Nothing here shows a loading state; the result is handled only by TopicFeatureCallback.
		new ChannelFeatureTask("all", new TopicFeatureCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	/**
	 * Maps a category title to a code, e.g. "纪录片" gives "documentary"; a null or unmatched title
	 * gives the empty string.
	 */
	private String toCategoryCode(String pCategoryTitle) {
		String code = "";
		if ("电影".equals(pCategoryTitle)) {// 电影
			code = "film";
		} else if ("电视剧".equals(pCategoryTitle)) {// 电视剧
			code = "tv";
		} else if ("动漫".equals(pCategoryTitle)) {// 动漫
			code = "anime";
		} else if ("综艺".equals(pCategoryTitle)) {// 综艺
			code = "arts";
		} else if ("纪录片".equals(pCategoryTitle)) {// 纪录片
			code = "documentary";
		}else if("老年".equals(pCategoryTitle)){
			code = "older";
		} else if ("儿童".equals(pCategoryTitle)) {//儿童
			code = "childTech";
		} else if ("奖项".equals(pCategoryTitle)) {
			code = "wards";
		} else if ("明星榜".equals(pCategoryTitle)) {
			code = "star";
		}
		return code;
	}

	protected void loadTopicPage(String topic, boolean isLoadNew) {
        // On a cache hit no request is sent; the page indicator is reset to 0 only for a new load,
        // and the load-more flag is cleared.
        if (loadCachedPage(topic,isLoadNew)) {
            if (isLoadNew) updatePageIndicator(0);
            isLoadingMore = false;
            return;
        }
		// The page number is incremented before the request, so from 0 the first request asks for
		// page "1".
		currentPage += 1;
		new ChannelFeatureVideoTask("topic", topic, String.valueOf(currentPage), String.valueOf(30), new TopicPageCallback(this,topic,isLoadNew)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}
	@Override
	protected void onItemFocusChangedWithCallback(View v, boolean hasFocus,
			FocusAnimator callback) {
		
	}
	/**
	 * Creates the fragment and hands all the source details to setSourceInfo.
	 */
	public static Fragment newInstance(String channelName, int categoryCode, String defaultFilter, ImageView indexImage,
    		ImageView indexImageFocused, String topicTitle) {
    	ChannelTopicFragment fragment = new ChannelTopicFragment();
    	fragment.setSourceInfo(channelName, categoryCode,defaultFilter, indexImage, indexImageFocused, topicTitle);
    	return fragment;
	}
	
}
