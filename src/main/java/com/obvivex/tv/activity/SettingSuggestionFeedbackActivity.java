/*
 * Builds a feedback form with a type selector button, two text fields and a submit button, plus an
 * image holding a QR code for a feedback URL. initViews looks up the views, loads the type names,
 * resets the form, binds listeners and queues MSG_INIT_DONE on handler. Submitting shows a
 * progress dialog and starts an asynchronous task with the entry and the client version, which
 * reports back through a callback; onDestroy cancels that task if it is still running.
 * createImageBitmap encodes getUrl with the current deviceIp, which starts as null; getDeviceIp
 * starts a separate thread built with this activity.
 */
package com.obvivex.tv.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.SuggestionInfo;
import com.obvivex.tv.task.AsyncCommitSuggestionTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.OnKeyDownEditText;

/**
 * 意见反馈页面
 */
// layout : setting_suggestion_feedback
public class SettingSuggestionFeedbackActivity extends BaseActivity implements View.OnFocusChangeListener {

	/**
	 * Codes for messages handled by handler; MSG_INIT_DONE is queued at the end of initViews.
	 */
	private static final int MSG_SUBMIT_SUCCESS = 1105;
	static final int MSG_SUBMIT_FAILED = 1106;
	static final int MSG_SUBMIT_DONE = 1107;
	static final int MSG_INIT_DONE = 1108;
	static final int MSG_DEVICE_IP_READY = 1109;

	private ImageView topIcon;
    private ImageView logImage;

	private CustomTextView topTitle;

	OnKeyDownButton typeButton;
	OnKeyDownEditText contentEdit;
	OnKeyDownEditText contactEdit;
	private OnKeyDownButton submitButton;

	String[] typeOptions;
	int selectedType;

	Dialog progressDialog;

	private AsyncCommitSuggestionTask commitTask;

	/**
	 * 绑定按钮的焦点/按键/点击事件
	 */
	private void bindListeners() {
		typeButton.setOnFocusChangeListener(this);
		// Only D-pad left and right key presses reach the type key listener.
		typeButton.setOnKeyDownListener(new FeedbackTypeKeyListener(this), new int[] { KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT });
		submitButton.setOnClickListener(new SuggestionSubmitListener(this));
	}

	/**
	 * 判断输入框内容是否为空
	 *
	 * @return
	 */
	final boolean validateInput() {
		// Only contactEdit is checked; when it is empty, a toast is shown, focus moves to that
		// field and false is returned.
		boolean result = true;
		if (TextUtils.isEmpty(contactEdit.getText().toString())) {
			ToastUtil.toastLong(this, getResources().getString(R.string.suggestion_feedback_not_null));
			result = false;
			contactEdit.requestFocus();
		}
		return result;
	}

	/**
	 * 加载建议反馈问题类型数据
	 */
	private void loadTypeOptions() {
		typeOptions = getResources().getStringArray(R.array.suggestion_type);
	}

	/**
	 * 重置表单 建议反馈问题列表
	 */
	final void resetForm() {
		// typeOptions must already be loaded, which initViews does by calling loadTypeOptions
		// first; selectedType 0 matches the label set from typeOptions[0].
		typeButton.setText(typeOptions[0]);
		typeButton.setFocusable(true);
		contentEdit.setText(null);
		contactEdit.setText(null);
		selectedType = 0;
	}

	Handler handler = new FeedbackHandler(this);

	/**
	 * 控件初始化
	 */
	private void initViews() {
		topIcon = (ImageView) findViewById(R.id.top_icon_iv);
        logImage = (ImageView) findViewById(R.id.image_log);

		topTitle = (CustomTextView) findViewById(R.id.top_title_tv);

		topIcon.setImageResource(R.drawable.setting_suggestion_feedback);
		topTitle.setText(R.string.setting_suggestion_feedback);
		// contactEdit is the field that validateInput requires and that is sent as the content.
		typeButton = (OnKeyDownButton) findViewById(R.id.suggestion_type_btn);
		contactEdit = (OnKeyDownEditText) findViewById(R.id.suggestion_text_et);
		contentEdit = (OnKeyDownEditText) findViewById(R.id.suggestion_contact_et);
		submitButton = (OnKeyDownButton) findViewById(R.id.suggestion_submit_btn);
		// Order matters: resetForm reads typeOptions, and bindListeners needs the buttons found
		// above.
		loadTypeOptions();
		resetForm();
		bindListeners();

		if (handler != null) {
			handler.sendEmptyMessage(MSG_INIT_DONE);
		}
	}

	/**
	 * 建议信息提交线程
	 *
	 * @param entry
	 */
	public void commitSuggestion(SuggestionInfo entry) {
		// Kept in a field because the task finishes after this method returns.
		progressDialog = DialogUtils.showProgressBar(this);
		DialogUtils.showDialog(progressDialog);
		// 获取版本号
		String versionName = String.valueOf(SystemInfoUtils.getClientVersionName(SettingSuggestionFeedbackActivity.this));
		// 创建任务-启动线程
		commitTask = new AsyncCommitSuggestionTask(this,
				entry,versionName,
				new SuggestionCommitCallback(this));
		// Kept in commitTask so onDestroy can cancel it.
		commitTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

    public void createImageBitmap() {
        try {
            // The same pixel size is used for width and height, so the code is square.
            int weixinLog = getResources().getDimensionPixelSize(R.dimen.weixin_log_widthheight1);
            // If deviceIp is still null, StringBuffer.append writes the text null into the
            // clientIp parameter; an encoding failure throws WriterException, which is printed and
            // leaves the image unchanged.
            Bitmap mBitmap = StringUtils2.Create2DCode(getUrl(deviceIp),weixinLog,weixinLog);
            logImage.setImageBitmap(mBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void getDeviceIp() {
        DeviceIpThread deviceIpThread = new DeviceIpThread(this);
        deviceIpThread.start();
    }

    public String getUrl(String deviceIp) {
        // The device parameter takes deviceVersion, which onCreate overwrites before any URL is
        // built; values are appended as they are.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("http://m2.tvservice.example/WeiXin/tv_addFeedBack.html")
                .append("?")
                .append("device=")
                .append(deviceVersion).append("&")
                .append("clientIp=").append(deviceIp);
        return stringBuffer.toString();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Replaces the field's initial value before initViews runs.
        deviceVersion = SystemInfoUtils.getVersionName(this);
        Logger2.d("**SettingSuggestionFeedbackActivity**","版本号："+deviceVersion);
		setContentView(R.layout.setting_suggestion_feedback);

		ImageView baseBackground = (ImageView) findViewById(R.id.base_bg_iv);
		loadBackground(baseBackground);

		initViews();
		application.addActivity(this);
	}
	public String deviceVersion = "6.8";

    public String deviceIp = null;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels only a task that has not finished and was not already cancelled; passing true
		// allows a running task's thread to be interrupted.
		if (commitTask != null && commitTask.getStatus() != AsyncTask.Status.FINISHED && !commitTask.isCancelled()) {
			commitTask.cancel(true);
		}
		commitTask = null;
		finish();
		application.removeActivity(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
