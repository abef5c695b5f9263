/*
 * Shows details for a named person in a two-page ViewPager that opens on page 1, with a counter in
 * the top bar. Clicking the left layout moves to page 0, and clicking the arrow layout moves to
 * page 1. D-pad right on page 0 also moves to page 1. The adapter receives the focus image and a
 * count callback; the counter is filled through initCount.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.StarDetailsViewPagerAdapter;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class StarDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Intent extra keys for the title name and the column type, both read in onCreate.
	 */
	public static final String STAR_DETAILS_INTENT_TITLE_FLAG = "star_name";
	public static final String STAR_DETAILS_INTENT_COLUMNTYPE_FLAG = "columntype";
	
	private ViewPager viewPager;
	private StarDetailsViewPagerAdapter mPagerAdapter;
	
	private ImageView bgImage,topIcon;
	
	public CustomTextView video_info_count_tv;
	
	public String name,columnType;
	
	public HashMap<String,PersonInfo> starDetailInfoHashMap = new HashMap<String, PersonInfo>();
	
	private CustomTextView titleText;
	
	ImageView focusImage;

	LinearLayout leftLayout,infoArrowLayout;
	public ImageLoader imageLoader;
	private void initViews(){
		bgImage=(ImageView) findViewById(R.id.base_bg_iv);
		loadBackground(bgImage);
		viewPager=(ViewPager) findViewById(R.id.star_details_activity_viewpager);
		topIcon=(ImageView) findViewById(R.id.top_icon_iv);
		topIcon.setVisibility(View.GONE);
		titleText=(CustomTextView) findViewById(R.id.top_title_tv);
		titleText.setText(name);
		focusImage=(ImageView) findViewById(R.id.star_details_focsu_image);
		video_info_count_tv=(CustomTextView) findViewById(R.id.top_right_tv);
		leftLayout=(LinearLayout) findViewById(R.id.star_details_videos_left_layout);
		leftLayout.setOnClickListener(this);
		leftLayout.setVisibility(View.VISIBLE);
		
		infoArrowLayout=(LinearLayout) findViewById(R.id.star_details_info_arrow_layout);
		infoArrowLayout.setOnClickListener(this);
		
		initViewPager();
	}
	
	private void initViewPager(){
		mPagerAdapter=new StarDetailsViewPagerAdapter(getSupportFragmentManager(),focusImage,new StarDetailsCountCallback(this));
		viewPager.setAdapter(mPagerAdapter);
		// Opens on the second page; page 0 is reached with the left layout or by scrolling.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new StarDetailsPageListener(this));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN of D-pad right on page 0 is consumed; on any other page the event is
		// handled normally.
		if(event.getAction() == KeyEvent.ACTION_DOWN&&event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
			if(viewPager.getCurrentItem()==0)viewPager.setCurrentItem(1);
			else return super.dispatchKeyEvent(event);
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	

	/**
	 * Shows a one-based position; for example, count 0 and total 12 gives "1/12".
	 */
	public void initCount(int count, int total) {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(count + 1).append("/").append(total);
		// A total of zero or less clears the text instead of showing something like "1/0".
		if(total <= 0){
			video_info_count_tv.setText(null);
		}else{
			video_info_count_tv.setText(strBuffer.toString());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.star_details_videos_left_layout:
			viewPager.setCurrentItem(0);
			break;
		case R.id.star_details_info_arrow_layout:
			viewPager.setCurrentItem(1);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.star_details_activity);
		Intent intent = getIntent();
		// name must be read before initViews, which sets it as the title.
		name=intent.getStringExtra(STAR_DETAILS_INTENT_TITLE_FLAG);
		columnType=intent.getStringExtra(STAR_DETAILS_INTENT_COLUMNTYPE_FLAG);
		// The image loader is created before initViews and is public, so other classes can read
		// it.
		imageLoader=ImageLoaderHelper.newInstance();
		initViews();
		application.addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}
}
