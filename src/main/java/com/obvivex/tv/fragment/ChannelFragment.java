/*
 * A base fragment that shows one category of videos as a focusable grid, with a title bar, a page
 * indicator, a left menu, loading, error and no-data panels, and a delete mode for the history,
 * collect and recommend categories. setSourceInfo supplies the title, icon, category and focus
 * images before the view exists. onCreateView then builds the layout through createContentView and
 * wires it in initViews, and onActivityCreated attaches the adapter before loadInitialData runs.
 * onPageLoaded takes each page of results and either appends it to pageInfo or makes it the new
 * pageInfo. The first page of each category is kept in pageInfoCache, and loadCachedPage reads it
 * back.
 */
package com.obvivex.tv.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.DialogUtils;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.task.AsyncDelBehaviorTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.LeftMenuLinearLayout;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.obvivex.tv.widget.VerticalSmoothGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//列表页 UI
public abstract class ChannelFragment extends BaseFragment {
    static final String TAG2 = ChannelFragment.class.getSimpleName();
    
    /**
     * Category id whose cached page is cleared on every fresh load in loadCachedPage, so filtered
     * results are never served from the cache.
     */
    public static final String FILTER_TAG = "filter";
    
    /**
     * The two values onDeleteClicked accepts as its type argument.
     */
    public static final String BEHAVIOR_DELETE_ONE_BY_ONE = "one_by_one";
    public static final String BEHAVIOR_DELETE_ALL = "all";

    /**
     * Message code that onPageLoaded queues on handler when a page arrives as null.
     */
    public static final int LOAD_VIDEO_BY_TAG = 0x12;

    /**
     * Length of both tagValues and tagCounts, which the constructor allocates.
     */
    protected final static int CATEGORY_COUNT = 5;
    
    public static final int PAGE_SIZE = 30;
    
    /**
     * Set to true by loadNextPage just before it asks the subclass for another page.
     */
    protected boolean isLoadingMore;
    
    /**
     * Keyed by category id. Each entry is the same object as pageInfo for that category, so items
     * appended in onPageLoaded also grow the cached entry.
     */
    protected HashMap<String, VideoBasePageInfo> pageInfoCache;
    
    protected String[] tagValues;
    
    protected int[] tagCounts;
    
    /**
     * Reset to 0 on each fresh load in loadCachedPage, and then set from the cached page's
     * currentPage when one exists.
     */
    protected int currentPage = 0;
    
    protected int lastPage = 0;
    
    protected String channelId;
    
    protected String classId;
    
    protected String title;
    
    protected String sourceExtra;
    
    protected int iconResId;
    
    protected Activity activity;
    
    protected Dialog progressDialog;
    
    protected RelativeLayout containerLayout;
    
    protected LeftMenuLinearLayout leftMenuLayout;
    
    private CustomTextView titleTextView;
    
    protected CustomTextView pageIndexTextView;
    
    protected OnKeyDownButton deleteCompleteButton, deleteButton, deleteAllButton;
    
    protected VerticalSmoothGridView gridView;
    
    private ImageView topIconImageView, menuFocusImageView;
    
    public ImageView videoFocusImageView;
    
    protected com.obvivex.tv.adapter.VideoDetailsRecommendAdapter2 gridAdapter;
    
    /**
     * Page shown in the grid. Its videoBaseInfo list is what gridAdapter binds, and
     * openVideoDetails indexes into it by position.
     */
    protected VideoBasePageInfo pageInfo;
    
    /**
     * Filled by initGridItemWidthAndHeight during initViews and passed to the adapter in
     * setupGridView, so both values are 0 until the view is created.
     */
    public int itemWidth = 0, itemHeight = 0;
    
    protected int columnIndex;
    
    protected boolean autoLoad = true;
    
    private RelativeLayout loadingLayout, errorLayout;
    
    private CustomTextView errorTextView;
    
    private static final int MAX_RETRIES = 3;

    protected boolean hasError = false;
    
    protected int state = 0;
    
    /**
     * Counts the null pages handled by onPageLoaded. Once it reaches MAX_RETRIES, no more retries
     * are queued.
     */
    private int retryCount = 0;
    
    public boolean isFirstFocus;
    
