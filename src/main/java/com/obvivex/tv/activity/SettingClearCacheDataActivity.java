/*
 * Settings screen with a single button for clearing cached data. A click opens a confirmation
 * dialog, and only its positive button calls clearCacheData. That method empties the image
 * loader's memory cache and then deletes each entry directly inside the app's cache directory.
 */
package com.obvivex.tv.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;

import java.io.File;

public class SettingClearCacheDataActivity extends BaseActivity{
	private ImageView titleIcon;
	private CustomTextView titleText;
	private OnKeyDownButton clearCacheButton;
	
	
	
	private void bindListeners() {
		clearCacheButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				showClearConfirmDialog();
			}
		});
	}



	private void initViews() {
		titleIcon = (ImageView) findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView) findViewById(R.id.top_title_tv);
		clearCacheButton = (OnKeyDownButton) findViewById(R.id.clear_cache_btn);
		titleIcon.setImageResource(R.drawable.setting_clear_data);
		titleText.setText(R.string.setting_clear_data);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_clear_cache_data);
		loadBackground((ImageView) findViewById(R.id.base_bg_iv));
		initViews();
		bindListeners();
		application.addActivity(this);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}
	
	
	final void showClearConfirmDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_prompt);
		builder.setMessage(R.string.is_clear_cache_data);
		builder.setPositiveButton(R.string.dialog_clear, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				clearCacheData();
			}
		});
		// A null listener means Cancel just dismisses the dialog and clears nothing.
		builder.setNegativeButton(R.string.dialog_cancel, null);
		builder.show();
	}
	
	
	final void clearCacheData(){
		try {
			ImageLoaderHelper.clearMemoryCache();
			File cacheDir = getCacheDir();
			// listFiles yields only direct children. File.delete fails on a non-empty directory
			// and its result is ignored, so such directories and any undeletable files stay in
			// place without notice. If listFiles returns null, the loop throws and the catch below
			// handles it.
			File[] files = cacheDir.listFiles();
			for (File file : files) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.d("SettingClearCacheDataActivity: "+ e.getMessage());
		}
	}
	
}
