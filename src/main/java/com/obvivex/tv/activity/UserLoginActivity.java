/*
 * Login screen with two routes. On the form route, the login button copies the fields into
 * username and password, startLogin checks that both are non-empty and sends LOGIN_WHAT to a
 * UserLoginHandler, and requestLogin shows a progress dialog and runs a LoginTask that reports to
 * UserLoginResultCallback. On the QR route, getXmpInfo reads the stored XMPP credentials from
 * shared preferences and either registers a new XMPP user through RegisterUserTask or draws a QR
 * code from url with the stored name; it then registers a receiver for the BROADCASERECIVER
 * action. onDestroy cancels running tasks, unregisters that receiver and blocks later login
 * requests.
 */
package com.obvivex.tv.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.task.LoginTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.OnKeyDownEditText;
import com.obvivex.xmpp.XmppManager;
import com.obvivex.xmpp.account.RegisterUserTask;

import java.util.List;

/**
 * 登陆页面
 * 
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener,View.OnKeyListener {

	static final String TAG = UserLoginActivity.class.getSimpleName();

	/**
	 * Message codes for handler; within this class only LOGIN_WHAT is sent.
	 */
	static final int LOGIN_WHAT = 1001;
	static final int REQUEST_SUCCESS_WHAT = 1002;
	static final int REQUEST_FAILE_WHAT = 1003;
	static final int REQUEST_ERROR_WHAT = 1004;
	static final int WEIXIN_LOGIN_WHAT = 1005;

	private ImageView topIcon;
	private CustomTextView topTitle;

	/**
	 * Set in onCreate before getXmpInfo, which hands it to RegisterUserTask.
	 */
	private Context context;

	CustomTextView barcodeText; // 二维码位置处的提示显示框
	
	private RegisterUserTask xmppLoginTask;

	public static final String BROADCASERECIVER =  "action.weixinlogin.UserLoginActivity";
	private static final String UID_PREFIX = "uid=";
	/**
	 * Holds one uid= marker; createLoginCodeBitmap inserts the stored user name after it, so the
	 * name abc gives ...tv_login.html?uid=abc&response_type=...
	 */
	public String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WEIXIN_APP_ID&redirect_uri=http://m2.tvportal.example/WeiXin/tv_login.html?uid=&response_type=code&scope=snsapi_base&state=123&connect_redirect=1#wechat_redirect";
	OnKeyDownEditText usernameEdit = null;
	OnKeyDownEditText passwordEdit = null;
	
	private OnKeyDownButton registerButton = null;
	private OnKeyDownButton loginButton = null;

	private ImageView barcodeLogo = null;

	String username = null;
	String password = null;
	
	private LoginTask loginTask;
	Dialog progressDialog;
	/**
	 * Set in onDestroy; requestLogin checks it so a request arriving after onDestroy starts no
	 * dialog and no task.
	 */
	private Boolean destroyed = false;

	final void requestLogin(final String userName, final String pwd, final String macAddress) {
		if (destroyed)
			return;
		progressDialog = DialogUtils.showProgressBar(this);
		DialogUtils.showDialog(progressDialog);
		loginTask = new LoginTask(this,userName, pwd,macAddress,
				new UserLoginResultCallback(this));
		loginTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	private void initViews() {
		topIcon = (ImageView) this.findViewById(R.id.top_icon_iv);
		topTitle = (CustomTextView) this.findViewById(R.id.top_title_tv);

		usernameEdit = (OnKeyDownEditText) this.findViewById(R.id.user_login_username);
		usernameEdit.setOnKeyListener(this);
		usernameEdit.setFocusableInTouchMode(true);
		passwordEdit = (OnKeyDownEditText) this.findViewById(R.id.user_login_password);
		passwordEdit.setOnKeyListener(this);
		passwordEdit.setFocusableInTouchMode(true);
		registerButton = (OnKeyDownButton) this.findViewById(R.id.user_login_register_btn);
		registerButton.setOnClickListener(this);
		loginButton = (OnKeyDownButton) this.findViewById(R.id.user_login_login_btn);
		loginButton.setOnClickListener(this);
		topIcon.setImageResource(R.drawable.the_my_account);
		topTitle.setText(R.string.user_account);
		barcodeLogo = (ImageView) this.findViewById(R.id.user_barcode_layout_logo);
		barcodeText = (CustomTextView) this.findViewById(R.id.user_barcode_layout_text);
	}
	
	public void createLoginCodeBitmap() {
		String userName = ToolUtils.getSharedPreferences(this, "xmpusername");
		Logger2.i(userName);

		// Without a stored user name no code is drawn and barcodeLogo keeps its current image.
		if(userName == null || "".equals(userName))return;
		String theurl = url.replaceAll(UID_PREFIX, UID_PREFIX + "" + userName);
		try {
			// One dimension for both sides gives a square code.
			int widthHeight = this.getResources().getDimensionPixelSize(
					R.dimen.weixin_log_widthheight1);
			Bitmap twoCodeBitMap = StringUtils2.Create2DCode(theurl,
					widthHeight, widthHeight);
			barcodeLogo.setImageBitmap(twoCodeBitMap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取xmpp所需要的参数
	 */
	public void getXmpInfo(){
		// Shown first, and hidden only in the branch that already has credentials.
		barcodeText.setVisibility(View.VISIBLE);
		String xmppusername = ToolUtils.getSharedPreferences(this, "xmpusername");
		String xmppassword = ToolUtils.getSharedPreferences(this, "xmppassword");
		// Both values must be non-empty; if either is missing, a new XMPP account is registered
		// instead of drawing the code.
		if(xmppusername == null || "".equals(xmppusername)
				|| xmppassword==null || "".equals(xmppassword)){
			StringBuffer sbUserName = new StringBuffer();
			String deivceId = SystemInfoUtils.getDeviceId(this);
			String fmt = PlayerHelper.getRandomString(3);
			// The new name is the device id followed by PlayerHelper.getRandomString(3).
			sbUserName.append(deivceId).append(fmt);
			xmppLoginTask =	new RegisterUserTask(context, sbUserName.toString(),new XmppLoginCallback(this));
			xmppLoginTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}else{
			barcodeText.setVisibility(View.GONE);
			createLoginCodeBitmap();
		}
		// Runs in both branches and is paired with the unregister call in onDestroy.
		registerReceiver();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_login_login_btn:
			username = usernameEdit.getText().toString();
			password = passwordEdit.getText().toString();
			startLogin(username,password);
			break;
		case R.id.user_login_register_btn:
			startActivity( new Intent(UserLoginActivity.this, UserRegisterActivity.class));
			this.finish();
			break;
		default:
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_login);
		context = UserLoginActivity.this;
		loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
		initViews();
		// Must come after initViews, because getXmpInfo uses barcodeText and barcodeLogo, and
		// after context is set.
		getXmpInfo();
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// Only tasks still running and not already cancelled get cancel(true), which may interrupt
		// their worker thread.
		if (loginTask != null && loginTask.getStatus() != AsyncTask.Status.FINISHED	&& !loginTask.isCancelled())
			loginTask.cancel(true);
		if (xmppLoginTask != null && xmppLoginTask.getStatus() != AsyncTask.Status.FINISHED	&& !xmppLoginTask.isCancelled())
			xmppLoginTask.cancel(true);
		// Matches the registration that onCreate always makes through getXmpInfo; unregistering a
		// receiver that was never registered would throw.
		unregisterReceiver();
		loginTask = null;
		this.finish();
		application.removeActivity(this);
	}

	/**
	 * Field initialisers run before onCreate, so handler and receiver exist before any click or
	 * broadcast.
	 */
	Handler handler = new UserLoginHandler(this);

	private BroadcastReceiver receiver = new WeixinLoginReceiver(this);

	public void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BROADCASERECIVER);
		registerReceiver(receiver, filter);
	}

	/**
	 * Finds the first activity in the application's list whose class is exactly
	 * HomeFragmentActivity, so subclasses do not match, and asks its xmppConnectionUtil to reload
	 * XMPP info; the loop stops at that match even when the util is null.
	 */
	public void sendRevicer() {
		List<Activity> listActity = application.getListActity();
		for (int i = 0; i < listActity.size(); i++) {
			Class<? extends Activity> clas = listActity.get(i).getClass();
			if(clas!=null){
				if(clas==HomeFragmentActivity.class){
					HomeFragmentActivity userPageActivity = (HomeFragmentActivity)listActity.get(i);
					if(userPageActivity!=null){
						if(userPageActivity.xmppConnectionUtil!=null){
							userPageActivity.xmppConnectionUtil.getXmpInfo();
						}
					}
					break;
				}
			}
		}
	}
	
	public void unregisterReceiver() {
		if (receiver != null)
			unregisterReceiver(receiver);
	}

	public void startLogin(String userName,String pwd) {
		// Either field empty shows a toast and sends nothing.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
			ToastUtil.toastShort(this, "请输入用户名和密码");
		} else {
			// The message carries no data; the values were stored in username and password by
			// onClick.
			handler.sendEmptyMessage(LOGIN_WHAT);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false leaves every key event to the views' default handling.
		return false;
	}
}
