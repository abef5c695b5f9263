/*
 * Builds a TV preference screen with three items: auto-start on or off, default home page, and
 * main background. The first two follow the same pattern as the play settings screen: choice texts
 * come from string-array resources, and the chosen index is read from shared preferences, with a
 * default written back when missing. The background list comes from an asynchronous task whose
 * callback receives the stored background path. applyBackgroundUrl stores an already downloaded
 * file path, requests a download, or reports failure, each as a message to handler.
 * downloadBackground starts the actual download, and refreshHomeBackground tells an open home
 * activity to change its background.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.R;
import com.obvivex.tv.adapter.BackgroundSettingAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.task.AsyncBackgroundInfosTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.VerticalListView;

import java.io.File;

import obvivex.android.common.download.DownloadManager;

/**
 * 偏好设置页面
 */
// layout : setting_preference_setup
public class SettingPreferenceSetupActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = SettingPreferenceSetupActivity.class.getSimpleName();

    /**
     * Message codes for handler; each applyBackgroundUrl call posts exactly one of these three.
     */
    static final int MSG_DOWNLOAD_BACKGROUND = 24;
    static final int MSG_BACKGROUND_READY = 25;
    static final int MSG_BACKGROUND_FAILED = 33;

    /**
     * Slot numbers into itemLayouts and itemValueViews, in the order of the id arrays below.
     */
    private static final int ITEM_AUTO_START = 0;   // 开机自动进入播放
    private static final int ITEM_HOMEPAGE = 1;     // 默认首页
    private static final int ITEM_BACKGROUND = 2;   // 主背景
    private ImageView topIcon;
    private CustomTextView topTitle;

    LinearLayout autoStartValueLayout;
    LinearLayout homepageValueLayout;
    LinearLayout backgroundValueLayout;

    VerticalListView backgroundListView;
    BackgroundSettingAdapter backgroundAdapter;

    String[] autoStartOptions;
    String[] homepageOptions;
    ImageView baseBackground;

    /**
     * Filled by initViews from the two parallel id arrays below, which must stay equal in length
     * and order.
     */
    RelativeLayout[] itemLayouts = new RelativeLayout[3];
    CustomTextView[] itemValueViews = new CustomTextView[3];

    private int[] itemLayoutIds = new int[] {
            R.id.setup_aotu_start_key_layout,           // 设置项第一层
            R.id.setup_default_homepage_key_layout,
            R.id.setup_default_bg_layout
    };
    private int[] itemValueIds = new int[] {
            R.id.setup_aotu_start_value_tv,             // 设置项第二层(显示文本)
            R.id.setup_default_homepage_value_tv,
            R.id.setup_default_bg_value_tv
    };

    /**
     * Sized to the layout's choice views; loadSettings writes one per resource item, so each
     * string array must have at most two items.
     */
    private CustomTextView[] autoStartTexts = new CustomTextView[2];    // 设置项第三层(可选值)
    private CustomTextView[] homepageTexts = new CustomTextView[2];

    ImageView[] autoStartIcons = new ImageView[2];                      // 选中标识
    ImageView[] homepageIcons = new ImageView[2];

    int autoStartIndex = 0; // 开机自动进入播放
    int homepageIndex = 0;  // 默认首页
    int backgroundIndexA = 0;   // 主背景
    int backgroundIndexB = 0;   // 主背景

    /**
     * 检查背景路径是否更改，远程获取图片
     * @param path
     */
    void applyBackgroundUrl(String path) {
        // An empty path means no background, so the failed message is sent and nothing is
        // downloaded.
        if (!StringUtils2.isEmpty(path)) {
            // 背景存在
            String saveFileName = StringUtils2.subString(path);
            // downloadBackground builds its target path from the same directory and name, so this
            // existence check looks at the path a download is given.
            String savePath = FileUtils.getFilePath(application) + File.separator + saveFileName;

            // An existing file skips the download; its path is stored under the same key that
            // loadBackgroundImage reads as the current background.
            if (FileUtils.isFileExists(savePath)) {
                // 图片已下载
                ToolUtils.setSharedPreferences(application, "image.background.url", savePath);
                // READY is posted only after the path is saved, so a handler that reads the
                // preference sees the new path.
                handler.obtainMessage(MSG_BACKGROUND_READY).sendToTarget();
            } else {
                // 等待下载...
                handler.obtainMessage(MSG_DOWNLOAD_BACKGROUND, new String[]{path, saveFileName})
                    .sendToTarget();
            }
        } else {
            // 取消背景
            handler.obtainMessage(MSG_BACKGROUND_FAILED).sendToTarget();
        }
    }

    /**
     * 用于加载网络路径图片
     * @param args 第一项是网络图片路径，第二项是保存文件名
     */
    void downloadBackground(String[] args) {
        // Same order as the array applyBackgroundUrl attaches to MSG_DOWNLOAD_BACKGROUND.
        String bloadPath = args[0];
        String saveFileName = args[1];
        Logger2.d(TAG, "MSG_SAVE_BACKGROUND_IMAGE -- bloadPath:" + bloadPath);
        // Full target path for the callback; the download call itself takes the directory and the
        // file name separately.
        String storagePath = FileUtils.getFilePath(application) + File.separator + saveFileName;
        DownloadManager.getInstance().downloadFile(
            bloadPath, 
            FileUtils.getFilePath(application), 
            saveFileName, 
            new BackgroundDownloadCallback(this, storagePath));
    }

    /**
     * 初始化内容值
     */
    private void loadSettings() {
        // Auto-start labels come from the shared on/off array, and the home page labels from their
        // own array.
        autoStartOptions = getResources().getStringArray(R.array.system_setup_on_off);
        homepageOptions = getResources().getStringArray(R.array.play_setup_default_home_page);

        for (int i = 0; i < autoStartOptions.length; i++) {
            autoStartTexts[i].setText(autoStartOptions[i]);
        }
        for (int i = 0; i < homepageOptions.length; i++) {
            homepageTexts[i].setText(homepageOptions[i]);
        }

        // Auto-start defaults to index 1 and the home page to 0; a missing or empty value takes
        // the default and writes it back. Example: with no stored "video.auto_startUp",
        // autoStartIndex becomes 1, "1" is written, and autoStartOptions[1] is shown with only
        // icon 1 visible. A non-numeric stored value makes parseInt throw.
        String settingValue = ToolUtils.getSharedPreferences(this, "video.auto_startUp");
        if(!TextUtils.isEmpty(settingValue)){
            autoStartIndex = Integer.parseInt(settingValue);
        }else{
            autoStartIndex = Integer.parseInt("1");
            ToolUtils.setSharedPreferences(this, "video.auto_startUp", String.valueOf(autoStartIndex));
        }
        itemValueViews[ITEM_AUTO_START].setText(autoStartOptions[autoStartIndex]);
        for (int i = 0; i < autoStartIcons.length; i++) {
            if (i == autoStartIndex) {
                autoStartIcons[i].setVisibility(View.VISIBLE);
            }else{
                autoStartIcons[i].setVisibility(View.GONE);
            }
        }

        settingValue = ToolUtils.getSharedPreferences(this, "video.default.home.page");
        if(!TextUtils.isEmpty(settingValue)){
            homepageIndex = Integer.parseInt(settingValue);
        }else{
            homepageIndex = Integer.parseInt("0");
            ToolUtils.setSharedPreferences(this, "video.default.home.page", String.valueOf(homepageIndex));
        }
        itemValueViews[ITEM_HOMEPAGE].setText(homepageOptions[homepageIndex]);
        for (int i = 0; i < homepageIcons.length; i++) {
            if (i == homepageIndex) {
                homepageIcons[i].setVisibility(View.VISIBLE);
            }else{
                homepageIcons[i].setVisibility(View.GONE);
            }
        }

        // Background loading starts last, after the other two items are shown; its result arrives
        // later through the callback.
        loadBackgroundImage();
    }

    /**
     * 获取可选背景列表，并传入当前背景路径
     */
    private void loadBackgroundImage() {
        // Read before the task starts, so the callback holds the background path that was current
        // at launch.
        String currentPath = ToolUtils.getSharedPreferences(this, "image.background.url");
        AsyncBackgroundInfosTask task = new AsyncBackgroundInfosTask(
                this,
                new BackgroundListCallback(this, currentPath));
        task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     * setListener:item焦点/左右上下按键/点击
     *
     */
    private void bindListeners() {
        // Row i gets a focus listener built with i, matching the ITEM_ constants.
        for (int i = 0; i < itemLayouts.length; i++) {
            itemLayouts[i].setOnFocusChangeListener(new KeyLayoutFocusListener(SettingPreferenceSetupActivity.this, i));
        }
        for (int i = 0; i < autoStartTexts.length; i++) {
            autoStartTexts[i].setOnClickListener(new AutoStartUpClickListener(SettingPreferenceSetupActivity.this, i));
            // The choice texts and the background list all get TabLeftKeyListener, while only the
            // background row itself gets TabRightKeyListener at the end.
            autoStartTexts[i].setOnKeyListener(new TabLeftKeyListener(SettingPreferenceSetupActivity.this));
        }
        for (int i = 0; i < homepageTexts.length; i++) {
            homepageTexts[i].setOnClickListener(new HomePageClickListener(SettingPreferenceSetupActivity.this, i));
            homepageTexts[i].setOnKeyListener(new TabLeftKeyListener(SettingPreferenceSetupActivity.this));
        }
        backgroundListView.setOnKeyListener(new TabLeftKeyListener(this));
        backgroundListView.setOnListViewScrollListener(new ListScrollListener(this));
        backgroundListView.setOnItemClickListener(new BackgroundItemClickListener(SettingPreferenceSetupActivity.this));
        itemLayouts[ITEM_BACKGROUND].setOnKeyListener(new TabRightKeyListener(this));
    }

    /**
     * 初始化 初始化控件 标题
     */
    private void initViews() {
        topIcon = (ImageView) findViewById(R.id.top_icon_iv);
        topTitle = (CustomTextView) findViewById(R.id.top_title_tv);

        topIcon.setImageResource(R.drawable.setting_preference_setup);
        topTitle.setText(R.string.setting_preference_setup);

        // Registers this activity for clicks on every row and value label; onClick is empty, so
        // those clicks have no effect here.
        for (int i = 0; i < itemLayoutIds.length; i++) {
            itemLayouts[i] = (RelativeLayout) findViewById(itemLayoutIds[i]);
            itemValueViews[i] = (CustomTextView) findViewById(itemValueIds[i]);

            itemLayouts[i].setOnClickListener(this);
            itemValueViews[i].setOnClickListener(this);
        }
        autoStartValueLayout = (LinearLayout) findViewById(R.id.setup_aotu_start_value_layout);
        homepageValueLayout = (LinearLayout) findViewById(R.id.setup_default_homepage_value_layout);
        backgroundValueLayout = (LinearLayout) findViewById(R.id.setup_default_bg_value_layout);

        autoStartTexts[0] = (CustomTextView) findViewById(R.id.setup_aotu_start_value_tv_0);
        autoStartTexts[1] = (CustomTextView) findViewById(R.id.setup_aotu_start_value_tv_1);

        autoStartIcons[0] = (ImageView) findViewById(R.id.setup_aotu_start_value_iv_0);
        autoStartIcons[1] = (ImageView) findViewById(R.id.setup_aotu_start_value_iv_1);

        homepageTexts[0] = (CustomTextView) findViewById(R.id.setup_default_homepage_value_tv_0);
        homepageTexts[1] = (CustomTextView) findViewById(R.id.setup_default_homepage_value_tv_1);

        homepageIcons[0] = (ImageView) findViewById(R.id.setup_default_homepage_value_iv_0);
        homepageIcons[1] = (ImageView) findViewById(R.id.setup_default_homepage_value_iv_1);

        // The adapter is attached here, before loadSettings starts the background list task.
        backgroundListView = (VerticalListView) findViewById(R.id.setup_default_bg_value_list_view);
        backgroundAdapter = new BackgroundSettingAdapter(this);
        backgroundListView.setAdapter(backgroundAdapter);
    }

    /**
     * Created as a field initializer, so it exists before onCreate and before any background
     * message is posted.
     */
    Handler handler = new SettingWallpaperHandler(this);
    /**
     * Scans the application's activity list and calls changeBackGround on the first
     * HomeFragmentActivity found; if none is open, nothing happens.
     */
    final void refreshHomeBackground() {
        for (int i = 0; i < application.getListActity().size(); i++) {
            if (application.getListActity().get(i)
                    instanceof HomeFragmentActivity) {
                ((HomeFragmentActivity) application.getListActity().get(i))
                        .changeBackGround();
                // Stops at the first match, so only one home activity is refreshed.
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_preference_setup);
        baseBackground = (ImageView) findViewById(R.id.base_bg_iv);
        loadBackground(baseBackground);

        // Order matters: initViews fills the view arrays that loadSettings and bindListeners
        // dereference.
        initViews();
        loadSettings();
        bindListeners();

        application.addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus returns to the auto-start row on every resume.
        itemLayouts[0].requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Paired with addActivity in onCreate.
        application.removeActivity(this);
    }

    /**
     * Rows and value labels point here from initViews, so their clicks are ignored; choices are
     * handled by their own listeners.
     */
    @Override
    public void onClick(View v) {
    }
}
