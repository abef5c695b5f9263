/*
 * Shows a five-column grid of users for adding friends, fed by two tabs ("1" and "0") or by a
 * keyword search. onCreate binds views, configures the grid, wires listeners and asks for the
 * first page of tab "1". When a tab button gains focus, the grid switches to that tab's cached
 * FriendsPageInfo, or its first page is requested if the cache is empty. Tabs load through
 * TopUserTask and search through FriendsTask2, both on ToolUtils.FULL_TASK_EXECUTOR, each handing
 * a callback object that holds this activity. isInitialState stays true until the first search
 * runs, and loadNextPage reads it to choose which of the two loaders fetches the next page.
 */
package com.obvivex.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.FriendsGridAdapter;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FriendsPageInfo;
import com.obvivex.tv.task.FriendsTask2;
import com.obvivex.tv.task.TopUserTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.OnKeyDownEditText;
import com.obvivex.tv.widget.VerticalGridView;

import java.util.HashMap;

/**
 * newAddButton, mostAttentionButton and gridView all use this activity as their focus listener,
 * and onFocusChange tells them apart by view id.
 */
public class MyFriendsAddActivity extends BaseActivity implements View.OnFocusChangeListener {

    private static final String TAG = MyFriendsAddActivity.class.getSimpleName();

    private ImageView focusImage;
    ImageView arrowImage;
    VerticalGridView gridView;
    private CustomTextView searchResultText;
    /**
     * Built in the constructor, before any view exists, and later attached to both searchEditText
     * and searchButton in bindListeners.
     */
    private View.OnKeyListener keyListener;
    InputMethodManager inputMethodManager;
    private RelativeLayout errorShowLayout;
    private RelativeLayout errorLoadingLayout;
    private CustomTextView errorShowText;
    RelativeLayout bottomLayout, topLayout;
    FriendsGridAdapter friendsAdapter;
    ProgressBar progressBar;
    /**
     * Page number of the last tab request. It is set to 0 on a first-page load and pre-incremented
     * for each request, so the first request asks for page 1.
     */
    private int searchPageNo;
    private static final int PAGE_SIZE = 30;
    private OnKeyDownButton mostAttentionButton, newAddButton, searchButton;
    OnKeyDownEditText searchEditText;
    /**
     * Set when the add-friend screen returns RESULT_OK; while it is set, Back reports RESULT_OK to
     * the launching activity.
     */
    private boolean needRefreshResult = false;
    /**
     * Set by loadNextPage; while it is true, the loaders show progressBar for the next request.
     */
    boolean loadingMore = false;
    /**
     * Per-tab caches, shown again without a request when their tab button regains focus and their
     * infoList is not empty.
     */
    FriendsPageInfo mostAttentionInfo = new FriendsPageInfo();
    FriendsPageInfo newAddInfo = new FriendsPageInfo();
    /**
     * Default only; setupGridView replaces it with the my_friend_main_btn_layout_margin_top
     * dimension in pixels.
     */
    int gridTopMargin = 32;
    boolean scrollLocked = false;
    private int mostAttentionPageNo;
    /**
     * True while the tab buttons are showing; loadMostAttention clears it on its first call.
     */
    boolean isInitialState = true;
    String currentTab; // 1=新加 0=最多关注
    /**
     * Guards so each tab's first page is requested once at a time; a reply or a failure resets
     * them.
     */
    boolean newAddRequested = false, mostAttentionRequested = false;
    int gridHeight = 238;
    boolean topHeightUnmeasured = true;
    private static final int REQUEST_ADD_FRIEND = 0x3f9;// 1017
    int savedFocusIndex = 0;
    int selectedPosition;

    public HashMap<String, FriendsPageInfo> queryMap = new HashMap<String, FriendsPageInfo>();
    String mostAttentionKeyword = "";
    FriendsPageInfo currentPageInfo;
    /**
     * The messages sent by this class use the literals 0xd2 and 0xd3, which equal MSG_REFRESH_LIST
     * and MSG_SHOW_FOCUS.
     */
    Handler handler = new MyFriendsAddHandler(this);
    private static final int MSG_REFRESH_LIST = 0xd2;
    private static final int MSG_SHOW_FOCUS = 0xd3;
    private static final int MSG_LOAD_MORE = 0xd4;
    private static final int MSG_SCROLL_RESET = 0xd5;

