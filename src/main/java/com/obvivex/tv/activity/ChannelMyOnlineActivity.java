/*
 * Shows the user's saved channels in a focus-animated grid, loading them in a background task from
 * ids that ChannelHelper returns for up to channelCount channels. onCreate must run initViews
 * before loadChannels, because showState and the task callback use the layouts, grid and adapter
 * it creates. loadChannels picks the loading or no-data state. On completion the callback passes
 * the result to updateChannelList, which swaps in the new list and adapter data and later restarts
 * the adapter's picture task. channelList is shared state: the click and selection listeners read
 * it by grid position.
 */
package com.obvivex.tv.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.ChannelGridAdapter;
import com.obvivex.tv.task.ChannelListLoadTask;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.listener.OnGridViewItemSelectedListener;
import com.obvivex.tv.listener.OnGridViewScrollListener;
import com.obvivex.tv.listener.OnNavFocusListener;
import com.obvivex.tv.model.ChannelItem;
import com.obvivex.tv.model.ChannelListResult;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.VerticalSmoothGridView;

import java.util.ArrayList;
import java.util.List;

public class ChannelMyOnlineActivity extends BaseActivity {
	VerticalSmoothGridView gridView = null;
	private ChannelGridAdapter adapter = null;

	List<ChannelItem> channelList = new ArrayList<ChannelItem>();
	/**
	 * Passed as the count argument to ChannelHelper.getChannelIDs in onCreate. Being static, a
	 * change here affects every later instance.
	 */
	public static int channelCount = 20;

	private ImageView titleIcon;
	private CustomTextView titleText;

	// 焦点
	ImageView focusImage;
	//error layout
	private RelativeLayout loadingLayout, errorLayout; 
	private CustomTextView errorText;

	/**
	 * retList.systemTime goes to the adapter alongside the list. The notify call must follow
	 * setItem so the grid redraws from the new data.
	 */
	private void updateChannelList(ChannelListResult retList) {
		channelList = retList.channelList;
		adapter.setItem(retList.channelList, retList.systemTime);
		adapter.notifyDataSetChanged();

		// Only on API 11 and up, 800 ms after the data swap, this cancels any picture task still
		// held in adapter.loadIV and starts a fresh one on FULL_TASK_EXECUTOR. adapter.loadIV is
		// dereferenced directly, so the adapter must already hold a task. Below API 11 no picture
		// task is started here.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			new Handler().postDelayed(new Runnable() {					
				@Override
				public void run() {
					if (!adapter.loadIV.isCancelled()) {
						adapter.loadIV.cancel(true);
					}
					adapter.loadIV = new ChannelListPicDownTask(ChannelMyOnlineActivity.this, adapter);
					adapter.loadIV.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
				}
			}, 800);
		}
	}
	
	private void loadChannels(String ids) {
		// Null, empty or whitespace-only ids, for example "  ", which trims to "", show state 4
		// (no data) and start no task.
		if (ids == null || "".equals(ids.trim())) {
			showState(4);
			return;
		}
		// State 0 hides the grid behind the loading layout until the task's callback switches to
		// state 1.
		showState(0);
		ChannelListLoadTask task = new ChannelListLoadTask(ChannelMyOnlineActivity.this, ids, new ChannelListLoadTask.OnBaseTaskCompletedListener() {							
							@Override
							public void onBaseTaskCompleted(ChannelListResult retList) {
								// The order matters: the data goes in first, state 1 then makes
								// the grid visible, and 100 ms later (API 11 and up only)
								// onInitFocus places focus on the already-populated grid.
								updateChannelList(retList);
								showState(1);
								if (Build.VERSION.SDK_INT >= 11) {
									new Handler().postDelayed(new Runnable() {
										
										@Override
										public void run() {
											gridView.onInitFocus();
										}
									}, 100);
								}
							}
						});
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	private void initViews() {
		titleIcon = (ImageView) findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView) findViewById(R.id.top_title_tv);
		titleIcon.setImageResource(R.drawable.mychannel_icon);
		titleText.setText(R.string.user_channel);		
		// 定义焦点图片
		focusImage = (ImageView) findViewById(R.id.video_focsu_image);

		//error layout
		loadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
		errorLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
		errorText = (CustomTextView) findViewById(R.id.error_show_tv);

		gridView = (VerticalSmoothGridView) findViewById(R.id.mychannel_gridview);
		adapter = new ChannelGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setFlyScale(1.1F, 1.13F);
		// Below API 11 the grid uses a drawable selector for focus. Newer versions rely on the
		// fly-scale and focus-image setup instead.
		if (Build.VERSION.SDK_INT < 11) {
			gridView.setSelector(R.drawable.online_focus);
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// channelList is set in updateChannelList, so positions index into the loaded list.
				if (channelList == null) {
					return;
				}
				ChannelItem channelItem = channelList.get(position);
				ProgramActivityUtils.playProgram(ChannelMyOnlineActivity.this, channelItem.channelid, channelItem.channelname, channelItem.isvideo, channelItem.c_type, channelItem.showroom_id);
			}

		});

		gridView.setFocusImageView(focusImage, null);
		gridView.setMoveInstance(getResources().getDimensionPixelSize(R.dimen.gridView_item_online_height));

		gridView.setOnGridViewItemSelectedListener(new OnGridViewItemSelectedListener() {
                @Override
                public void onSelected(AdapterView<?> parent, View view, int position, long id) {
                	// Each time an item is selected, its channel name replaces the "user channel"
                	// title text set in initViews.
                	if (channelList == null) {
    					return;
    				}
                	ChannelItem channelItem = channelList.get(position);
					titleText.setText(channelItem.channelname);
                }
            });
		
		gridView.setOnGridViewScrollListener(ImageLoaderHelper.newInstance(), new OnGridViewScrollListener() {

			@Override
			public void onOneLoadAnimFinish(int position) {
				// Called as each item's load animation finishes, so the adapter refreshes just
				// that position.
				adapter.updateOneItemWithPosition(position);
			}

			@Override
			public void onLoadCompleted() {
				
			}
		});
		
		gridView.setOnNavFocusListener(0, new OnNavFocusListener() {
			
			@Override
			public void onNavFocusWithBottomLine() {	
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mychannel);
		initViews();
		loadBackground((ImageView) findViewById(R.id.base_bg_iv));
		loadChannels(ChannelHelper.getChannelIDs(channelCount, this));
		// Registers with the application's activity list; onDestroy removes it again.
		application.addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	// 0: loading, 1: content, 3: network error, 4: no data
	protected void showState(int state) {
		switch (state) {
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
			errorText.setText(getResources().getString(R.string.error_net));
			errorLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.INVISIBLE);
			loadingLayout.setVisibility(View.GONE);
			break;
			
		case 4:
			loadingLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			errorText.setText(getResources().getString(R.string.my_channel_no_data));
			gridView.setVisibility(View.INVISIBLE);
			break;			

		// Other values, including 2, leave every layout's visibility unchanged.
		default:
			break;
		}
	}
}
