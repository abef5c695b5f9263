/*
 * Hosts a third-level category screen built after start-up. It reads the column type, channel
 * value and page info from the intent. It then posts a ChannelThirdFragmentRunnable that builds
 * the content, and exposes the video focus view to other classes.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 三级目录Activity
 */
public class ChannelThirdActivity extends BaseActivity{

	String columnType;
	int categoryPosition;
	public FrameLayout mainFrameLayout;
	String[] channelLogoArray;
	/**
	 * Eleven icons, in a different order from ChannelActivity's list.
	 */
	int[] channelIcons = new int[]{R.drawable.the_movie_icon,
			R.drawable.project_icon,
			R.drawable.tv_series_icon,
			R.drawable.anime_icon,
			R.drawable.documentary_icon,
			R.drawable.variety_icon,
			R.drawable.children_icon,
			R.drawable.elderly_icon,
			R.drawable.star_icon,
			R.drawable.tiyu_icon,
			R.drawable.hit_show_icon
		};
	public String getColumnType() {
		return columnType;
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_activity);
		mainFrameLayout = (FrameLayout) findViewById(R.id.channel_main_frame);
		videoFocusImage = (ImageView)findViewById(R.id.video_focsu_image);
		loadBackground((ImageView)findViewById(R.id.base_bg_iv));
		initData();
		application.addActivity(this);
	};
	
	ImageView videoFocusImage;
	
	public ImageView getVideoFocusImageView(){
		return videoFocusImage;
	}
	
	
	private void initData() {
		channelLogoArray = getResources().getStringArray(R.array.channel_logo_array);
		Intent intent = getIntent();
		String recChannelValue = intent.getStringExtra("recChannelValue");
		columnType = intent.getStringExtra("columnType");
		categoryPosition = intent.getIntExtra("categoryPosition", 0);
		// Null when the extra is absent; it is passed on as is.
		VideoBasePageInfo info = (VideoBasePageInfo) intent.getSerializableExtra("videoBasePageInfo");
		
		// The runnable is posted on the main looper, so it runs after onCreate has returned and
		// the layout is set, at least 100 ms later.
		new Handler().postDelayed(new ChannelThirdFragmentRunnable(this, info, recChannelValue), 100);
	}
	

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}
	
}