    public MyFriendsAddActivity() {
        this.keyListener = new MyFriendsAddKeyListener(this);
    }

    /**
     * 根据不同情况,显示不同状态的布局
     * state 0:正在加载视图;1:显示列表视图;3:显示网络出错的视图;4:显示没有数据;
     */
    final void setViewState(int state) {
        // Only states 0, 1, 3 and 4 change anything; any other value leaves every view as it is.
        // errorShowText is made focusable only in the two error states, the same states in which
        // the grid is hidden.
        switch (state) {
        case 0: // 正在加载
            errorShowLayout.setVisibility(View.GONE);
            errorLoadingLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);// 往上的箭头
            break;
        case 1: // 列表显示
            errorShowLayout.setVisibility(View.GONE);
            errorLoadingLayout.setVisibility(View.GONE);
            errorShowText.setFocusable(false);
            gridView.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
            break;
        case 3: // 加载失败
            errorShowLayout.setVisibility(View.VISIBLE);
            errorShowText.setVisibility(View.VISIBLE);
            errorShowText.setText(this.getResources().getString(R.string.error_net));
            gridView.setVisibility(View.GONE);
            errorLoadingLayout.setVisibility(View.GONE);
            errorShowText.setFocusable(true);
            arrowImage.setVisibility(View.GONE);
            break;
        case 4: // 没有数据
            errorLoadingLayout.setVisibility(View.GONE);
            errorShowLayout.setVisibility(View.VISIBLE);
            errorShowText.setVisibility(View.VISIBLE);
            errorShowText.setText(this.getResources().getString(R.string.no_data));
            gridView.setVisibility(View.GONE);
            errorShowText.setFocusable(true);
            arrowImage.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    /**
     * 加载好友列表
     */
    void loadSearchResults(String keyword, boolean isLoadingPage) {
        // A first-page load resets paging and shows the loading view before the per-tab guard. A
        // repeated first-page request for the same tab therefore still shows loading but returns
        // without starting a task. Any keyword other than "1" is guarded by
        // mostAttentionRequested.
        if (isLoadingPage == true) {
            searchPageNo = 0;
            currentPageInfo = null;
            this.setViewState(0);
            if (keyword.equals("1")) { // 新加
                if (newAddRequested) {
                    return;
                }
                newAddRequested = true;
            } else {// 最多关注
                if (mostAttentionRequested) {
                    return;
                }
                mostAttentionRequested = true;
            }
        } else { // 正在加载更多
            // When loading more, progressBar is shown only if the up arrow is hidden.
            if (loadingMore && arrowImage.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // currentTab is updated before the reply arrives, so onFocusChange already treats this tab
        // as current.
        currentTab = keyword;
        // Pre-increment example: after a first load searchPageNo is 1, so the next load-more asks
        // for page 2 with PAGE_SIZE 30. The callback receives isLoadingPage and the keyword so it
        // can tell the two kinds of load apart.
        new TopUserTask(this, ++searchPageNo, PAGE_SIZE, keyword, new MyFriendsAddDataCallback(this, isLoadingPage, keyword)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     * 搜索好友账号
     * isLoadingPage:标志首次加载
     * keyword:搜索关键词
     */
    void loadMostAttention(boolean isLoadingpage, String keyword) {
        // The first search hides both tab buttons and shows searchResultText. After that,
        // loadNextPage pages through this method instead of loadSearchResults.
        if (this.isInitialState) {
            mostAttentionButton.setVisibility(View.GONE);
            newAddButton.setVisibility(View.GONE);
            searchResultText.setVisibility(View.VISIBLE);
            this.isInitialState = false;
        }
        if (isLoadingpage == true) { // 第一次进入
            currentPageInfo = null;
            mostAttentionPageNo = 0;
            setViewState(0);
        } else if (this.loadingMore) {// 加载更多
            progressBar.setVisibility(View.VISIBLE);
        }
        // mostAttentionPageNo is a counter separate from searchPageNo, so search paging and tab
        // paging do not disturb each other.
        new FriendsTask2(this, ++mostAttentionPageNo, PAGE_SIZE, keyword, new MyFriendsAddPageCallback(this, isLoadingpage)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    private void bindViews() { // 绑定控件
        gridView = (VerticalGridView) findViewById(R.id.myfriends_add_activity_gridview);
        focusImage = (ImageView) findViewById(R.id.myfriends_add_activity_focus_image);
        arrowImage = (ImageView) findViewById(R.id.arrow_image);
        topLayout = (RelativeLayout) findViewById(R.id.myfriends_add_activity_top_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.myfriends_add_activity_bottom_layout);
        newAddButton = (OnKeyDownButton) findViewById(R.id.myfriends_add_activity_new_add_btn);
        mostAttentionButton = (OnKeyDownButton) findViewById(R.id.myfriends_add_activity_most_attention_btn);
        searchButton = (OnKeyDownButton) findViewById(R.id.myfriends_add_activity_search_btn);
        searchEditText = (OnKeyDownEditText) findViewById(R.id.myfriends_add_activity_et);
        searchResultText = (CustomTextView) findViewById(R.id.myfriends_add_activity_search_result);
        errorLoadingLayout = (RelativeLayout) findViewById(R.id.error_loading_layout);
        errorShowLayout = (RelativeLayout) findViewById(R.id.error_show_layout);
        errorShowText = (CustomTextView) findViewById(R.id.error_show_tv);
        progressBar = (ProgressBar) findViewById(R.id.myfriends_add_activity_progress);
    }

    private void setupGridView() {
        // The column count is set twice, once as the standard GridView setting and once as the
        // custom grid's own count; both are 5.
        this.gridView.setNumColumns(5); // 设置列数
        this.gridView.setIsViewLocation(true);
        this.gridView.setCustomNumColumns(5);
        this.gridView.setSmoothScrollbarEnabled(true);
        this.gridTopMargin = this.getResources().getDimensionPixelSize(R.dimen.my_friend_main_btn_layout_margin_top);
        // Passes the top margin and the button-bar layout id so the grid can work out its height
        // and movement relative to that bar.
        this.gridView.setGridViewRelHeightAndMoveInstanceMyFriendsAdd(MyFriendsAddActivity.this, 0, gridTopMargin, R.id.myfriends_add_activity_btns_layout);
        this.gridView.setFocusImageView(this.focusImage, null);
        this.gridView.setIsRightOnKeyDown(false);
        this.gridView.setIsLeftOnKeyDown(false);
        this.gridView.setOverScrollMode(2);// 滚动到网格边界时就不执行任何操作
        // A single adapter serves every tab and search result; onFocusChange swaps its list with
        // setData.
        friendsAdapter = new FriendsGridAdapter(this, false);// 好友适配器
        this.gridView.setAdapter(this.friendsAdapter);// 设置适配
    }

    private void bindListeners() {
        newAddButton.setOnFocusChangeListener(this);
        mostAttentionButton.setOnFocusChangeListener(this);
        searchEditText.setOnKeyListener(this.keyListener);
        searchButton.setOnKeyListener(this.keyListener);
        gridView.setOnFocusChangeListener(this);
        searchButton.setOnClickListener(new MyFriendsAddSearchClickListener(this));
        searchEditText.setOnClickListener(new MyFriendsAddInputClickListener(this));
        this.gridView.setOnItemClickListener(new MyFriendsAddItemClickListener(this));
        this.gridView.setOnScrollListener(new MyFriendsAddScrollListener(this));
        this.gridView.setOnGridViewItemSelectedListener(new MyFriendsAddItemSelectListener(this));
        this.gridView.setOnKeyListener(new MyFriendsAddNavKeyListener(this));
    }

    final void loadNextPage() { // 加载下一页
        FriendsPageInfo pageInfo = this.currentPageInfo;
        try {
            // Paging stops when there is no page info yet or currentPage has reached totalPage.
            // For example, currentPage "3" with totalPage "3" returns without a request. Page
            // strings that are not numbers throw NumberFormatException, which the catch below
            // absorbs, so no request is made.
            if (pageInfo == null || Integer.parseInt(this.currentPageInfo.currentPage) >= Integer.parseInt(this.currentPageInfo.totalPage)) {
                return;
            }
            loadingMore = true;
            if (isInitialState) {
                loadSearchResults(currentTab, false);
            } else {
                loadMostAttention(false, mostAttentionKeyword);
            }
        } catch (Exception e) {
        }
    }

    final boolean focusCurrentTab() {
        // Only in tab mode does this move focus to the current tab's button and return true; in
        // search mode it returns false and focus is unchanged.
        if (this.isInitialState) {
            if (currentTab.equals("1")) {
                this.newAddButton.requestFocus();
            } else {
                this.mostAttentionButton.requestFocus();
            }
            return true;
        }
        return false;
    }

    protected void restoreFocus() {
        if (this.gridView != null) {
            // The first visible child supplies the size of the focus highlight.
            if (this.gridView.getChildCount() > 0) {
                View childAt = this.gridView.getChildAt(0);
                if (childAt != null) {
                    this.gridView.setFlyWidthAndHeight(childAt);
                }
            }
            // Focus returns to mostAttentionButton only when a focus index above 0 was saved and
            // the current tab is not "1".
            if (this.savedFocusIndex > 0 && !currentTab.equals("1")) {
                this.mostAttentionButton.requestFocus();
            }
        }
    }

    public void animationShowTwoRow(final int height) {
        Logger2.debug(MyFriendsAddActivity.TAG, "top_layout.getHeight():" + this.topLayout.getHeight());
        // Slides bottomLayout down by height pixels over 500 ms, and fillAfter keeps it at the end
        // position. The listener also receives height.
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        anim.setAnimationListener(new MyFriendsAddAnimationListener(this, height));// 底部动画改变
        this.bottomLayout.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x3f9 is REQUEST_ADD_FRIEND and -1 is RESULT_OK. Removing any pending 0xd2 before
        // sending merges several results into one refresh, sent 200 ms after the last one.
        if ((requestCode == 0x3f9) && (resultCode == -1)) {
            this.needRefreshResult = true;
            this.handler.removeMessages(0xd2);
            this.handler.sendEmptyMessageDelayed(0xd2, 200);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.myfriends_add_activity);
        // 背景
        loadBackground((ImageView) findViewById(R.id.base_bg_iv));
        this.inputMethodManager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        bindViews();
        setupGridView();
        bindListeners();
        loadSearchResults("1", true);
        application.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        application.removeActivity(this);
        ImageLoaderHelper.clearMemoryCache();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == gridView.getId()) {
            if (hasFocus) {
                // Repeated focus gains within 300 ms post only one 0xd3 message; losing focus
                // hides the fly highlight right away.
                this.handler.removeMessages(0xd3);
                this.handler.sendEmptyMessageDelayed(0xd3, 300);
            } else {
                gridView.setEffectFlyVisible(View.GONE);
            }
        } else if (v.getId() == newAddButton.getId()) {
            if (hasFocus) {
                this.newAddButton.setTextColor(this.getResources().getColor(R.color.font_green));
                this.mostAttentionButton.setTextColor(this.getResources().getColor(R.color.font_white_gray));
                // Switching tabs shows the cached list without a network call and sets
                // searchPageNo to 1, so the next load-more request is for page 2. An empty cache
                // starts a fresh first-page load instead.
                if (!currentTab.equals("1")) {
                    if (this.newAddInfo.infoList.size() > 0) {
                        currentPageInfo = newAddInfo;
                        searchPageNo = 1;
                        currentTab = "1";
                        friendsAdapter.setData(newAddInfo.infoList);
                        friendsAdapter.notifyDataSetInvalidated();
                        this.setViewState(1);
                    } else {
                        this.loadSearchResults("1", true);
                    }
                }
                gridView.setEffectFlyVisible(View.GONE);
            }
        } else if (v.getId() == mostAttentionButton.getId()) {
            if (hasFocus) {
                this.mostAttentionButton.setTextColor(this.getResources().getColor(R.color.font_green));
                this.newAddButton.setTextColor(this.getResources().getColor(R.color.font_white_gray));
                if (!currentTab.equals("0")) {
                    if (this.mostAttentionInfo.infoList.size() > 0) {
                        currentPageInfo = mostAttentionInfo;// 显示缓存数据 
                        searchPageNo = 1;
                        currentTab = "0";
                        friendsAdapter.setData(mostAttentionInfo.infoList);
                        friendsAdapter.notifyDataSetInvalidated();
                        this.setViewState(1);
                    } else {
                        this.loadSearchResults("0", true);
                    }
                }
                gridView.setEffectFlyVisible(View.GONE);// 不显示光影层
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed after a successful add, with the top layout still visible, sets RESULT_OK
        // before the default Back handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && needRefreshResult && this.topLayout.getVisibility() == View.VISIBLE) {
            this.setResult(-1, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
