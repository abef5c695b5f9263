/*
 * Shows a sports news navigation screen built on a ViewPager whose page scroll lasts 800 ms.
 * onCreate sets the sports background, binds views, then initData shows the loading layout and
 * posts NewsNavigationSetupRunnable to run 100 ms later. loadNavigationData starts
 * NewsNavigationTask with 0 and 30 on ToolUtils.FULL_TASK_EXECUTOR and passes its result to
 * NewsNavigationDataCallback. While isScrolling is set, left and right D-pad keys are consumed.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.NewsNavigationVPagerAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.task.NewsNavigationTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnkeyDownViewPager;
import com.obvivex.tv.widget.ViewPagerScroller;

public class NewsNavigationActivity extends BaseActivity {

    private RelativeLayout errorLayout;

    public VideoBasePageInfo pageInfo;
    private ImageView topIcon;
    private CustomTextView topTitle;
    OnkeyDownViewPager viewPager;
    RelativeLayout navigationLayout;
    int selectedPage = 0;
    NewsNavigationVPagerAdapter pagerAdapter;
    /**
     * Public so code outside this class can set it; onKeyDown reads it to block left and right
     * keys during a scroll.
     */
    public boolean isScrolling = false;

    private void initData() {
        setLoadingVisible(0); // 加载中
        // The Handler is created during onCreate, so the runnable runs on the main thread after
        // the views are bound.
        new Handler().postDelayed(new NewsNavigationSetupRunnable(this), 100);
    }

    /**
    * 设置加载视图的可见性
    */
    final void setLoadingVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE (0) or View.GONE.
        this.errorLayout.setVisibility(visible);
    }

    /**
     * 加载数据
     */
    final void loadNavigationData() {
        new NewsNavigationTask(0, 30, 
                new NewsNavigationDataCallback(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        findViewById(R.id.top_line).setVisibility(View.GONE);
        errorLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
        topIcon = (ImageView) findViewById(R.id.top_icon_iv);
        topTitle = (CustomTextView) findViewById(R.id.top_title_tv);
        topIcon.setImageResource(R.drawable.sports); // 标题
        topTitle.setText("\u4f53\u80b2");
        navigationLayout = (RelativeLayout) findViewById(R.id.news_navigation_layout);
        viewPager = (OnkeyDownViewPager) findViewById(R.id.news_navigation_view_pager);
        // 动态设置 viewPager 滑动时间和翻页速度
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(800);
        // The scroller must be installed on the pager before paging starts for the 800 ms duration
        // to apply.
        scroller.initViewPagerScroll(viewPager);
        viewPager.setOnPageChangeListener(new NewsNavigationPageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_navigation_activity);
        // 背景
        loadBackground((ImageView) findViewById(R.id.base_bg_iv), R.drawable.sport_bg);
        initViews();
        initData();
        application.addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        application.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the pager cannot start a new page turn until
        // isScrolling is cleared.
        if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT && isScrolling){
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && isScrolling){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
