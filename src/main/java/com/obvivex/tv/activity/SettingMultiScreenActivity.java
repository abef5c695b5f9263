/*
 * Shows the multi-screen device id under a header icon and title. The id is the text inside the
 * last pair of parentheses in the DLNA friendly name; when there is no name, a formatted
 * placeholder string is shown.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.obvivex.dlna.utils.DLNAConfig;
import com.obvivex.tv.R;
import com.obvivex.tv.widget.CustomTextView;

/**
 * 
 *多屏设备Id显示界面
 */
public class SettingMultiScreenActivity extends BaseActivity {
	
	private CustomTextView deviceIdText;
	private ImageView iconImage;
	private CustomTextView titleText;
	
   private void initViews() {
		iconImage=(ImageView)this.findViewById(R.id.top_icon_iv);
		titleText=(CustomTextView)this.findViewById(R.id.top_title_tv);
		deviceIdText=(CustomTextView)this.findViewById(R.id.setting_multi_screen_device_id);
		iconImage.setImageResource(R.drawable.setting_multi_screeninter);
		titleText.setText(R.string.setting_multiScreen);
		 String friendName=DLNAConfig.getFriendName(SettingMultiScreenActivity.this);
		 // Both null and empty names fall through to the placeholder text.
		 if(friendName!=null&&!"".equals(friendName)){
			 // Takes the text between the last "(" and the last ")"; for example, "Living Room
			 // (A1B2)" gives "A1B2".
			 String deviceId=friendName.substring(friendName.lastIndexOf("(")+1, friendName.lastIndexOf(")"));
			 deviceIdText.setText(deviceId);
		 }else{ 
			 // The device_id1 format string is filled with the device_id_null string.
			 deviceIdText.setText(String.format(getResources().getString(R.string.device_id1), getResources().getString(R.string.device_id_null)));
		 }
		 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting_multi_screen_activity);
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
