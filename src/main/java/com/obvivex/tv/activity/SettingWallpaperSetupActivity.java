/*
 * Wallpaper-setup settings screen that loads the shared background, sets its header icon and
 * title, and registers itself with the application object on create and removes itself on destroy.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.CustomTextView;

public class SettingWallpaperSetupActivity extends BaseActivity{

	private ImageView iconImage;
	private CustomTextView titleText;
	
	private void initViews(){
		iconImage = (ImageView)findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView)findViewById(R.id.top_title_tv);
		
		iconImage.setImageResource(R.drawable.setting_wallpapers_sutep);
		titleText.setText(R.string.setting_wallpapers_sutep);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_wallpaper_setup);
		
		// The background is loaded before initViews, the same order the other settings screens
		// use.
		this.loadBackground((ImageView)findViewById(R.id.base_bg_iv));
		initViews();
		
		application.addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
		application.removeActivity(this);
	}
	
}
