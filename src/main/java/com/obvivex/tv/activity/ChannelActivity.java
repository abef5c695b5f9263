/*
 * Hosts a category channel screen whose content is built after the activity starts. onCreate loads
 * the layout, looks up the background and focus views, and reads the launching intent's extras. It
 * picks a sports background or the default one, then posts a ChannelFragmentSwitcher that takes
 * over building the content. Other classes reach the column type and the two focus views through
 * the public getters. The activity registers with application on create and unregisters on
 * destroy.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.R;

public class ChannelActivity extends BaseActivity{
	
	/**
	 * Category positions compared against the categoryPosition extra; in this class only
	 * index_sports is checked, where it selects the sports background.
	 */
	public final static int index_film = 0;
	
	public final static int index_tv = 1;
	
	public final static int index_anime = 2;
	
	public final static int index_topic = 3;
	
	public final static int index_sports = 4;
	
	public final static int index_childTech = 5;
	
	public final static int index_arts = 6;
	
	public final static int index_music = 7;
	
	public final static int index_older = 8;
	
	public final static int index_joy = 9;
	
	public final static int index_information = 10;
	
	public final static int index_custom3 = 11;
	
	public final static int index_star = 12;
	
	public final static int index_documentary = 13;
	
	public final static int index_custom4 = 14;
	
	public final static int index_hot_program =15;
	
	public final static int index_top_rank = 16;
	
	public final static int index_top_rank_child = 17;
	
	public final static int index_recommend_itu = 18;

	public final static int index_history = 19;

	public final static int index_collect = 20;//我的收藏

	public final static int index_socialRecommend = 21;//社交推荐

    public final static int index_myRecommend = 22;//我的推荐

    public final static int index_hot_news = 23;//热点新闻
    
    

    /**
     * Set from the columnType extra in initChannelData and exposed through getColumnType; null
     * when the extra is absent.
     */
    String columnType;

	int categoryPosition;

	public FrameLayout mainFrameLayout;
	
	String[] channelLogoArray;


	ImageView videoFocusImage;


	private ImageView baseBgImage;

    public static final String INTENT_TO_TOPDETAILS_TOPIC = "intent_to_topdetails_topic";

    public static final String INTENT_TO_TOPDETAILS_BASEINFO = "intent_to_topdetails_baseinfo";

	/**
	 * Twenty-four icons, so positions 0 to 23 cover the range of the index constants; positions 14
	 * and 15 both use back_icon.
	 */
	int[] channelIcons = new int[]{R.drawable.the_movie_icon,
			R.drawable.tv_series_icon,
			R.drawable.anime_icon,
			R.drawable.project_icon,
			R.drawable.sports,
			R.drawable.children_icon,
			R.drawable.variety_icon,
			R.drawable.music_icon,
			R.drawable.elderly_icon,
			R.drawable.the_joy_icon,
			R.drawable.the_news_icon,
			R.drawable.list_icon,
			R.drawable.star_icon,
			R.drawable.documentary_icon,
			R.drawable.back_icon,
			R.drawable.back_icon,
			R.drawable.hit_show_icon,
			R.drawable.list_icon,
			R.drawable.intelligent_recommendation_icon,
			R.drawable.watch_the_history_icon,
			R.drawable.my_collection_icon,
			R.drawable.social_recommendation_icon,
			R.drawable.my_recommend_top_logo,
			R.drawable.the_news_icon
	};
	
	public String getColumnType() {
		return columnType;
	}
	
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_activity);
		baseBgImage = (ImageView) findViewById(R.id.base_bg_iv);
		mainFrameLayout = (FrameLayout) findViewById(R.id.channel_main_frame);
		videoFocusImage = (ImageView)findViewById(R.id.video_focsu_image);
		// All four views are assigned before initChannelData runs, so they are already set when
		// the posted switcher runs.
		focusImage = (ImageView) findViewById(R.id.focsu_image);
		initChannelData();
		application.addActivity(this);
	};
	
	ImageView focusImage;
	
	
	
	public ImageView getFocusImageView() {
		return focusImage;
	}
	
	public ImageView getVideoFocusImageView(){
		return videoFocusImage;
	}
	
	private void initChannelData() {
		channelLogoArray = getResources().getStringArray(R.array.channel_logo_array);
		Intent intent = getIntent();
		String recChannelValue = intent.getStringExtra("recChannelValue");
		columnType = intent.getStringExtra("columnType");
		// A missing extra defaults to 0, the film position, which gets the ordinary background.
		categoryPosition = intent.getIntExtra("categoryPosition", 0);
        if(ChannelActivity.index_sports == categoryPosition){
        	loadBackground(baseBgImage, R.drawable.sport_bg);
        }else{
        	loadBackground(baseBgImage);
        }

        // The Handler is bound to the main looper, so the switcher runs after onCreate has
        // returned and the layout is in place, no sooner than 100 ms later; it receives the whole
        // intent as well as the extracted channel value.
        new Handler().postDelayed(new ChannelFragmentSwitcher(this, recChannelValue, intent), 100);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		// Undoes the addActivity registration made in onCreate.
		application.removeActivity(this);
	}
	
}
