/*
 * Shows one page of preview titles in a horizontally scrolling grid. A background task loads the
 * first page of nine, and the result goes to a callback bound to this activity. As focus moves
 * across the grid, onItemFocusChanged scales the focused and unfocused tiles, fills the title,
 * score, rating and description panel, and posts delayed messages to the shared handler. Those
 * messages scroll the page or load the focused item's background image. Later messages of the same
 * kind replace earlier ones, so fast navigation only acts on where focus comes to rest.
 */
package com.obvivex.tv.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.PrereleaseAreaAdapter;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.GetPrereleaseAreaTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢鲜专区类
 *
 */
public class PrereleaseAreaActivity extends BaseActivity {

    static final String TAG = PrereleaseAreaActivity.class.getSimpleName();

    private static final String categoryName = "抢鲜专区";
    /**
     * Together with PAGE_SIZE this fixes the request to page 1 with 9 items. Both are sent to the
     * task as strings.
     */
    private static final int PAGE_INDEX = 1;// 加载第一页
    private static final int PAGE_SIZE = 9;// 加载9个

    /**
     * These are message codes for the shared handler. MSG_LOAD_BG, defined below, carries an image
     * reference in obj.
     */
    static final int MSG_LAYOUT_GRID = 191;
    static final int MSG_SCROLL_PAGE = 192;
    static final int MSG_FOCUS_CHANGE = 193;

    private View focusedView;

    Dialog progressDialog = null;
    private AnimationBuilder animationHelper;
    ImageView bgImage;
    HorizontalScrollView scrollView;
    GridView gridView;
    RatingBar ratingBar;
    private CustomTextView titleText, scoreText, descText;

    /**
     * This is set in onCreate to a quarter of the grid view's width.
     */
    int itemWidth = 0;
    int maxItems = 10;

    public List<VideoBaseInfo> itemList = new ArrayList<VideoBaseInfo>();
    PrereleaseAreaAdapter adapter;

    boolean canLoadMore = true;

    int MSG_LOAD_BG = 20;