    /**
     * Grid position mapped to the chosen item. getSelectedVideoIds reads it and skips null values.
     */
    protected HashMap<Integer, VideoBasePageInfo.VideoBaseInfo> selectedItems;
    
    protected HashMap<Integer, View> itemViews;

    /**
     * Receives the delayed LOAD_VIDEO_BY_TAG retry messages sent from onPageLoaded.
     */
    Handler handler = new ChannelHandler(this);

    /**
     * Must return a layout holding every view id that initViews looks up.
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    protected abstract void loadInitialData();

    /**
     * loadNextPage calls this with isRefresh false when it wants the next page.
     */
    protected abstract void loadChannelData(String channelId, boolean isRefresh);

    protected abstract void onItemFocusChanged(View view, boolean hasFocus);

    protected abstract void onItemFocusChangedWithCallback(View view, boolean hasFocus, final FocusAnimator callback);
    
    /**
     * Shows the progress dialog, which initViews created, and runs the delete on
     * ToolUtils.FULL_TASK_EXECUTOR. ChannelBackCallback receives the outcome.
     */
    final void deleteVideos(String videoId, String classId, String catId, String type) {
        progressDialog.show();
        new AsyncDelBehaviorTask(activity, videoId, classId, catId, type, new ChannelBackCallback(
                this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     * position must be a valid index into pageInfo.videoBaseInfo, and pageInfo must not be null.
     */
    protected void openVideoDetails(int position) {
        VideoBaseInfo baseInfo = pageInfo.videoBaseInfo.get(position);

        if (baseInfo != null) {
            // An item with no class id takes this fragment's category. The change is made on the
            // shared item, so it stays in the cached page too.
            if (baseInfo.classId == null || "".equals(baseInfo.classId))
                baseInfo.classId = classId;
            Intent intent = new Intent(activity, VideoDetailsActivity.class);
            intent.putExtra("video_base_info", baseInfo);
            startActivity(intent);
        }
    }
    
    /**
     * Shows the focused item's 1-based index against the total record count. For example,
     * currentIndex 0 with totalrecords 42 shows "1/42".
     */
    protected void updatePageIndicator(int currentIndex) {
        if (pageInfo == null) {
            pageIndexTextView.setText("");
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(currentIndex + 1).append("/").append(pageInfo.totalrecords);
        pageIndexTextView.setText(buffer.toString());
    }

    /**
     * Only history, collect and recommend offer the delete button. The delete-all and complete
     * buttons always start hidden here.
     */
    protected void updateButtonVisibility(String catId) {
        if (!"history".equals(catId) && !"collect".equals(catId) && !"recommend".equals(catId)) {
            deleteButton.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);
            deleteCompleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.GONE);
            deleteCompleteButton.setVisibility(View.GONE);
        }
    }

    protected void initViews(View parent) {
        // The progress dialog is created here, so deleteVideos and onDeleteClicked depend on
        // initViews having run first.
        progressDialog = DialogUtils.showProgressBar(activity);
        leftMenuLayout = (LeftMenuLinearLayout) parent.findViewById(R.id.left_menu_layout);
        titleTextView = (CustomTextView) parent.findViewById(R.id.top_title_tv);
        topIconImageView = (ImageView) parent.findViewById(R.id.top_icon_iv);
        titleTextView.setText(title);
        topIconImageView.setImageResource(iconResId);
        loadingLayout = (RelativeLayout) parent.findViewById(R.id.error_loading_layout);
        errorLayout = (RelativeLayout) parent.findViewById(R.id.error_show_layout);
        errorTextView = (CustomTextView) parent.findViewById(R.id.error_show_tv);
        pageIndexTextView = (CustomTextView) parent.findViewById(R.id.top_right_tv);
        pageIndexTextView.setText("");
        // menuFocusImageView comes from setSourceInfo, which therefore has to be called before the
        // view is created.
        leftMenuLayout.setFocusImageView(menuFocusImageView);
        deleteCompleteButton = (OnKeyDownButton) parent.findViewById(R.id.top_del_cpl_btn);
        // Pressing left or down from the complete button stays on it or moves into the grid.
        deleteCompleteButton.setNextFocusLeftId(R.id.top_del_cpl_btn);
        deleteCompleteButton.setNextFocusDownId(R.id.channel_feature_gridview);
        deleteButton = (OnKeyDownButton) parent.findViewById(R.id.top_del_btn);
        deleteAllButton = (OnKeyDownButton) parent.findViewById(R.id.top_del_all_btn);
        gridView = (VerticalSmoothGridView) parent.findViewById(R.id.channel_feature_gridview);
        this.gridView.setGridViewHeightAndMoveInstance(activity, false);
        // Item sizes are computed here, ahead of setupGridView, which hands them to the adapter.
        initGridItemWidthAndHeight();

        // Before Honeycomb, the grid gets explicit horizontal spacing and a selector drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            gridView.setHorizontalSpacing(activity.getResources().getDimensionPixelSize(
                    R.dimen.channel_item_padding));
            gridView.setSelector(R.drawable.frame_selected);
        }
        gridView.setFocusImageView(videoFocusImageView, null);
        gridView.setLeftAutoFocus(false);
        gridView.setRightAutoFocus(false);
        gridView.setOnNavFocusListener(0, new ChannelKeyListener(this));
        gridView.setOnGridViewItemSelectedListener(new ChannelItemSelectedListener(this));
        gridView.setOnGridViewScrollListener(ImageLoaderHelper.newInstance(),
                new ChannelScrollListener(this));
        gridView.setOnFocusChangeListener(new ChannelFocusChangeListener(this));
        gridView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    /**
     * Runs from onActivityCreated, after initViews, because it uses leftMenuLayout, gridView and
     * the delete buttons.
     */
    private void setupGridView() {
        leftMenuLayout.setOnMenuSelectedLintener(new ChannelMenuLayoutListener(this));
        gridAdapter = new com.obvivex.tv.adapter.VideoDetailsRecommendAdapter2(activity);
        gridAdapter.setItemWidthAndHeight(itemWidth, itemHeight);
        this.gridView.setAdapter(gridAdapter);
        updateButtonVisibility(classId);
    }

