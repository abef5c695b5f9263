/*
 * Base for the app's activities. It fetches the application object in onCreate, reports pause and
 * resume to StatisticsAgent, and holds at most one background Bitmap, which loadBackground sets
 * and onDestroy recycles.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;

import obvivex.android.analytics.StatisticsAgent;

public class BaseActivity extends FragmentActivity {

	public Bitmap backGroundBitmap;
	protected ObviVexApp application;
	
	
	
	/**
	 * The background URL is read from shared preferences, and R.drawable.bg is passed as the
	 * fallback.
	 */
	public void loadBackground(ImageView view) {
		String url = ToolUtils.getSharedPreferences(this, "image.background.url");
		backGroundBitmap = BackgroundManager.loadBg(getBaseContext(), url, R.drawable.bg,false);
		view.setImageBitmap(backGroundBitmap);
	}
	
	public void loadBackground(ImageView view,int id) {
		backGroundBitmap = BackgroundManager.loadBg(getBaseContext(), id, R.drawable.bg);
		view.setImageBitmap(backGroundBitmap);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Subclasses use application only after calling super.onCreate.
		application = ObviVexApp.getApplication();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycledBackGroundBitmap();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatisticsAgent.statisticsPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatisticsAgent.statisticsResume(this);
	}

	/**
	 * Setting the field to null after recycle makes repeat calls do nothing. System.gc() only
	 * requests a collection.
	 */
	public void recycledBackGroundBitmap() {
		if (backGroundBitmap != null && !backGroundBitmap.isRecycled()) {
			backGroundBitmap.recycle();
			backGroundBitmap = null;
			System.gc();
		}
	}
}
