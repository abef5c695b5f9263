/*
 * Registration screen with password and email fields and two gender check boxes. onCreate binds
 * the views, then setupListeners gives the register button a UserRegisterClickListener built on
 * this activity; the boxes share one GenderCheckListener. requestRegister and requestLogin each
 * show a new progress dialog and run a RegisterTask or a LoginTask, whose result goes to
 * RegisterUserCallback or LoginUserCallback. Both tasks run on ToolUtils.FULL_TASK_EXECUTOR, and
 * onDestroy cancels whichever is still running.
 */
package com.obvivex.tv.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.task.LoginTask;
import com.obvivex.tv.task.RegisterTask;
import com.obvivex.tv.widget.CustomCheckBox;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.OnKeyDownEditText;

/**
 * 注册
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UserRegisterActivity extends BaseActivity {
    static final String TAG = UserRegisterActivity.class.getSimpleName();

    /**
     * Register message codes start at 2001; the REQUEST_ codes below reuse the values 1002 to 1004
     * that UserLoginActivity also uses.
     */
    static final int REGISTER_WHAT = 2001;
    static final int REGISTER_SUCCESS_WHAT = 2002;
    static final int REGISTER_ERROR_WHAT = 2003;
    static final int REGISTER_FAILE_WHAT = 2004;

    static final int REQUEST_SUCCESS_WHAT = 1002;
    static final int REQUEST_FAILE_WHAT = 1003;
    static final int REQUEST_ERROR_WHAT = 1004;

    private ImageView topIcon;
    private CustomTextView topTitle;
    OnKeyDownEditText passwordEdit = null;
    OnKeyDownEditText emailEdit = null;
    CustomCheckBox maleCheck = null;
    CustomCheckBox femaleCheck = null;
    private OnKeyDownButton registerButton = null;
    private ImageView barcodeLogo = null;
    CustomTextView emailTipsText;

    private RegisterTask registerTask;
    private LoginTask loginTask;
    String username = null;
    String email = null;
    int gender = 0;//默认无性别

    /**
     * Reassigned on every request, so only the latest dialog stays reachable through this field.
     */
    Dialog progressDialog;

    /**
     * 监听器
     */
    private void setupListeners() {
        registerButton.setOnClickListener(new UserRegisterClickListener(this));
    }

    Handler handler = new UserRegisterHandler(this);

    /**
     * userName is passed twice, before email and again before pwd; the two other string slots get
     * empty strings.
     */
    final void requestRegister(String userName, String email, String pwd) {
        progressDialog = DialogUtils.showProgressBar(this);
        DialogUtils.showDialog(progressDialog);
        registerTask = new RegisterTask(this, userName, email, "",
                userName, pwd, "", new RegisterUserCallback(this));
        registerTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     * Same LoginTask as the login screen uses, but the result goes to LoginUserCallback.
     */
    final void requestLogin(String userName, String pwd, String macAddress) {
        progressDialog = DialogUtils.showProgressBar(this);
        DialogUtils.showDialog(progressDialog);
        loginTask = new LoginTask(this, userName, pwd, macAddress,
                new LoginUserCallback(this));
        loginTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }


    /**
     * 初始化textView
     */
    private void initViews() {
        topIcon = (ImageView) this.findViewById(R.id.top_icon_iv);
        topTitle = (CustomTextView) this.findViewById(R.id.top_title_tv);
        passwordEdit = (OnKeyDownEditText) this.findViewById(R.id.user_register_pwd_et);
        emailEdit = (OnKeyDownEditText) this.findViewById(R.id.user_register_email_et);
        maleCheck = (CustomCheckBox) this.findViewById(R.id.user_register_male_cb);
        // Both boxes share checkedListener, and each carries its own id as tag.
        maleCheck.setTag(R.id.user_register_male_cb);
        maleCheck.setOnCheckedChangeListener(checkedListener);
        femaleCheck = (CustomCheckBox) this.findViewById(R.id.user_register_female_cb);
        femaleCheck.setTag(R.id.user_register_female_cb);
        femaleCheck.setOnCheckedChangeListener(checkedListener);
        registerButton = (OnKeyDownButton) this.findViewById(R.id.user_register_btn);
        barcodeLogo = (ImageView) this.findViewById(R.id.user_barcode_layout_logo);

        emailTipsText = (CustomTextView) this.findViewById(R.id.register_email_tips);

        topIcon.setImageResource(R.drawable.the_my_account);
        topTitle.setText(R.string.user_account);
    }

    /**
     * Field initialisers run before onCreate, so this listener exists when initViews attaches it.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new GenderCheckListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_register);
        loadBackground((ImageView) this.findViewById(R.id.base_bg_iv));
        initViews();
        // Must follow initViews, which sets registerButton.
        setupListeners();
        application.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each task is cancelled only while unfinished and not already cancelled, then its
        // reference is dropped.
        if (registerTask != null && registerTask.getStatus() != AsyncTask.Status.FINISHED && !registerTask.isCancelled())
            registerTask.cancel(true);
        registerTask = null;
        if (loginTask != null && loginTask.getStatus() != AsyncTask.Status.FINISHED && !loginTask.isCancelled())
            loginTask.cancel(true);
        loginTask = null;
        this.finish();
        application.removeActivity(this);
    }
}
