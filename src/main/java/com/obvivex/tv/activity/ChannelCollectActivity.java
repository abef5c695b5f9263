/*
 * Shows either the viewer's collected live channels or the channels watched most often, in a paged
 * ViewPager. onCreate reads the list type, sets the title and icon, and reads up to 20 channels
 * from ChannelHelper. It joins their ids into one key string for an AsyncMyChannelTask, whose
 * ChannelCollectCallback receives the result. setViewState switches between the loading, pager,
 * network-error and empty-list views. The pager listener and the callback are both handed this
 * activity, and getSortEntityList and subDataList provide them with page slices.
 */
package com.obvivex.tv.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.ChannelCollectAdapter;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.TvChannel;
import com.obvivex.tv.task.AsyncMyChannelTask;
import com.obvivex.tv.widget.CustomTextView;

import java.util.List;

public class ChannelCollectActivity extends BaseActivity{
	static final String TAG = ChannelCollectActivity.class.getSimpleName();
	ViewPager viewPager;
	RelativeLayout collectLayout;
	private ImageView topIconView;
	private CustomTextView topTitleView ;
	private RelativeLayout errorLoadingLayout;
	private RelativeLayout errorShowLayout;
	private CustomTextView errorShowText;
	private ImageView errorShowIcon;
	/**
	 * 频道列表类型 1-我的收藏 2-距常观看
	 */
	private int channelType;
	

	
	public List<Channel> dataList;
	

	ChannelCollectAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_collect_activity);
		// A missing extra gives -1, which matches neither list type: no title is set, no channels
		// are read, and the empty state shows without text.
		channelType = getIntent().getIntExtra("intent.param", -1);
		 
		initViews();
		
		setPageListener();
		loadData();
		application.addActivity(this);
	}
	
	
	
	private void initViews() {
		loadBackground((ImageView) findViewById(R.id.base_bg_iv));
		collectLayout = (RelativeLayout) findViewById(R.id.channel_collect_layout);
		topIconView = (ImageView) findViewById(R.id.top_icon_iv);
		topTitleView = (CustomTextView) findViewById(R.id.top_title_tv);
		viewPager = (ViewPager) findViewById(R.id.channel_collect_view_pager);
		if(channelType == 1){
			topIconView.setImageResource(R.drawable.my_collection_icon);
			topTitleView.setText(R.string.channel_collet_title);
		}else if(channelType == 2){
			topIconView.setImageResource(R.drawable.the_often_look_channel);
			topTitleView.setText(R.string.channel_often_look_title);
		}
		
		errorLoadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorShowLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorShowText = (CustomTextView) findViewById(R.id.error_show_tv);
		errorShowIcon = (ImageView) findViewById(R.id.error_show_iv);
	}
	
	/**
	 * Returns the slice for page statIndex of mapSize items and clamps the end to the list size;
	 * with 45 items and mapSize 20, page 2 gives items 40 to 44. Returns null when the list is
	 * null or empty.
	 */
	public List<Channel> subDataList(int statIndex,int mapSize){
		List<Channel> subList = null;
		if(dataList != null && dataList.size()>0){
			int endIndex = (statIndex+1)*mapSize;
			endIndex =  endIndex>dataList.size()?dataList.size():endIndex;
			
			subList = dataList.subList(statIndex*mapSize, endIndex);
		}
		return subList;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the lookup only while it is neither finished nor already cancelled, then drops
		// the reference.
		if(searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED && !searchTask.isCancelled()) {
			 searchTask.cancel(true);
		}
		searchTask = null;
		finish();
		application.removeActivity(this);
	}
	
	private void setPageListener() {
		// The listener is given this activity so it can reach the page helpers.
		viewPager.setOnPageChangeListener(new ChannelCollectPageChangeListener(this));

	}
	
	
	/**
	 * Reads at most CHANNELS_SIZE channels of the chosen type, then starts the remote lookup with
	 * their ids.
	 */
	private void loadData() {
		if(channelType == 1){
			channels = ChannelHelper.getOnliveCollectChannel(CHANNELS_SIZE, this);
		}else if(channelType == 2){
			channels = ChannelHelper.getTopOnlive(CHANNELS_SIZE, this);
		}
		searchChannels(getChannels(channels));
	}
	
	private List<TvChannel> channels = null;


	
	/**
	 * 获取当前Page对应的栏目
	 */
	public List<TvChannel> getSortEntityList(int page,int pageSize){
		// Uses the same paging as subDataList, but over the locally read channels; page 0 with
		// pageSize 20 and 8 channels returns all 8, and the result is null when none were read.
		List<TvChannel> result = null;
		
		if(channels != null && channels.size()>0){
			int endIndex = (page+1)*pageSize;
			endIndex = endIndex>channels.size()?channels.size():endIndex;
			result = channels.subList(page*pageSize, endIndex);
		}
		return result;
	}
	
	/**
	 * Joins the tv ids with commas and no trailing separator, so ids 5, 8 and 13 give "5,8,13"; a
	 * null list yields an empty string, never null.
	 */
	private String getChannels(List<TvChannel> list){
		StringBuffer buffer = new StringBuffer();
		if(list !=null){
			int size = list.size();
			for(int i =0;i<size;i++){
				TvChannel entry = list.get(i);
				if(i!=(size-1)){
					buffer.append(entry.getTvId()).append(",");
				}else{
					buffer.append(entry.getTvId());
				}
			}
		}
		Logger2.debug(TAG, "getChannels : "+buffer.toString());
		return buffer.toString();

	}
	
	private final static int CHANNELS_SIZE=20;
	private AsyncMyChannelTask searchTask;

	
	
	private void searchChannels(String searchKeys){
		// A blank key string means there is nothing to look up, so the empty-state message is
		// shown instead of starting a task.
		if( TextUtils.isEmpty(searchKeys.trim())){
			setViewState(4);
		}else{
			setViewState(0);
			// The loading view shows until the callback reacts; the task is kept in searchTask so
			// onDestroy can cancel it.
			searchTask=new AsyncMyChannelTask(this, searchKeys,new ChannelCollectCallback(this));
			searchTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}
	
	/**
	 * Each state hides the views that the other states show; 4 picks its empty-list text by
	 * channelType, and any value other than 0, 1, 3 or 4 changes nothing.
	 */
	void setViewState(int state){
		switch (state) {
		case 0:
			errorShowLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			errorLoadingLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			errorLoadingLayout.setVisibility(View.GONE);
			errorShowLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			break;
		case 3:
			errorLoadingLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			errorShowLayout.setVisibility(View.VISIBLE);
			errorShowText.setVisibility(View.VISIBLE);
			errorShowIcon.setVisibility(View.GONE);
			errorShowText.setText(getResources().getString(R.string.error_net));
			break;
		case 4:
			errorLoadingLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			errorShowLayout.setVisibility(View.VISIBLE);
			errorShowIcon.setVisibility(View.GONE);
			errorShowText.setVisibility(View.VISIBLE);
			if(channelType == 1){
				errorShowText.setText("您收藏的频道会放在这儿，赶快去添加吧！");
			}else if(channelType == 2){
				errorShowText.setText("您常看的频道会放在这儿，找找看，总有你喜欢的！");
			}
			break;
		}
	}

}