    /**
     * resetSelection marks a fresh load of catId, while false means another page is being added to
     * the current list.
     */
    protected void onPageLoaded(String catId, boolean resetSelection, VideoBasePageInfo pageData) {
        if (pageData != null) {
            List<VideoBaseInfo> videoBaseInfo = pageData.videoBaseInfo;
            // An empty list shows the no-data panel, clears the adapter's delete buttons and hides
            // all three top buttons. It returns early, so delayFocusRequest is skipped on this
            // path.
            if (videoBaseInfo == null || videoBaseInfo.size() <= 0) {
                showState(4);
                if (resetSelection) {
                    // The grid stops taking focus before the adapter is told its data changed. The
                    // tasks posted 500 ms later run after that change.
                    gridView.setFocusable(false);
                    gridView.setFocusableInTouchMode(false);
                }
                gridAdapter.setDelButtonVisible(false);
                gridAdapter.notifyDataSetChanged();
                if (resetSelection) {
                    new Handler().postDelayed(new ChannelSelectRunnable(this), 500);
                }
                deleteAllButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                deleteCompleteButton.setVisibility(View.GONE);
                return;
            }
            showState(1);
            // On a fresh load of a deletable category, the delete button is hidden while the
            // complete button is showing and is shown otherwise.
            if (resetSelection && ("history".equals(classId) || "collect".equals(classId) || "recommend".equals(classId))) {
                if (deleteCompleteButton != null && deleteCompleteButton.isShown()) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
            // append to the page already shown, or cache the first page
            if (pageInfo != null) {
                // When a page for this category is already shown, the new items are appended and
                // its page number advances. Because pageInfo is also the cached object, the cache
                // grows with it.
                pageInfo.videoBaseInfo.addAll(videoBaseInfo);
                pageInfo.currentPage = pageData.currentPage;
            } else {
                // The first page of a category becomes pageInfo and is cached under catId.
                pageInfo = pageData;
                pageInfoCache.put(catId, pageInfo);
            }
            if (resetSelection) {
                gridView.setFocusable(false);
                gridView.setFocusableInTouchMode(false);
            }
            gridAdapter.setItem(pageInfo.videoBaseInfo);
            gridAdapter.notifyDataSetChanged();
            if (resetSelection) {
                new Handler().postDelayed(new ChannelRefocusTask(this), 500);
            }
            showState(1);
            if (resetSelection) {
                new Handler().postDelayed(new ChannelRefocusDelayTask(this), 500);
            }
        } else if (retryCount < MAX_RETRIES) {
            // A null page queues a retry after 1000 ms, up to MAX_RETRIES (3) times. Removing any
            // pending message first keeps only one retry queued. For example, the fourth null page
            // on a fresh load shows the network error instead.
            retryCount++;
            handler.removeMessages(LOAD_VIDEO_BY_TAG);
            handler.sendEmptyMessageDelayed(LOAD_VIDEO_BY_TAG, 1000);
        } else if (resetSelection) {
            showState(3);
        } else {
            showState(5);
        }
        // Every fresh load except the empty-list case ends with a delayed focus request.
        if (resetSelection) {
            delayFocusRequest();
        }
    }

    /**
     * Walks only the child views the grid currently has and assumes each one's tag is a
     * MediaItemViewHolder.
     */
    protected void resetDeleteIcons() {
        int itemCount = this.gridView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            MediaItemViewHolder viewHolder = (MediaItemViewHolder) this.gridView.getChildAt(i).getTag();
            viewHolder.delImg.setImageResource(R.drawable.video_del_btn);
        }
    }
    
