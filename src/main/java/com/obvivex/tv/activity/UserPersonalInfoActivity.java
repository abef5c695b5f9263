/*
 * Personal info screen: onCreate binds the views, then fills them from the UserPageInfo.UserInfo
 * passed as the intent extra intent.user.info. The logout button gets a LogoutClickListener built
 * on this activity. requestUserInfo runs a LogoutTask that reports to LogoutResultCallback.
 * requestLogout sends the device info JSON through an AsyncAutoRegisterTask that reports to
 * DeviceLoginCallback. Both tasks run on ToolUtils.FULL_TASK_EXECUTOR, and their callbacks are
 * built on this activity.
 */
package com.obvivex.tv.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.Constants;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.UserPageInfo;
import com.obvivex.tv.task.AsyncAutoRegisterTask;
import com.obvivex.tv.task.LogoutTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

/**
 * 个人信息页面
 * 
 */
@SuppressLint("SimpleDateFormat")
public class UserPersonalInfoActivity extends BaseActivity {
	static final String TAG = UserPersonalInfoActivity.class.getSimpleName();

	/**
	 * Public what codes for handler messages.
	 */
	public static final int REQUEST_LOGOUT_WHAT = 1001;
	public static final int REQUEST_LOGOUT_SUCCESS_WHAT = 1002;
	public static final int REQUEST_LOGOUT_FAILE_WHAT = 1003;

	private ImageView topIcon;
	private CustomTextView topTitle;

	private ImageView avatarImage = null;
	private CustomTextView accountText = null;
	private CustomTextView petnameText = null;
	private CustomTextView sexText = null;
	private CustomTextView ageText = null;
	private CustomTextView emailText = null;
	private CustomTextView registerTimeText = null;
	private CustomTextView lastLoginText = null;

	private OnKeyDownButton logoutButton = null;
	private UserPageInfo.UserInfo userInfo = null;
	/**
	 * Holds the LogoutTask that requestUserInfo starts; onDestroy cancels it if it is still
	 * running.
	 */
	private LogoutTask userInfoTask;
	
	/**
	 * Holds the AsyncAutoRegisterTask that requestLogout starts; onDestroy only drops this
	 * reference.
	 */
	private AsyncAutoRegisterTask logoutTask;


	private void showUserInfo(UserPageInfo.UserInfo userInfo) {
		// A missing or empty user leaves every field with its layout text.
		if (userInfo == null || userInfo.isEmpty())
			return;
		ImageLoader imageLoader = ImageLoaderHelper.newInstance();
		// default_vertical_image is given for both drawable arguments of the options.
		DisplayImageOptions options = ImageLoaderHelper
				.configurationOption(R.drawable.default_vertical_image,R.drawable.default_vertical_image);
		ImageLoaderHelper.loadingImage(imageLoader, userInfo.avatarImgLink,
				avatarImage, options, null, null);
		accountText.setText(userInfo.userId);
		petnameText.setText(userInfo.username);
		// Only the string false shows 女; any other value, null included, shows 男.
		sexText.setText("false".equals(userInfo.sex) ? "女" : "男");
		ageText.setText(userInfo.age);
		emailText.setText(userInfo.email);
		// registorTime must be a decimal millisecond count: "0" formats as the epoch start in the
		// device time zone, and a null or non-numeric value makes Long.valueOf throw.
		registerTimeText.setText(Constants.FORMAT_DATE_DETAIL.format(new Date(Long
				.valueOf(userInfo.registorTime))));
		// lastLoginTime follows the same rule.
		lastLoginText.setText(Constants.FORMAT_DATE_DETAIL.format(new Date(Long
				.valueOf(userInfo.lastLoginTime))));
	}

	// 初始化控件
	private void initViews() {
		topIcon = (ImageView) this.findViewById(R.id.top_icon_iv);
		topTitle = (CustomTextView) this.findViewById(R.id.top_title_tv);

		topIcon.setImageResource(R.drawable.the_my_account);
		topTitle.setText(R.string.user_account);

		avatarImage = (ImageView) this
				.findViewById(R.id.user_personal_info_logo);
		accountText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_account);
		petnameText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_petname);
		sexText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_sex);
		ageText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_age);
		emailText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_email);
		registerTimeText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_register_time);
		lastLoginText = (CustomTextView) this
				.findViewById(R.id.user_personal_info_last_login_time);

		logoutButton = (OnKeyDownButton) this
				.findViewById(R.id.user_personal_info_logout_btn);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}

	final void requestUserInfo() {
		userInfoTask = new LogoutTask(this, new LogoutResultCallback(this));
		userInfoTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 以设备信息发起请求
	 */
	final void requestLogout() {
		// The device info JSON comes from the ApiUrlBuilder singleton and is passed as the task's
		// only data argument.
		String deviceInfo = ApiUrlBuilder.getInstance().outputDeviceInfoJsons(this);
		logoutTask = new AsyncAutoRegisterTask(this, deviceInfo, new DeviceLoginCallback(this));
		logoutTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	Handler handler = new UserPersonalInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_personal_info);
		loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
		initViews();

		// Read after initViews so showUserInfo has its views; an absent extra gives null, which
		// showUserInfo ignores.
		userInfo = (UserPageInfo.UserInfo) this.getIntent().getSerializableExtra("intent.user.info");
		showUserInfo(userInfo);
		
		application.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels userInfoTask (the logout request) only if it still runs, then drops the
		// references. The device login that a successful logout starts just before finish() is
		// left to sign the device in.
		if (userInfoTask != null
				&& userInfoTask.getStatus() != AsyncTask.Status.FINISHED
				&& !userInfoTask.isCancelled())
			userInfoTask.cancel(true);
		userInfoTask = null;
		logoutTask = null;
		this.finish();
		application.removeActivity(this);
	}

}
