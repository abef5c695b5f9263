/*
 * Shows the installed version name on a settings screen and, when the update button is clicked,
 * shows a progress dialog and starts an update check through AppUpdateManager. The check is given
 * this activity's handler, the value 1 and a dismiss callback. onCreate loads the background,
 * fills the views and then attaches the click listener. The activity registers with the
 * application object on create and removes itself on destroy.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.AppUpdateManager;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;

public class SettingVersionUpdateActivity  extends BaseActivity implements View.OnClickListener{

	private ImageView iconImage;
	private CustomTextView titleText;
	private CustomTextView versionText;
	private OnKeyDownButton updateButton;
	
	private Handler handler = new VersionUpdateHandler(this);
	
	private void setListeners(){
		updateButton.setOnClickListener(this);
	}
	private void initViews(){
		iconImage = (ImageView)findViewById(R.id.top_icon_iv);
		titleText = (CustomTextView)findViewById(R.id.top_title_tv);
		versionText = (CustomTextView)findViewById(R.id.version_no_tv);
		updateButton = (OnKeyDownButton)findViewById(R.id.version_update_btn);
		
		iconImage.setImageResource(R.drawable.setting_version_updates);
		titleText.setText(R.string.setting_version_updates);
		/*当前已安装版本号*/
		String clientVersion = SystemInfoUtils.getClientVersionName(this);
		// The current_version_no resource is used as a format pattern, so it must hold a
		// placeholder for the version name.
		String sVersions = String.format(getResources().getString(R.string.current_version_no), clientVersion);
		versionText.setText(sVersions);
	}
	
	Dialog progressDialog;
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.version_update_btn:
			progressDialog = DialogUtils.showProgressBar(this);
			// The dialog is shown only if the helper returned one that is not already visible; the
			// update check below runs either way.
			if(progressDialog != null && !progressDialog.isShowing()){
				progressDialog.show();
			}
			AppUpdateManager.getInstance(SystemInfoUtils.getClientVersion(application)).checkAppUpdate(this, handler, 1, new VersionDismissCallback(this));
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_version_update);
		
		this.loadBackground((ImageView)findViewById(R.id.base_bg_iv));
		initViews();
		setListeners();

		application.addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.finish();
		application.removeActivity(this);
	}

}
