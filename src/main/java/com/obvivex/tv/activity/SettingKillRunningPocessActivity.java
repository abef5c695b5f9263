/*
 * Runs two one-shot cleanup actions, each behind its own button with a spinning progress image.
 * Button 1 asks AppCacheManager to kill running processes and gets the result in
 * killProcessSuccess. Button 2 first scans app caches; scanCacheAppSuccess then either starts
 * cleaning, with the result in clearCacheAppSuccess, or shows the done text at once. The manager
 * is created lazily and shares this activity as listener along with a handler.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.AppCacheManager;
import com.obvivex.tv.entities.AppCacheInfo;
import com.obvivex.tv.callback.CacheCleanListener;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;

public class SettingKillRunningPocessActivity extends BaseActivity implements View.OnClickListener, CacheCleanListener {

	ImageView progressBar1;
	ImageView progressBar2;
	OnKeyDownButton startButton1;
	OnKeyDownButton startButton2;
	CustomTextView endText1;
	CustomTextView endText2;
	public AppCacheManager appInfo;
	/**
	 * Passed to AppCacheManager when getAppExecute first creates it.
	 */
	private Handler handler = new SettingKillProcessHandler(this);
	private ImageView iconImage;
	private CustomTextView titleText;
	
	private void initViews() {
		progressBar1 = (ImageView) this.findViewById(R.id.kill_progressbar1);
		progressBar2 = (ImageView) this.findViewById(R.id.kill_progressbar2);
		startButton1 = (OnKeyDownButton) this.findViewById(R.id.kill_start_btn1);
		startButton1.setOnClickListener(this);
		startButton2 = (OnKeyDownButton) this.findViewById(R.id.kill_start_btn2);
		startButton2.setOnClickListener(this);
		endText1 = (CustomTextView) this.findViewById(R.id.kill_end_tv1);
		endText2 = (CustomTextView) this.findViewById(R.id.kill_end_tv2); 
		iconImage=(ImageView)this.findViewById(R.id.top_icon_iv);
		iconImage.setImageResource(R.drawable.setting_clean_data);
		titleText=(CustomTextView)this.findViewById(R.id.top_title_tv);
		titleText.setText("清除缓存");
	}

	/**
	 * One animation instance is shared by both progress images; onCreate creates it before any
	 * button can be clicked.
	 */
	private Animation rotateAnimation;

	private Animation createRotateAnimation() {
		// 创建旋转动画
		Animation rotateAnimation = AnimationUtils.loadAnimation(SettingKillRunningPocessActivity.this,
				R.anim.ps_remote);
		// A linear interpolator keeps the rotation at constant speed instead of easing in and out.
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
		return rotateAnimation;
	}

	public void clearAppCaChe() {
		getAppExecute().cleanAll();
	}

	@Override
	public void clearCacheAppSuccess(boolean result) { 
		// The spinner stops whatever the result; the button is replaced by the done text only on
		// success.
		progressBar2.clearAnimation();
		if(result){
			startButton2.setVisibility(View.GONE);
			endText2.setVisibility(View.VISIBLE);
		}
	}

	public void getAppAllCachSize() {
		// The null check only skips the spinner; the cache scan is started either way.
		if (rotateAnimation != null) {
			progressBar2.startAnimation(rotateAnimation);
		}
		getAppExecute().getAppCachSize();
	}
 

	/**
	 * 获取appincache管理类对象
	 * */
	public AppCacheManager getAppExecute() {
		// Created on first use and then reused, so both buttons work through the same manager.
		if (appInfo == null) {
			appInfo = new AppCacheManager(SettingKillRunningPocessActivity.this,
					SettingKillRunningPocessActivity.this, handler);
		}
		return appInfo;
	}

	/**
	 * 停止当前运行的.apk文件
	 * */
	public void killProcessRunning() { 
		if (rotateAnimation != null) {
			progressBar1.startAnimation(rotateAnimation);
		}
		getAppExecute().killRunningPocess(SettingKillRunningPocessActivity.this);
	}

	@Override
	public void killProcessSuccess(boolean result) { 
		// On failure the button stays visible, but onClick has already disabled it.
		progressBar1.clearAnimation();
		if(result){
			startButton1.setVisibility(View.GONE);
			endText1.setVisibility(View.VISIBLE);
		}
	}
 

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.kill_start_btn1:
			killProcessRunning();
			break;
		case R.id.kill_start_btn2:
			getAppAllCachSize();
			break;
		default:
			break;
		}
		// Every clicked view is disabled after its action starts, so each action runs at most once
		// per screen.
		v.setEnabled(false);
	}
 
	@Override
	public void scanCacheAppinfo(AppCacheInfo cacheInfo) {


	}

	@Override
	public void scanCacheAppSize(long appCacheSize) {
	}

	@Override
	public void scanCacheAppSuccess(boolean result, long appCacheCount) {
		// Cleaning starts only when the scan found at least one cached app. A count of zero ends
		// the flow here and marks it as cleaned.
		if (appCacheCount > 0) {
			clearAppCaChe();

		} else { 
			progressBar2.clearAnimation(); 
			startButton2.setVisibility(View.GONE);
			endText2.setVisibility(View.VISIBLE); 
			endText2.setText("已清理");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_kill_running_pocess_activity);
		// The animation is built before initViews so it exists before any click handler can use
		// it.
		rotateAnimation = createRotateAnimation();
		this.loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
		initViews();
		this.application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
		this.application.removeActivity(this);
	}

}
