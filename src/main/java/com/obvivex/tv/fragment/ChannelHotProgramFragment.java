/*
 * Lists hot programs in a grid beside a left menu of categories, reusing the paging, caching and
 * grid handling of ChannelFragment. loadInitialData fills the menu from a string array, and
 * loadChannelData then picks a loader by the selected position. Position 0 uses CurrentHotTask
 * with the mixed item style; any other position uses ChannelHotProgramTask. Each loader first
 * tries loadCachedPage and requests page ++currentPage, 30 items at a time, only when that returns
 * false.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.ChannelHotProgramTask;
import com.obvivex.tv.task.CurrentHotTask;

import java.util.ArrayList;

public class ChannelHotProgramFragment extends ChannelFragment {

	/**
	 * Indexed by the left menu's selected position, so the string array behind the menu must line
	 * up with these six entries and have no more than six.
	 */
	private String[] categoryTypes = new String[] { "all", 
	                                                "film",
			                                        "tv", 
			                                        "arts", 
			                                        "anime",
			                                        "documentary" };

	/**
	 * A null video is ignored; otherwise the video is passed to the details screen as the
	 * "video_base_info" extra.
	 */
	void openVideoDetails( VideoBasePageInfo.VideoBaseInfo videoInfo ) {
		if( videoInfo != null ) {
			final Intent intent = new Intent( getActivity(), VideoDetailsActivity.class );
			intent.putExtra( "video_base_info", videoInfo );
			startActivity( intent );
		}
	}

	/**
	 * On a cache hit nothing is requested. A refresh resets the page indicator to 0, and
	 * isLoadingMore is cleared here because no task is started in this branch.
	 */
	private void loadPrimaryVideos( String cacheKey, boolean isRefresh ) {
		if( !loadCachedPage( cacheKey, isRefresh ) ) {
			final String type = categoryTypes[leftMenuLayout.getSelectedPosition()];
			// For example, selected position 2 with currentPage 0 requests type "tv", page "1",
			// size "30".
			final ChannelHotProgramTask task = new ChannelHotProgramTask(
			                                                                 String.valueOf( ++currentPage ),
			                                                                 String.valueOf( 30 ),
			                                                                 type, new HotProgramPageCallback( this, cacheKey, isRefresh ) );
			task.executeAsyncTask( ToolUtils.FULL_TASK_EXECUTOR );
		} else {
			if( isRefresh ) {
				updatePageIndicator( 0 );
			}

			isLoadingMore = false;
		}
	}

	/**
	 * Works like loadPrimaryVideos but uses CurrentHotTask and HotProgramRefreshCallback; it
	 * serves menu position 0, whose type is "all".
	 */
	private void loadSecondaryVideos( String cacheKey, boolean isRefresh ) {
		if( !loadCachedPage( cacheKey, isRefresh ) ) {
			final String type = categoryTypes[leftMenuLayout.getSelectedPosition()];
			final CurrentHotTask task = new CurrentHotTask( String.valueOf( ++currentPage ),
			                                                                String.valueOf( 30 ), type,
			                                                                new HotProgramRefreshCallback( this, cacheKey, isRefresh ) );
			task.executeAsyncTask( ToolUtils.FULL_TASK_EXECUTOR );
		} else {
			if( isRefresh ) {
				updatePageIndicator( 0 );
			}

			isLoadingMore = false;
		}
	}

	public static Fragment newInstance( String title, int resId, String imageUrl, ImageView topImage,
	                                   ImageView bottomImage, String featureId ) {
		final ChannelHotProgramFragment fragment = new ChannelHotProgramFragment();
		fragment.setSourceInfo( title, resId, imageUrl, topImage, bottomImage, featureId );
		return fragment;
	}

	@Override
	protected View createContentView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		return inflater.inflate( R.layout.channel_hot_program_fragment, container, false );
	}

	/** 初始左侧菜单 */
	@Override
	protected void loadInitialData() {
		// Each menu entry carries only its display text in value; the entry's position, not its
		// text, later picks the category type.
		final String[] menus = getActivity().getResources().getStringArray( R.array.channel_hot_program_title );
		ArrayList<FeatureSecTagInfo> categories = new ArrayList<FeatureSecTagInfo>();
		for( String menu : menus ) {
			FeatureSecTagInfo category = new FeatureSecTagInfo();
			category.value = menu;
			categories.add( category );
		}

		leftMenuLayout.setMenuData( categories );
		leftMenuLayout.requestMenuFocus();

	}

	@Override
	protected void onItemFocusChanged( View v, boolean hasFocus ) {
		// not implement
	}

	@Override
	protected void onItemFocusChangedWithCallback( View v, boolean hasFocus, FocusAnimator callback ) {
		// not implement
	}

	@Override
	protected void loadChannelData( String cacheKey, boolean isRefresh ) {
		//两种样式的列表数据加载
		if( leftMenuLayout.getSelectedPosition() == 0 ) {
			loadSecondaryVideos( cacheKey, isRefresh );
			gridAdapter.setOnItuMix( true );
		} else {
			loadPrimaryVideos( cacheKey, isRefresh );
			gridAdapter.setOnItuMix( false );
		}
	}

	@Override
	protected void initViews( View view ) {
		super.initViews( view );

		// Search is removed from the layout, while the filter stays invisible but keeps its space.
		leftMenuLayout.isShowSearchLayout( View.GONE );
		leftMenuLayout.isShowFilterLayout( View.INVISIBLE );

		gridView.setOnItemClickListener( new HotProgramItemClickListener( this ) );
		gridView.setOnNavFocusListener( 0, new HotProgramKeyListener( this ) );
	}
}
