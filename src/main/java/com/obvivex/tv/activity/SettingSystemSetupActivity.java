/*
 * System settings screen with four value buttons, three of which cycle through an on/off string
 * array when D-pad left or right is pressed. Each chosen index is saved as a decimal string in
 * shared preferences under a "sys." key, and loadSettings reads it back to set the button text.
 * onCreate must call initViews before setupFocusAndKeys and loadSettings, because both use the
 * buttons it looks up. The key tone button gets the focus colouring and key forwarding but changes
 * no value.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;

public class SettingSystemSetupActivity extends BaseActivity implements View.OnFocusChangeListener, KeyDownHandlerListener{
	private ImageView titleIcon;
	private CustomTextView titleText;
	private OnKeyDownButton keyToneButton;
	private OnKeyDownButton messageReminderButton;
	private OnKeyDownButton autoStartupButton;
	private OnKeyDownButton homePageButton;
	
	/**
	 * All three arrays come from the same on/off resource. The index fields below are positions
	 * into them.
	 */
	private String[] messageReminderOptions;
	private String[] autoStartupOptions;
	private String[] homePageOptions;
	
	private int messageReminderIndex;
	private int autoStartupIndex;
	private int homePageIndex;
	
	/**
	 * A missing or empty preference gives index 0. A stored value is parsed with Integer.parseInt
	 * and used directly as an array index, so it must be numeric and within the array's range, or
	 * this method throws.
	 */
	private void loadSettings(){
		messageReminderOptions = getResources().getStringArray(R.array.system_setup_on_off);
		autoStartupOptions =  getResources().getStringArray(R.array.system_setup_on_off);
		homePageOptions =  getResources().getStringArray(R.array.system_setup_on_off);
		
		String messageReminderValue = ToolUtils.getSharedPreferences(this, "sys.message.reminder");
		if (!TextUtils.isEmpty(messageReminderValue)) {
			messageReminderIndex = Integer.parseInt(messageReminderValue);
		}else{
			messageReminderIndex = 0;
		}
		messageReminderButton.setText(messageReminderOptions[messageReminderIndex]);
		
		String autoStartupValue = ToolUtils.getSharedPreferences(this, "sys.auto.startup");
		if (!TextUtils.isEmpty(autoStartupValue)) {
			autoStartupIndex = Integer.parseInt(autoStartupValue);
		}else{
			autoStartupIndex = 0;
		}
		autoStartupButton.setText(autoStartupOptions[autoStartupIndex]);
		
		String homePageValue = ToolUtils.getSharedPreferences(this, "sys.home.page");
		if (!TextUtils.isEmpty(homePageValue)) {
			homePageIndex = Integer.parseInt(homePageValue);
		}else{
			homePageIndex = 0;
		}
		homePageButton.setText(homePageOptions[homePageIndex]);
		
	}
	
	private void setupFocusAndKeys(){
		keyToneButton.setOnFocusChangeListener(this);
		messageReminderButton.setOnFocusChangeListener(this);
		autoStartupButton.setOnFocusChangeListener(this);
		homePageButton.setOnFocusChangeListener(this);
		
		// Only left and right key codes are forwarded to onkeyDown. Other keys keep the button's
		// normal handling.
		keyToneButton.setOnKeyDownListener(this, new int[]{KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT});
		messageReminderButton.setOnKeyDownListener(this, new int[]{KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT});
		autoStartupButton.setOnKeyDownListener(this, new int[]{KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT});
		homePageButton.setOnKeyDownListener(this, new int[]{KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT});
	}

	private void initViews() {
		titleIcon = (ImageView) findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView) findViewById(R.id.top_title_tv);
		keyToneButton = (OnKeyDownButton) findViewById(R.id.key_tone_value_btn);
		messageReminderButton = (OnKeyDownButton) findViewById(R.id.message_reminder_value_btn);
		autoStartupButton = (OnKeyDownButton) findViewById(R.id.auto_startup_value_btn);
		homePageButton = (OnKeyDownButton) findViewById(R.id.home_page_default_value_btn);
		
		titleIcon.setImageResource(R.drawable.setting_system_setup);
		titleText.setText(R.string.setting_system_setup);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_system_setup);
		loadBackground((ImageView) findViewById(R.id.base_bg_iv));
		initViews();
		setupFocusAndKeys();
		loadSettings();		
		application.addActivity(this);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}


	/**
	 * Each of the four buttons turns green while focused and white-gray once focus leaves. Views
	 * with other ids are ignored.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.getId()==R.id.key_tone_value_btn) {
			if (hasFocus) {
				keyToneButton.setTextColor(getResources().getColor(R.color.font_green));
			}else{
				keyToneButton.setTextColor(getResources().getColor(R.color.font_white_gray));
			}		
		}else if (v.getId()==R.id.message_reminder_value_btn) {
			if (hasFocus) {
				messageReminderButton.setTextColor(getResources().getColor(R.color.font_green));
			}else{
				messageReminderButton.setTextColor(getResources().getColor(R.color.font_white_gray));
			}			
		}else if (v.getId()==R.id.auto_startup_value_btn) {
			if (hasFocus) {
				autoStartupButton.setTextColor(getResources().getColor(R.color.font_green));
			}else{
				autoStartupButton.setTextColor(getResources().getColor(R.color.font_white_gray));
			}			
		}else if (v.getId()==R.id.home_page_default_value_btn) {
			if (hasFocus) {
				homePageButton.setTextColor(getResources().getColor(R.color.font_green));
			}else{
				homePageButton.setTextColor(getResources().getColor(R.color.font_white_gray));
			}
		}
	}


	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		
		// Both cases are empty, so left and right do nothing on the key tone button.
		if (v.getId()==R.id.key_tone_value_btn) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:

				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			
				break;
			default:
				break;
			}
		}else if (v.getId()==R.id.message_reminder_value_btn) {
		
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// Left steps back with wraparound. With a two-entry array, index 0 becomes -1 and
				// is reset to 1, while right from 1 becomes 2 and is reset to 0.
				messageReminderIndex --;
				if (messageReminderIndex < 0) {
					messageReminderIndex = messageReminderOptions.length-1;
				}
				// The text updates first, then the new index is saved under the same key
				// loadSettings reads, so the choice survives a restart.
				messageReminderButton.setText(messageReminderOptions[messageReminderIndex]);
				//保存设置
				ToolUtils.setSharedPreferences(this, "sys.message.reminder", String.valueOf(messageReminderIndex));				
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				messageReminderIndex ++;
				if (messageReminderIndex >= messageReminderOptions.length) {
					messageReminderIndex = 0;
				}
				messageReminderButton.setText(messageReminderOptions[messageReminderIndex]);
				//保存设置
				ToolUtils.setSharedPreferences(this, "sys.message.reminder", String.valueOf(messageReminderIndex));				
				break;
			default:
				break;
			}
				
		}else if (v.getId()==R.id.auto_startup_value_btn) {
			
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// Same wraparound rule as the message reminder, persisted under
				// "sys.auto.startup".
				autoStartupIndex --;
				if (autoStartupIndex < 0) {
					autoStartupIndex = autoStartupOptions.length-1;
				}
				autoStartupButton.setText(autoStartupOptions[autoStartupIndex]);
				//保存设置
				ToolUtils.setSharedPreferences(this, "sys.auto.startup", String.valueOf(autoStartupIndex));	
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:			
				autoStartupIndex ++;
				if (autoStartupIndex >= autoStartupOptions.length) {
					autoStartupIndex = 0;
				}
				autoStartupButton.setText(autoStartupOptions[autoStartupIndex]);
				//保存设置
				ToolUtils.setSharedPreferences(this, "sys.auto.startup", String.valueOf(autoStartupIndex));	
				break;
			default:
				break;
			}
			
		}else if (v.getId()==R.id.home_page_default_value_btn) {
			
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// Same wraparound rule again, persisted under "sys.home.page".
				homePageIndex --;
				if (homePageIndex < 0) {
					homePageIndex = homePageOptions.length-1;
				}
				homePageButton.setText(homePageOptions[homePageIndex]);
				//保存设置
				ToolUtils.setSharedPreferences(this, "sys.home.page", String.valueOf(homePageIndex));	
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:				
				homePageIndex ++;
				if (homePageIndex >= homePageOptions.length) {
					homePageIndex = 0;
				}
				homePageButton.setText(homePageOptions[homePageIndex]);
				//保存设置
				ToolUtils.setSharedPreferences(this, "sys.home.page", String.valueOf(homePageIndex));	
				break;
			default:
				break;
			}
			
		}
	}
	
}
