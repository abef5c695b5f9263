/*
 * Shows a settings page with a header icon, a title and the app's version name, and registers
 * itself with the application while alive.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.widget.CustomTextView;

public class SettingAboutUsActivity extends BaseActivity {

	private CustomTextView versionText;
	private ImageView iconImage;
	private CustomTextView titleText;
	
	private void initViews() {
		iconImage = (ImageView) this.findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView) this.findViewById(R.id.top_title_tv);
		iconImage.setImageResource(R.drawable.setting_about_us);
		titleText.setText(R.string.setting_about_us);
		// versionText is not looked up here; onCreate must assign it before calling initViews.
		versionText.setText("当前版本："+SystemInfoUtils.getClientVersionName(SettingAboutUsActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about_us);
		ImageView iv = (ImageView) this.findViewById(R.id.base_bg_iv);
		// Looked up before initViews because initViews writes the version text into it.
		versionText=(CustomTextView)this.findViewById(R.id.current_version_tv);
		this.loadBackground(iv);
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