    /**
     * Returns two strings: the selected video ids joined by commas, then their class ids in the
     * same order. Two selected items with ids a and b give "a,b". An empty selection gives two
     * empty strings.
     */
    private String[] getSelectedVideoIds() {
        if (this.gridView != null) {
            int index = 0;
            int size = 2;
            String[] result = new String[size];
            StringBuffer videoIds = new StringBuffer();
            StringBuffer classIds = new StringBuffer();
            List<VideoBaseInfo> temp = new ArrayList<VideoBaseInfo>();
            // The items come out in HashMap key order, not sorted by position. Both joins read the
            // same temp list, so the two strings stay aligned.
            for (int i : selectedItems.keySet()) {
                VideoBaseInfo item = selectedItems.get(i);
                if (item != null)
                    temp.add(item);
            }
            int tempSize = temp.size();
            for (int i = 0; i < tempSize; i++) {
                if (i != tempSize - 1) {
                    videoIds.append(temp.get(i).videoId).append(",");
                    classIds.append(temp.get(i).classId).append(",");
                } else {
                    videoIds.append(temp.get(i).videoId);
                    classIds.append(temp.get(i).classId);
                }
            }
            result[index] = videoIds.toString();
            result[index + 1] = classIds.toString();
            return result;
        }
        return null;
    }
    
    /**
     * type chooses between deleting everything with fixed arguments and deleting the current
     * selection. Only the delete-all path sets theClassId.
     */
    protected void onDeleteClicked(String type) {
        String videoId = null, classId = null, theClassId = null;
        if (BEHAVIOR_DELETE_ALL.equals(type)) {
            videoId = "123";
            classId = "M";
            theClassId = "1";
        } else if (BEHAVIOR_DELETE_ONE_BY_ONE.equals(type)) {
            // The selection's joined ids are used, with this fragment's category passed separately
            // as catId.
            String[] ids = getSelectedVideoIds();
            videoId = ids[0]; // videoId
            classId = ids[1]; // classId
        }
        // Empty id strings mean nothing was selected. In that case the fragment leaves delete mode
        // without sending a request: the item delete buttons are hidden, the delete button is
        // shown and focused, and the item icons are reset.
        if (!"".equals(videoId) && !"".equals(classId)) {
            deleteVideos(videoId, classId, this.classId, theClassId);
        } else {
            progressDialog.dismiss();
            gridAdapter.setDelButtonVisible(false);
            gridAdapter.notifyDataSetChanged();
            deleteCompleteButton.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.requestFocus();
            deleteButton.requestFocusFromTouch();
            resetDeleteIcons();
        }
    }

    /**
     * With no page loaded yet, it always asks for data. Otherwise it asks only while currentPage
     * is below totalPage: page "2" of "3" loads, and "3" of "3" does nothing. Both values must
     * parse as integers.
     */
    protected void loadNextPage() {
        if (pageInfo != null) {
            int currPage = Integer.parseInt(pageInfo.currentPage);
            if (currPage < Integer.parseInt(pageInfo.totalPage)) {
                isLoadingMore = true;
                loadChannelData(channelId, false);
            }
        } else {
            isLoadingMore = true;
            loadChannelData(channelId, false);
        }
    }