    // 上一次选中的位置，用于判断左右移动方向
    int lastSelectedPosition = -1;

    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prerelease_area_activity);
        itemWidth = LayoutUtils.getGridViewWidth(this) / 4;
        bindViews();
        initComponents();
        bindListeners();
        // The task is given only the page index and size, plus a callback that holds this
        // activity.
        loadCategoryData(categoryName, String.valueOf(PAGE_INDEX), String.valueOf(PAGE_SIZE), "film");
        application.addActivity(this);
    }

    private void loadCategoryData(String category, String pageIndex, String pageSize, String type) {
        new GetPrereleaseAreaTask(pageIndex, pageSize, new PrereleaseAreaDataCallback(this))
                .executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
        application.removeActivity(this);
        ImageLoaderHelper.clearMemoryCache();
        itemList = null;
    }

    private void bindViews() {
        progressDialog = DialogUtils.showProgressBar(this);
        // The progress dialog appears before the views are bound. Closing it is left to code
        // outside this class.
        if ((progressDialog != null) && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
        bgImage = (ImageView) findViewById(R.id.prerelease_area_bg);
        scrollView = (HorizontalScrollView) findViewById(R.id.prerelease_scrollview);
        gridView = (GridView) findViewById(R.id.prerelease_gridview);
        titleText = (CustomTextView) findViewById(R.id.prerelease_title);
        ratingBar = (RatingBar) findViewById(R.id.prerelease_ratingbar);
        scoreText = (CustomTextView) findViewById(R.id.prerelease_score);
        descText = (CustomTextView) findViewById(R.id.prerelease_desc);
    }

    private void initComponents() {
        imageLoader = ImageLoaderHelper.newInstance();
        displayOptions = configurationOption(R.drawable.bg, R.drawable.bg);
        adapter = new PrereleaseAreaAdapter(this);
        animationHelper = new AnimationBuilder();
        gridView.setAdapter(adapter);
    }

    private void bindListeners() {
        gridView.setOnItemClickListener(new PrereleaseAreaItemClickListener(this));
        gridView.setOnItemSelectedListener(new PrereleaseAreaItemSelectListener(this));
    }

    /**
     * 创建DisplayImageOption
     */
    public DisplayImageOptions configurationOption(int loadingPhotoRid, int onfailRid) {
        // An empty URI and a failed load both show onfailRid. Images are cached on disk, fade in
        // over 2000 ms and decode as RGB_565.
        return new DisplayImageOptions.Builder().
                showImageForEmptyUri(onfailRid).showImageOnFail(onfailRid)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(2000))
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * 判断String是否为Float类型
     */
    public boolean isFloat(String str) {
        // Any exception from parsing means false, including null input and text such as "N/A".
        try {
            Float.parseFloat(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Focus moves from the previous tile to selectedView. The scroll, the detail panel and the
     * background are updated in that order.
     */
    final void onItemFocusChanged(View selectedView, int i) {
        if (focusedView != null) {
            showLooseFocusAinimation(focusedView);
        }
        if (selectedView != null) {
            showOnFocusAnimation(selectedView);
        }
        focusedView = selectedView;

        // A page scroll is queued only when focus reaches index 5 moving right or index 4 moving
        // left. Example: going from 4 to 5 posts MSG_SCROLL_PAGE after 300 ms and cancels any
        // earlier one.
        if (i > lastSelectedPosition) {// 右键
            if (i == 5) {
                handler.removeMessages(MSG_SCROLL_PAGE);
                handler.sendEmptyMessageDelayed(MSG_SCROLL_PAGE, 300);
            }
        } else {// 左键
            if (i == 4) {
                handler.removeMessages(MSG_SCROLL_PAGE);
                handler.sendEmptyMessageDelayed(MSG_SCROLL_PAGE, 300);
            }
        }
        lastSelectedPosition = i;
        // When the last position in the list gets focus, the detail panel and background keep
        // whatever they showed before.
        if (i == (itemList.size() - 1)) {
            return;
        }

        VideoBaseInfo info = null;
        if (itemList.size() > i) {
            info = itemList.get(i);
        }

        if (info != null) {

            titleText.setText(info.title);
            // Scores are cut to three characters in the stored item itself. Example: "7.85"
            // becomes "7.8", which shows as 3.9 stars after halving below.
            if (info.score.length() > 3) {
                info.score = info.score.substring(0, 3);
            }
            scoreText.setText(info.score);
            if (isFloat(info.score)) {
                float rating = Float.parseFloat(info.score);
                // Halving maps a 10-point score onto the rating bar. Zero and negative values pass
                // through unchanged.
                if (rating > 0) {
                    rating = rating / 2;
                }
                ratingBar.setRating(rating);
            }

            descText.setText(info.description);

            // The background load waits 600 ms, and any pending load is removed first, so only the
            // item focus rests on loads its image.
            Message msg = Message.obtain(handler);
            msg.what = MSG_LOAD_BG;
            msg.obj = info.bgImage;
            handler.removeMessages(MSG_LOAD_BG);
            handler.sendMessageDelayed(msg, 600);
        }
    }

    // 失去焦点的动画
    public void showLooseFocusAinimation(View selectedView) {
        // Each tile's tag must be a MediaItemViewHolder. Its title text goes gray when the tile
        // loses focus.
        MediaItemViewHolder holder = (MediaItemViewHolder) selectedView.getTag();
        holder.title.setTextColor(getResources().getColor(R.color.font_white_gray));
        // Below API 11 there are no property animators, so a view animation from AnimationBuilder
        // scales from 1.1 back to 1.0 over 100 ms.
        if (Build.VERSION.SDK_INT < 11) {
            animationHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
            selectedView.startAnimation(animationHelper.createAnimation());
        } else {
            ObjectAnimator an = ObjectAnimator.ofPropertyValuesHolder(selectedView, PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f));
            an.start();
        }
    }

    public void showOnFocusAnimation(View selectedView) {
        MediaItemViewHolder holder = (MediaItemViewHolder) selectedView.getTag();
        // The focused tile gets white title text and grows to 1.1 times its size, the reverse of
        // the lost-focus animation.
        holder.title.setTextColor(getResources().getColor(R.color.font_white));
        if (Build.VERSION.SDK_INT < 11) {
            animationHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
            selectedView.startAnimation(animationHelper.createAnimation());
        } else {
            ObjectAnimator an = ObjectAnimator.ofPropertyValuesHolder(selectedView, PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.1f));
            an.start();
        }
    }

    Handler handler = new PrereleaseAreaHandler(this);
}
