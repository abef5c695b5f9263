/*
 * Shows one news topic as a vertical stack of horizontal rows, with one row per run of items that
 * share a day. onCreate reads the "id" and "timeLine" extras, binds views, loads scroll dimensions
 * and the inflater, then loadTopic shows the loading view and starts GetNewsTopicTask with a
 * callback holding this activity. groupByDay splits a flat list into consecutive same-day groups,
 * and buildTopicRows inflates one row per group, labels it with a month-day date and gives the
 * first row default focus. ObservableScrollView reports positions through onScrollChanged and
 * scroll phases through onScrollType. A phase-2 event records the start position; on a phase-1
 * event, a downward move larger than a threshold is carried further by a fixed distance.
 */
package com.obvivex.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.ScrollListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.NewsItem;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.task.GetNewsTopicTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.HorizontalNewsTopicListView;
import com.obvivex.tv.widget.ObservableScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * scrollView reports its positions and phases here after initViews registers this activity as its
 * listener.
 */
public class NewsTopicActivity extends BaseActivity implements ScrollListener{

    private RelativeLayout errorLayout;
    private RelativeLayout loadingLayout;
    private LinearLayout topicContainer;
    private String topicId;
    private LayoutInflater inflater = null;
    private HorizontalNewsTopicListView firstListView;
    List<ArrayList<NewsItem>> topicGroups;
    private ImageView bgImage;
    private String timeLine;
    private Handler handler = new Handler();
    /**
     * scrollView position recorded at the last phase-2 event, used as the start of the move.
     */
    int lastScrollY;
    /**
     * Minimum movement in pixels, read from news_topic_scroll_view_y, that triggers the extra
     * scroll.
     */
    int scrollTriggerY;
    int scrollMoveDistance;
    int scrollY;
    /**
     * Previous y reported by the last onScrollChanged call.
     */
    int oldScrollY;
    ObservableScrollView scrollView;

    /**
     * A null item gives null; otherwise id, title and image are copied, and linkUrl becomes url.
     */
    NewsVideoInfo toVideoInfo(NewsItem item){
        NewsVideoInfo videoInfo = null;
        if(item == null)
            return null;
        else{
            videoInfo = new NewsVideoInfo();
            videoInfo.id = item.id;
            videoInfo.title = item.title;
            videoInfo.url = item.linkUrl;
            videoInfo.image = item.image;
        }
        return videoInfo;
    }

    /***
     * 初始化控件
     */
    private void initViews(){
        ImageView icon = (ImageView)findViewById(R.id.top_icon_iv);
        icon.setImageResource(R.drawable.news_topic_icon);
        CustomTextView title = (CustomTextView)findViewById(R.id.top_title_tv);
        // Requires ToolUtils.mSpecialImageVideoInfo to hold a non-empty "newssub" list; the title
        // comes from its first entry's alias.
        title.setText(ToolUtils.mSpecialImageVideoInfo.specialHashMap.get("newssub").get(0).alias);
        loadingLayout = (RelativeLayout)findViewById(R.id.error_loading_layout);
        errorLayout = (RelativeLayout)findViewById(R.id.error_show_layout);
        topicContainer = (LinearLayout)findViewById(R.id.news_topic_linear_layout);
        scrollView = (ObservableScrollView)findViewById(R.id.news_topic_scroll_view);
        scrollView.setHandler(handler);
        scrollView.setScrollViewListener(this);
    }

