/*
 * Dialog-styled system alert that offers to open a shared image. onCreate reads an XmppJsonInfo
 * from the intent, shows the sender's nickname and registers this activity as WeiXinReciver's
 * callback listener. back() takes newer info and posts SHOW_INFO_WHAT to a WeiXinHandler. The
 * confirm button opens CludMediaShowImageActivity with the info, and both buttons clear the
 * listener and finish.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.XmppBackListener;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.receivers.WeiXinReciver;
import com.obvivex.tv.widget.CustomTextView;

/**
 * 由WeiXinReciver回调弹出的微信图片分享对话框
 *
 */
public class WeiXinNativeActivity extends BaseActivity implements View.OnClickListener, XmppBackListener{


	// 确定按钮
	public CustomTextView textView_ok;
	// 取消按钮
	public CustomTextView textView_no;
	public CustomTextView weixin_info;

	private XmppJsonInfo xmppInfo;

	private static final int SHOW_INFO_WHAT = 101;

	private void initViews(){
		textView_ok = (CustomTextView) findViewById(R.id.weixin_go);
		textView_no = (CustomTextView) findViewById(R.id.weixin_no);
		weixin_info = (CustomTextView) findViewById(R.id.weixin_info);
		textView_ok.setOnClickListener(this);
		textView_no.setOnClickListener(this);
		textView_ok.setOnFocusChangeListener(new WeiXinOkFocusChangeListener(
				WeiXinNativeActivity.this));
		textView_no.setOnFocusChangeListener(new WeiXinNoFocusChangeListener(WeiXinNativeActivity.this));
		// Focus starts on the confirm button.
		textView_ok.requestFocus();
		showWeixinInfo();
	}

	final void showWeixinInfo() {
		if (xmppInfo != null && xmppInfo.nickname != null) {
			// A nickname X shows 来自X的图片分享; without info or a nickname the layout text stays.
			weixin_info.setText("来自" + xmppInfo.nickname + "的图片分享");
		}
	}

	private Handler handler = new WeiXinHandler(this);

	// 打开页面
	private void openImageActivity() {
		Intent intent = new Intent(getApplicationContext(),CludMediaShowImageActivity.class);
		intent.putExtra("xmppJsonInfo", xmppInfo);
		// Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP
		// drops activities above an existing instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(intent);
	}

	@Override
	public void back(XmppJsonInfo jsonInfo) {
		// Updates are ignored when no info came with the intent.
		if (this.xmppInfo == null)	return;
		if (handler == null)		return;
		this.xmppInfo = jsonInfo;
		// Removing pending messages first keeps at most one SHOW_INFO_WHAT queued.
		handler.removeMessages(SHOW_INFO_WHAT);
	
		handler.sendEmptyMessage(SHOW_INFO_WHAT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weixin_go:
			if (xmppInfo != null) openImageActivity();
			// Cleared before finishing so the receiver no longer holds this activity.
			WeiXinReciver.setWeiXinCallBackListener(null);
			this.finish();
			break;
		case R.id.weixin_no:
			WeiXinReciver.setWeiXinCallBackListener(null);
			this.finish();
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to apply.
		setTheme(R.style.weixin_dialog);
		super.onCreate(savedInstanceState);
		// No dimming behind the dialog.
		this.getWindow().getAttributes().dimAmount = 0f;
		// TYPE_SYSTEM_ALERT windows require the SYSTEM_ALERT_WINDOW permission.
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		this.setContentView(R.layout.weixin_native_window);
		// Read before initViews, whose showWeixinInfo call needs it.
		xmppInfo = (XmppJsonInfo) getIntent().getSerializableExtra("xmppJsonInfo");
		 initViews();
		WeiXinReciver.setWeiXinCallBackListener(this);
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WeiXinReciver.setWeiXinCallBackListener(null);
		this.finish();
		application.removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void sendBroadCastReceiver(){
		Intent intent = new Intent();
		intent.setAction("action.weixinlogin.CludMediaShowImageActivity");
		intent.putExtra("xmppJsonInfo", xmppInfo);
		sendBroadcast(intent);
	}

}