    /**
     * Handles 0 loading, 1 loaded, 3 network error and 4 no data. The two error states also hide
     * the delete button, and the message text is set only while the fragment has an activity.
     */
    protected void showState(int state) {
        switch (state) {
        case 3: // network error
            gridView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            if (activity != null) {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(activity.getResources().getString(R.string.error_net));
            }
            deleteButton.setVisibility(View.GONE);
            break;
        case 1: // loading done
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            break;
        case 0: // loading
            errorLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            break;
        case 4: // no data
            deleteButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            if (activity != null) {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(activity.getResources().getString(R.string.no_data));
            }
            break;
        }
    }

    /**
     * Posts ChannelFlyRunnable to run 100 ms later on a new Handler.
     */
    protected void delayFocusRequest() {
        new Handler().postDelayed(new ChannelFlyRunnable(this), 100);
    }

    /**
     * Returns true only on a fresh load that finds a cached page, after showing that page.
     * Otherwise it returns false and nothing is displayed.
     */
    protected boolean loadCachedPage(String catId, boolean resetSelection) {
        if (resetSelection) {
            currentPage = 0;
            if (FILTER_TAG.equals(catId)) {
                pageInfoCache.put(catId, null);
            }
        }
        // pageInfo is replaced even when the method returns false. If the entry is null,
        // onPageLoaded will cache the next result as a new page. If it is not null and
        // resetSelection is false, the next result is appended to it.
        pageInfo = pageInfoCache.get(catId);
        if (pageInfo != null && ("history".equals(classId) || "collect".equals(classId) || "recommend".equals(classId))) {
            if (pageInfo.videoBaseInfo.size() > 0 & resetSelection) {
                deleteButton.setVisibility(View.VISIBLE);
            }
            if (pageInfo.videoBaseInfo.size() > 0 && !resetSelection) {
                if (deleteCompleteButton.isShown()) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            }
        }
        if (pageInfo != null && resetSelection) {
            currentPage = Integer.parseInt(pageInfo.currentPage);
            gridAdapter.setItem(pageInfo.videoBaseInfo);
            gridAdapter.notifyDataSetChanged();
            showState(1);
            return true;
        }
        return false;
    }

    /**
     * Allocates the cache, the tag arrays and both maps up front, so they exist before any
     * lifecycle callback reads them.
     */
    public ChannelFragment() {
        currentPage = 0;
        lastPage = 0;
        pageInfoCache = new HashMap<String, VideoBasePageInfo>();
        tagValues = new String[CATEGORY_COUNT];
        tagCounts = new int[CATEGORY_COUNT];
        itemWidth = 0;
        itemHeight = 0;
        autoLoad = true;
        hasError = false;
        state = 0;
        retryCount = 0;
        selectedItems = new HashMap<Integer, VideoBaseInfo>();
        itemViews = new HashMap<Integer, View>();
    }
    
    /**
     * Depends on getActivity, so it is only meaningful once the fragment is attached.
     */
    public void initGridItemWidthAndHeight() {
        itemWidth = LayoutUtils.getGridViewItemWidth(getActivity());
        itemHeight = LayoutUtils.getGridViewItemHeight(getActivity());
    }

    /**
     * The adapter is attached before loadInitialData, because onPageLoaded and loadCachedPage
     * write to gridAdapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupGridView();
        loadInitialData();
    }

    /**
     * activity is captured before createContentView and initViews, since both the dialog creation
     * and the grid setup use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View parent = createContentView(inflater, container, savedInstanceState);
        initViews(parent);
        return parent;
    }

    /**
     * Clears ImageLoaderHelper's in-memory image cache when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageLoaderHelper.clearMemoryCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    /**
     * Should be called before the fragment's view is created, because initViews reads the title,
     * icon and focus images, and setupGridView reads catId as classId.
     */
    public void setSourceInfo(String title, int iconResId, String catId, ImageView menufocusImageView,
            ImageView videoFocusImageView, String extra) {
        this.title = title;
        this.iconResId = iconResId;
        this.classId = catId;
        this.menuFocusImageView = menufocusImageView;
        this.videoFocusImageView = videoFocusImageView;
        sourceExtra = extra;
    }
}