    /**
     * 根据不同情况显示不同的布局
     * @param mode 0:正在加载视图;1:显示列表视图;4:显示错误视图
     */
    void setViewState(int mode){
        // Only modes 0, 1 and 4 change visibility; any other value does nothing.
        switch (mode) {
            case 0:
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                break;
            case 1:
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                break;
            case 4:
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 加载专题
     * @param topicId
     * @param timeLine
     */
    private void loadTopic(String topicId,String timeLine){
        setViewState(0);
        new GetNewsTopicTask(this,topicId,timeLine,
                new NewsTopicInfoCallbackImpl(this)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     *  构建专题行
     * @param list
     */
    void buildTopicRows(List<ArrayList<NewsItem>> list){
        // Clears old rows so that rebuilding does not stack new rows under the previous ones.
        topicContainer.removeAllViews();
        for(int i = 0;i < list.size();i++){
            View view = inflater.inflate(R.layout.news_topic_listview_item, null);
            HorizontalNewsTopicListView mNewsTopicListView = (
                    HorizontalNewsTopicListView)view.findViewById(R.id.news_topic_item_listview);
            boolean isFirst = false;
            boolean isLast = false;

            // First row: isFirst true, isLast false. Last row: isLast true with zero margins.
            // Middle rows: both true. A single-row list takes the first branch, so its only row is
            // not marked last.
            if(i == 0){
                isFirst = true;
                isLast = false;
            }else if(i == list.size()-1){
                isFirst = false;
                isLast = true;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,0,0);
                mNewsTopicListView.setLayoutParams(params);
            }else{
                isFirst = true;
                isLast = true;
            }

            CustomTextView topicDate = (CustomTextView)view.findViewById(R.id.news_topic_year);
            //每一个专题项的数据
            ArrayList<NewsItem> group = list.get(i);
            mNewsTopicListView.setItemList(group);
            // Uses the first item's date, so every group must be non-empty; groups from groupByDay
            // always are.
            String date = getDate(group.get(0).date);
            topicDate.setText(date);
            mNewsTopicListView.setOnBtnFocusListener(new NewsTopicEmptyCallback(this));
            mNewsTopicListView.setOnBtnItemClickListener(new NewsTopicVideoCallbackImpl(this));
            //设置矩阵焦点的路由控制
            mNewsTopicListView.setOnFocusInter(new NewsTopicKeyListener(this),
                    isLast, isFirst);
            topicContainer.addView(view);
            // The first row is kept so it can receive default focus once all rows have been added.
            if(i == 0){
                firstListView = mNewsTopicListView;
            }
        }

        if(null != firstListView){
            firstListView.setRequestDefaultFocus();
        }
    }


    /***
     * 新闻按天分组
     * @param list
     * @return
     */
    final List<ArrayList<NewsItem>> groupByDay(List<NewsItem> list){
        // Compares only the day of the month, and only between neighbouring items. For example,
        // day values 5, 5, 6, 5 give three groups of 2, 1 and 1 items. An empty list gives an
        // empty result. preDay 0 means no group has started. An unparseable date (getDay returns
        // 0) therefore starts a new group, and the next item joins that group.
        List<ArrayList<NewsItem>> returnList = new ArrayList<ArrayList<NewsItem>>();
        ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
        int listSize = list.size();
        int preDay = 0;
        for(int i = 0;i < listSize;i++){
            NewsItem newsItem = list.get(i);
            if(preDay == 0){
                preDay = getDay(newsItem.date);
                newsList.add(newsItem);
            }else{
                int nowDay = getDay(newsItem.date);
                if(nowDay==preDay){
                    newsList.add(newsItem);
                }else{
                    preDay = getDay(newsItem.date);
                    returnList.add(newsList);
                    newsList = new ArrayList<NewsItem>();
                    newsList.add(newsItem);
                }
            }
            // The last group is added after the final item, because no later date change would
            // close it.
            if(i==listSize-1)
                returnList.add(newsList);
        }
        return returnList;
    }

    /**
     *  初始化资源
     */
    private void loadResources(){
        // Must run before buildTopicRows, which uses the inflater; onCreate calls it before
        // loadTopic.
        scrollTriggerY = getResources().getDimensionPixelSize(R.dimen.news_topic_scroll_view_y);
        scrollMoveDistance = getResources().getDimensionPixelSize(R.dimen.news_topic_scroll_view_move_instance);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 将NewsItem 转换为 NewsVideoInfo
     * @param itemList
     * @return
     */
    final List<NewsVideoInfo> toVideoInfoList(List<NewsItem> itemList) {
        // A null list gives an empty list, and items that convert to null are skipped.
        List<NewsVideoInfo> infoList = new ArrayList<NewsVideoInfo>();
        if(itemList == null)
            return infoList;
        for(int j = 0;j < itemList.size();j++){
            NewsItem item = itemList.get(j);
            NewsVideoInfo info = toVideoInfo(item);
            if(info != null)
                infoList.add(info);
        }
        return infoList;
    }

    /***
     * 根据时间获取月份，日期
     * @param dateTime
     * @return
     */
    public String getDate(String dateTime) {
        // parse reads only a leading yyyy-MM-dd, so trailing time text is accepted. Calendar.MONTH
        // counts from 0, hence the +1. A month of 03 and a day of 07 become "3月7日", with no
        // leading zeros. Text that cannot be parsed is returned unchanged.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        StringBuffer buffer = new StringBuffer();
        try {
            Date date = sd.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH) + 1;
            buffer.append(month).append("月");
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            buffer.append(day).append("日");
            return buffer.toString();
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * 获取天的日期
     * @param dateTime
     * @return
     */
    public int getDay(String dateTime) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sd.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Returns 1 to 31 on success; 0 means the date did not parse, and groupByDay treats 0
            // as "no group started".
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.news_topic_activity);
        //背景
        bgImage = (ImageView)findViewById(R.id.base_bg_iv);
        loadBackground(bgImage);
        Intent intent = getIntent();
        topicId = intent.getStringExtra("id");
        timeLine = intent.getStringExtra("timeLine");
        initViews();
        loadResources();
        loadTopic(topicId,timeLine);
        application.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        ImageLoaderHelper.clearMemoryCache();
        application.removeActivity(this);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Only stores the latest positions for onScrollType; nothing is scrolled here.
        scrollY = y;
        oldScrollY = oldy;
        Logger2.debug("onScrollChanged", "onScrollChanged:x:"+x+",y:"+y+",oldx:"+oldx+",oldy:"+oldy + "time:" + System.currentTimeMillis());
    }

    @Override
    public void onScrollType(int type) {
            switch (type) {
                case 1:
                    // Example: lastScrollY 100 and oldScrollY 400 give 300. If that exceeds
                    // scrollTriggerY, the view smoothly scrolls on to 400 plus scrollMoveDistance.
                    // Moving back up gives a negative difference, so it does not pass a
                    // non-negative threshold.
                    int i = oldScrollY - lastScrollY;
                    if (i > scrollTriggerY) {
                        scrollView.smoothScrollTo(0, oldScrollY + scrollMoveDistance);
                    }
                    Logger2.debug("onScrollChanged", "滚动结束" + oldScrollY);
                    break;
                case 2:
                    // Records where the gesture starts, for the distance check in the type 1 case.
                    lastScrollY = scrollView.getScrollY();
                    break;
                default:
                    break;
            }
        }
}
