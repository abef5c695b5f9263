/*
 * Builds a key-driven program guide popup with four linked lists: channel groups, the channels of
 * the chosen group, programs, and dates. The constructor first binds the views. It then adds two
 * groups built from ChannelHelper, fills a date strip around the play time, and groups channels of
 * type PLACE by city into shared ToolUtils collections. Picking a group leads through
 * showChildChannels to loadPrograms, which serves programs from programCache or shows the loading
 * state and queues a handler request after a 500 ms pause. In "mediaplayer" mode the arrow images
 * swap between the channel and program panels, while "first_page" shows every panel at once.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.AppointmentOnliveActivity;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.adapter.ChannelClassifyAdapter;
import com.obvivex.tv.adapter.ChannelClassifyExpandableAdapter;
import com.obvivex.tv.adapter.ChannelDateAdapter;
import com.obvivex.tv.adapter.EpgAdapter;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.callback.OnlivePlayInfoListener;
import com.obvivex.tv.callback.PlayerControlListener;
import com.obvivex.tv.callback.ShowDismissListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.entities.ChannelNameInfo;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.entities.EpgDate;
import com.obvivex.tv.entities.OnliveSource;
import com.obvivex.tv.entities.TvChannel;
import com.obvivex.tv.task.AsyncCurrentChannelEpgTask;
import com.obvivex.tv.task.ChannelClassifyListTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownEPGListView;
import com.obvivex.tv.widget.OnKeyDownExpandableListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Many fields and methods are package-private, and every listener, runnable and handler set up
 * here is built with a reference to this window.
 */
public class EpgPopupWindow extends PopupWindow
        implements View.OnClickListener {
    public static final String EPGWINDOW_CHILDCHANNEL = "epg_childchannel";
    public static final String EPGWINDOW_SHOWINFO = "epg_showinfo";
    public static final String EPG_CHANNELTYPE = "epg_channeltype";
    public static final String INTENT_TO_SELECT_CHANNEL = "intent_to_channel";
    public static final String INTENT_TO_SELECT_SHOW = "intent_to_select";
    public static final String LOCAL_CHANNEL_NAME = "地方台";
    private static final int TOP_ONLIVE_LIMIT = 20;
    private static final int COLLECT_LIMIT = 50;
    private static final int VISIBLE_ROW_LIMIT = 5;
    Activity activity = null;
    OnKeyDownEPGListView childChannelList = null;
    /**
     * Channels of the group shown in the middle list; setupWindow and onParentChannelSelected
     * clear and refill it before each display.
     */
    ArrayList<ChannelClassifyEpgInfo.ChildChannel> childChannels = new ArrayList();
    List<EpgDate> dateItems = new ArrayList();
    private ChannelClassifyAdapter childChannelAdapter = null;
    FocusChangeListener focusListener;
    private EpgAdapter programAdapter = null;
    private ChannelDateAdapter dateAdapter = null;
    private ChannelClassifyExpandableAdapter parentAdapter = null;
    private CustomTextView errorText;
    private View childChannelLine = null;
    private RelativeLayout channelLayout = null;
    private RelativeLayout dateLayout = null;
    private RelativeLayout errorLayout;
    private RelativeLayout loadingLayout;
    private RelativeLayout programLayout = null;
    String currentChannelId = null;
    OnKeyDownExpandableListView parentChannelList = null;
    public ShowDismissListener mpWidowBCE;
    OnlivePlayInfoListener epgCallback;
    CustomTextView channelPrompt = null;
    private ImageView arrowRight = null;
    private RelativeLayout classifyLayout = null;
    private List<ChannelClassifyEpgInfo.ChildChannel> initialChildChannels = new ArrayList();
    boolean childAdapterReady = false;
    public List<ChannelClassifyInfo> parentChannelsList = new ArrayList();
    public List<ChannelClassifyInfo> parentLocallNameList = null;
    public List<List<String>> parentLocalChannelsList = null;
    /**
     * Programs keyed by channelId followed by the date param, read by loadPrograms; channel "7"
     * with date param "D" uses key "7D".
     */
    HashMap<String, List<CurrentChannelEpgInfo.ShowInfo>> programCache = new HashMap();
    /**
     * Channel stored by loadPrograms just before it queues message 0.
     */
    String pendingChannelId;
    OnKeyDownEPGListView programList = null;
    OnKeyDownEPGListView dateList = null;
    /**
     * Date param of the program list being requested; setupWindow sets it to the play day and
     * loadPrograms overwrites it on each uncached request.
     */
    String selectedDateParam = "";
    /**
     * Group whose channels were last shown; 2 is the first group after the collected and top
     * groups that setupWindow places at indices 0 and 1. Mediaplayer mode overrides it from the
     * constructor argument.
     */
    int selectedGroupIndex = 2;
    ImageView arrowLeft = null;
    /**
     * Saved channel row, restored only when the group at selectedGroupIndex is shown again.
     */
    int selectedChildIndex = 0;
    CustomTextView programsPrompt = null;
    String windowType;
    int lastPosition = 0;
    int pendingPosition = 0;
    PlayerControlListener channelListener = null;
    private View programLine = null;
    private EpgPopupWindow activeWindow = null;
    private ChannelClassifyEpgInfo.ChildChannel currentChannel = null;
    /**
     * Receives message 0 (delayed program request) and message 1 (child channel request with the
     * group position in obj).
     */
    private Handler messageHandler = new ChannelMessageHandler(this);
    /**
     * Play time in milliseconds; it anchors the date strip, the date used for program requests and
     * the current-program row.
     */
    long playTime = 0L;
    List<ChannelNameInfo> channelNameItems = new ArrayList();

    public EpgPopupWindow(Activity activity, View contentView, int width, String window_type,
                          ChannelClassifyEpgInfo.ChildChannel currentChannel, List<ChannelClassifyEpgInfo.ChildChannel> childChannelsList,
                          long playTime, OnlivePlayInfoListener epgCallback,
                          PlayerControlListener channelListener, FocusChangeListener focusListener, int childIndex, int groupIndex) {
        // A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the popup spans the full
        // height.
        super(contentView, width, -1);
        this.activity = activity;
        this.epgCallback = epgCallback;
        this.windowType = window_type;
        this.currentChannel = currentChannel;
        this.channelListener = channelListener;
        this.playTime = playTime;
        this.focusListener = focusListener;
        // For a null or empty list both copies stay empty here.
        if ((childChannelsList != null) && (childChannelsList.size() > 0)) {
            initialChildChannels.addAll(childChannelsList);
            childChannels.addAll(childChannelsList);
        }

        // Only mediaplayer mode takes the caller's indices. They must be set before bindViews,
        // which selects selectedChildIndex in the channel list.
        if ("mediaplayer".equals(this.windowType)) {
            this.selectedGroupIndex = groupIndex;
            this.selectedChildIndex = childIndex;
        }
        // Text form of the current channel id; currentChannel must be non-null.
        this.currentChannelId = new StringBuffer().append(currentChannel.channelId).toString();
        // Starts from the shared group list; setupWindow then replaces its first element and
        // prepends one more group.
        this.parentChannelsList.addAll(ToolUtils.channelClassifyList);

        // Order matters: setupWindow sets adapters on the lists bound here, and
        // buildLocalChannelMap copies parentChannelsList only after setupWindow has added its
        // groups.
        bindViews(contentView);
        setupWindow(currentChannel, childChannelsList, playTime);
        buildLocalChannelMap();
    }

    /**
     * Builds parallel lists for the expandable adapter. Group i gets parentChannelsList[i] as its
     * name entry and a child list holding every city name when its type is PLACE, or an empty list
     * otherwise, so the indices of both lists match.
     */
    private void initLocalChannels() {
        this.parentLocallNameList = new ArrayList();
        this.parentLocallNameList.addAll(this.parentChannelsList);

        this.parentLocalChannelsList = new ArrayList();
        for (int i = 0; i < this.parentChannelsList.size(); i++) {
            ChannelClassifyInfo classifyInfo = this.parentChannelsList.get(i);
            List cityNames = new ArrayList();
            if ("PLACE".equals(classifyInfo.type)) {
                cityNames.addAll(ToolUtils.localChannelNameList);
            }
            this.parentLocalChannelsList.add(cityNames);
        }
        setupParentAdapter();
    }

    /**
     * Produces 13 entries for offsets -6 to +6 days, so index 6 is the play day; setupWindow and
     * showProgramPanel rely on that index.
     */
    private void loadDates(long timeMillis) {
        Date date = new Date(Long.valueOf(timeMillis).longValue());
        // six days back, today, six days ahead
        for (int i = -6; i < 7; i++) {
            // A fresh Calendar on each pass makes add count from the play date, not from the
            // previous entry.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            EpgDate dateItem = new EpgDate();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date tempDate = calendar.getTime();
            // Only the offset-0 entry gets the fixed week label; every other entry gets its
            // weekday from StringUtils2.date2Week.
            if (i == 0) {
                dateItem.date = Constants.FORMAT_MONTH1.format(tempDate);
                dateItem.dateParam = Constants.FORMAT_DATE1.format(tempDate);
                dateItem.week = "今日";
            } else if (i < 0) {
                dateItem.date = Constants.FORMAT_MONTH1.format(tempDate);
                dateItem.week = StringUtils2.date2Week(tempDate);
                dateItem.dateParam = Constants.FORMAT_DATE1.format(tempDate);
            } else {
                dateItem.date = Constants.FORMAT_MONTH1.format(tempDate);
                dateItem.week = StringUtils2.date2Week(tempDate);
                dateItem.dateParam = Constants.FORMAT_DATE1.format(tempDate);
            }

            this.dateItems.add(dateItem);
        }
        updateDateAdapter(this.dateItems);
    }

    private void bindViews(View contentView) {
        this.loadingLayout = ((RelativeLayout) contentView.findViewById(R.id.error_loading_layout));
        this.errorLayout = ((RelativeLayout) contentView.findViewById(R.id.error_show_layout));
        this.errorText = ((CustomTextView) contentView.findViewById(R.id.error_show_tv));
        this.classifyLayout = ((RelativeLayout) contentView.findViewById(R.id.intelligent_epg_classify_layout));
        this.channelLayout = ((RelativeLayout) contentView.findViewById(R.id.intelligent_epg_channel_layout));
        this.programLayout = ((RelativeLayout) contentView.findViewById(R.id.intelligent_epg_program_layout));
        this.dateLayout = ((RelativeLayout) contentView.findViewById(R.id.intelligent_epg_date_layout));
        this.channelPrompt = ((CustomTextView) contentView.findViewById(R.id.epg_channel_prompt));
        this.childChannelLine = contentView.findViewById(R.id.epg_childchannel_line);
        this.programLine = contentView.findViewById(R.id.epg_program_line);
        this.programsPrompt = ((CustomTextView) contentView.findViewById(R.id.epg_programs_prompt));
        this.arrowLeft = ((ImageView) contentView.findViewById(R.id.epg_arrow_left));
        this.arrowLeft.setOnClickListener(this);
        this.arrowRight = ((ImageView) contentView.findViewById(R.id.epg_arrow_right));
        this.arrowRight.setOnClickListener(this);
        this.parentChannelList = ((OnKeyDownExpandableListView) contentView.findViewById(R.id.intelligent_epg_parent_channel_expandlv));
        // Passing null removes the default expand/collapse indicator of the expandable list.
        this.parentChannelList.setGroupIndicator(null);
        // Each of the four lists gets its own KeyNavigationListener instance bound to this window.
        this.parentChannelList.setOnlineKeyListener(new KeyNavigationListener(this));
        this.parentChannelList.setOnFocusChangeListener(new ListFocusListener(this));

        this.parentChannelList.setOnGridViewItemSelectedListener(new ParentItemSelectedListener(this));
        this.parentChannelList.setOnGroupClickListener(new ParentGroupClickListener(this));

        this.childChannelList = ((OnKeyDownEPGListView) contentView.findViewById(R.id.intelligent_epg_child_channel_lv));
        this.childChannelList.setOnlineKeyListener(new KeyNavigationListener(this));
        this.childChannelList.setOnFocusChangeListener(new ChannelFocusListener(this));
        this.childChannelList.setSelection(this.selectedChildIndex);
        this.childChannelList.setRequestFocusTextColor(this.selectedChildIndex);
        // With the selected row below 7 the list is scrolled to its top; for example, row 4
        // scrolls to 0, while row 9 stays where setSelection put it.
        if (this.selectedChildIndex < VISIBLE_ROW_LIMIT + 2) {
            this.childChannelList.smoothScrollToPosition(0);
        }

        this.childChannelList.setOnGridViewItemSelectedListener(new ChannelSelectedListener(this));
        this.childChannelList.setOnItemClickListener(new ChannelItemClickListener(this));
        // Static registration on the activity class, handing it callbacks that hold this window.
        AppointmentOnliveActivity.setOnAppointmentSucListener(new AppointmentCallback(this));
        AppointmentOnliveActivity.setOnCancelAppointmentSucListener(new CancelAppointmentCallback(this));

        this.programList = ((OnKeyDownEPGListView) contentView.findViewById(R.id.intelligent_epg_programs_lv));
        this.programList.setOnlineKeyListener(new KeyNavigationListener(this));
        this.programList.setOnFocusChangeListener(new WindowFocusListener(this));
        this.programList.setOnItemClickListener(new EpgItemClickListener(this));

        this.programList.setOnGridViewItemSelectedListener(new IndexSelectListener(this));
        this.programList.setIsUpdateItemTextColor(false);

        this.dateList = ((OnKeyDownEPGListView) contentView.findViewById(R.id.intelligent_epg_date_lv));
        this.dateList.setOnlineKeyListener(new KeyNavigationListener(this));
        this.dateList.setOnFocusChangeListener(new SettingsFocusListener(this));
        this.dateList.setOnGridViewItemSelectedListener(new DateSelectedListener(this));
        // Below API 11 the four lists get an explicit selector drawable.
        if (Build.VERSION.SDK_INT < 11) {
            this.parentChannelList.setSelector(R.drawable.item_hollow_selector);
            this.childChannelList.setSelector(R.drawable.item_hollow_selector);
            this.programList.setSelector(R.drawable.item_hollow_selector);
            this.dateList.setSelector(R.drawable.item_hollow_selector);
        }
    }


    /**
     * Handles selection on the expandable group list, where positions are flat rows, so while
     * group 5 is expanded its children occupy the rows after it.
     */
    void onParentChannelSelected(View view, int position, long id) {
        if (this.focusListener != null) {
            this.focusListener.changeFocus(true);
        }
        // With group 5 open, a row before 6 or at 29 and beyond collapses it and moves the
        // selection back to row 5; rows 6 to 28 reach the next branch and are clicked as children.
        if ((this.parentChannelList.isGroupExpanded(5))
                && ((position >= 29) || (position < 6))) {
            this.parentChannelList.collapseGroup(5);
            this.parentChannelList.setSelection(5);
        } else if ((this.parentChannelList.isGroupExpanded(5))
                && (position < 30) && (position > 5)) {
            this.parentChannelList.performItemClick(view, position, id);
        } else {
            this.childChannels.clear();

            // Positions 0 and 1 are the groups built by setupWindow, with their own childList;
            // other groups take channels from ToolUtils.childChannelListMap by type.
            if ((position != 0) && (position != 1)) {
                String channelType = this.parentChannelsList.get(position).type;

                if ((ToolUtils.childChannelListMap.containsKey(channelType))
                        && (ToolUtils.childChannelListMap.get(channelType).size() > 0)) {
                    this.childChannels.addAll(ToolUtils.childChannelListMap.get(channelType));
                    showChildChannels(this.childChannels, position);
                } else {
                    // channels of this type are not loaded yet: let the handler fetch them
                    this.messageHandler.removeMessages(1);
                    Message channelMessage = this.messageHandler.obtainMessage(1);
                    channelMessage.obj = position;
                    this.messageHandler.sendMessage(channelMessage);
                }
            } else {
                this.childChannels.addAll(this.parentChannelsList.get(position).childList);
                showChildChannels(this.childChannels, position);
            }
        }
    }

    /**
     * Needs a non-null channel list. Sets up the group order, the three adapters, panel visibility
     * by window type and the date strip.
     */
    private void setupWindow(ChannelClassifyEpgInfo.ChildChannel channel, List<ChannelClassifyEpgInfo.ChildChannel> childChannelsList,
                             long playTime) {
        // addTopOnlive puts its group at 0, then addCollectChannels inserts before it, giving the
        // order collected, top, then the remaining shared groups.
        addTopOnlive();
        addCollectChannels();
        this.childChannelAdapter = new ChannelClassifyAdapter(this.activity);
        this.childChannelList.setAdapter(this.childChannelAdapter);

        this.childChannels.clear();
        this.childChannels.addAll(childChannelsList);
        updateChildChannels(childChannelsList);

        this.programAdapter = new EpgAdapter(this.activity, playTime);
        this.programList.setAdapter(this.programAdapter);

        this.dateAdapter = new ChannelDateAdapter(this.activity);
        this.dateList.setAdapter(this.dateAdapter);

        if ("first_page".equals(this.windowType)) {
            this.programLayout.setVisibility(View.VISIBLE);
            this.classifyLayout.setVisibility(View.VISIBLE);
            this.arrowLeft.setVisibility(View.GONE);
            this.arrowRight.setVisibility(View.GONE);
            this.dateLayout.setVisibility(View.VISIBLE);
            this.channelLayout.setVisibility(View.VISIBLE);
            this.childChannelLine.setVisibility(View.VISIBLE);
            this.programLine.setVisibility(View.VISIBLE);
        } else if ("mediaplayer".equals(this.windowType)) {
            this.arrowLeft.setVisibility(View.GONE);
            this.channelLayout.setVisibility(View.VISIBLE);
            this.childChannelLine.setVisibility(View.VISIBLE);
        }

        // fillChannelNames and updateChildChannels both clear and refill channelNameItems, the
        // same list handed to the child adapter.
        fillChannelNames(this.parentChannelsList);
        loadDates(playTime);
        // Index 6 of the 13 date entries is offset 0, the play day.
        this.selectedDateParam = this.dateItems.get(7 - 1).dateParam;
    }

    /**
     * Starts the async EPG request; the callback receives date and channelId, so it can tie the
     * result to this request.
     */
    void loadEpgFromServer(String channelId, String date) {
        AsyncCurrentChannelEpgTask task = new AsyncCurrentChannelEpgTask(this.activity, channelId, date, new EpgInfoCallback(this, date, channelId));
        task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    /**
     * Shows a group's channels and loads the programs of its first channel for the play date.
     */
    void showChildChannels(ArrayList<ChannelClassifyEpgInfo.ChildChannel> channects, int groupIndex) {
        updateChildChannels(channects);

        // The saved row applies only to the group it was saved in; any other group starts at row
        // 0.
        if (this.selectedGroupIndex == groupIndex) {
            this.childChannelList.setSelection(this.selectedChildIndex);
            this.childChannelList.setRequestFocusTextColor(this.selectedChildIndex);
        } else {
            this.childChannelList.setSelection(0);
            this.childChannelList.setRequestFocusTextColor(0);
        }

        // The channel prompt appears when group 0 is empty; for any other group the else branch
        // below hides it again.
        if ((this.parentChannelsList.get(0).childList == null)
                || (this.parentChannelsList.get(0).childList.size() == 0)) {
            this.channelPrompt.setVisibility(View.VISIBLE);
        }
        // Both branches load the same way; only in the empty group 0 case is the loading layout
        // also hidden.
        if (groupIndex == 0) {
            if ((channects != null) && (channects.size() > 0)) {
                String dateParam = Constants.FORMAT_DATE1.format(new Date(this.playTime));
                loadPrograms(channects.get(0).channelId, dateParam);
            } else {
                this.programsPrompt.setVisibility(View.VISIBLE);
                this.programList.setVisibility(View.INVISIBLE);
                this.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            this.channelPrompt.setVisibility(View.GONE);
            if ((channects != null) && (channects.size() > 0)) {
                String dateParam = Constants.FORMAT_DATE1.format(new Date(this.playTime));
                loadPrograms(channects.get(0).channelId, dateParam);
            } else {
                this.programsPrompt.setVisibility(View.VISIBLE);
                this.programList.setVisibility(View.INVISIBLE);
            }
        }
        if (this.focusListener != null) {
            this.focusListener.changeFocus(true);
        }
        // Recorded last, so the comparison above still saw the previous group.
        this.selectedGroupIndex = groupIndex;
    }

    private void fillChannelNames(List<ChannelClassifyInfo> clazzList) {
        this.channelNameItems.clear();
        for (int i = 0; i < clazzList.size(); i++) {
            ChannelNameInfo channelNameInfo = new ChannelNameInfo();
            channelNameInfo.zh_name = clazzList.get(i).chineseName;
            this.channelNameItems.add(channelNameInfo);
        }
    }

    /**
     * After handing the list to the adapter, selects the row that
     * ToolUtils.getCurrentPlayEPGPosition computes for playTime.
     */
    void setPrograms(List<CurrentChannelEpgInfo.ShowInfo> showList, String date, String channelId) {
        this.programAdapter.setItem(showList, date, channelId);
        int i = ToolUtils.getCurrentPlayEPGPosition(showList, this.playTime);
        this.programList.setSelection(i);
    }

    /**
     * Called only from initLocalChannels, once the parallel group and city lists exist.
     */
    private void setupParentAdapter() {
        this.parentAdapter = new ChannelClassifyExpandableAdapter(this.activity, this.parentLocallNameList, this.parentLocalChannelsList);
        this.parentChannelList.setOnChildClickListener(new ChannelChildClickListener(this));
        this.parentChannelList.setAdapter(this.parentAdapter);
        this.parentChannelList.smoothScrollToPosition(0);
        this.parentChannelList.setSelection(this.selectedGroupIndex);
    }

    /**
     * A cache hit is shown at once. A miss stores the channel and date, shows loading, and
     * schedules message 0 after 500 ms, replacing any pending one, so a quick run of moves sends
     * only the last request.
     */
    final void loadPrograms(String channelId, String date) {
        List<CurrentChannelEpgInfo.ShowInfo> programList = (List) this.programCache.get(new StringBuilder(String.valueOf(channelId)).append(date).toString());
        // An empty cached list is treated as a miss.
        if ((programList != null) && (programList.size() > 0)) {
            this.programsPrompt.setVisibility(View.GONE);
            this.programList.setVisibility(View.VISIBLE);
            setPrograms(programList, date, channelId);
            setViewState(1);
        } else {
            // not cached: show loading and let the handler request it shortly
            this.pendingChannelId = channelId;
            this.selectedDateParam = date;
            Logger2.d(new StringBuilder("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014").append(channelId).toString());
            setViewState(0);
            this.messageHandler.removeMessages(0);
            this.messageHandler.sendEmptyMessageDelayed(0, 500L);
        }
    }

    /**
     * Rebuilds the child adapter rows from the zh_name of each channel, restores
     * selectedChildIndex and marks the adapter as ready.
     */
    final void updateChildChannels(List<ChannelClassifyEpgInfo.ChildChannel> channelList) {
        Logger2.d("OnLiveEPGWindowMSG", "直播频道Adapter初始化");
        Logger2.d("OnLiveEPGWindowMSG", new StringBuilder("直播频道AdapterSize：").append(channelList.size()).toString());
        this.channelNameItems.clear();
        for (int i = 0; i < channelList.size(); i++) {
            ChannelNameInfo channelName = new ChannelNameInfo();
            channelName.zh_name = channelList.get(i).zh_name;
            this.channelNameItems.add(channelName);
        }
        this.childChannelAdapter.setItem(this.channelNameItems);
        this.childChannelAdapter.notifyDataSetChanged();

        this.childChannelList.setSelection(this.selectedChildIndex);
        this.childChannelList.setRequestFocusTextColor(this.selectedChildIndex);
        if (this.selectedChildIndex < VISIBLE_ROW_LIMIT + 2) {
            this.childChannelList.smoothScrollToPosition(0);
        }
        this.childAdapterReady = true;
    }

    /**
     * Puts the distinct city names of PLACE channels into ToolUtils.localChannelNameList and a
     * per-city channel list into ToolUtils.localChildChannelMap. Without a PLACE entry nothing is
     * built, and initLocalChannels does not run.
     */
    private void buildLocalChannelMap() {
        // Cleared first, so the shared name list holds only the names built here.
        ToolUtils.localChannelNameList.clear();
        List localChannelList = new ArrayList();
        List addrList = ToolUtils.childChannelListMap.get("PLACE");

        if (addrList != null) {
            for (int i = 0; i < addrList.size(); i++) {
                localChannelList.add(((ChannelClassifyEpgInfo.ChildChannel) addrList.get(i)).city);
            }
            // drop duplicate city names
            for (int i = 0; i < localChannelList.size() - 1; ++i) {
                // Keeps first occurrences: [A,B,A,C,B] becomes [A,B,C,B] at i=0 and [A,B,C] at
                // i=1. Walking j downward means a removal never shifts an item still to be
                // checked.
                for (int j = localChannelList.size() - 1; j > i; --j) {
                    if (!(((String) localChannelList.get(j)).equals(localChannelList.get(i)))) continue;
                    localChannelList.remove(j);
                }
            }
            ToolUtils.localChannelNameList.addAll(localChannelList);
            // group the local channels by city
            for (int i = 0; i < localChannelList.size(); i++) {
                List tempChildChannelList = new ArrayList();
                for (int j = 0; j < addrList.size(); j++) {
                    ChannelClassifyEpgInfo.ChildChannel tempChildChannel = (ChannelClassifyEpgInfo.ChildChannel) addrList.get(j);
                    if (((String) localChannelList.get(i)).equals(tempChildChannel.city)) {
                        tempChildChannelList.add(tempChildChannel);
                    }
                }
                // An existing city entry is kept, so a list stored by an earlier build is not
                // replaced.
                if (!(ToolUtils.localChildChannelMap.containsKey(localChannelList.get(i)))) {
                    ToolUtils.localChildChannelMap.put((String) localChannelList.get(i), tempChildChannelList);
                }
            }
            initLocalChannels();
        }
    }

    private void updateDateAdapter(List<EpgDate> dateItems) {
        this.dateAdapter.setItem(dateItems);
        this.dateAdapter.notifyDataSetChanged();
    }

    /**
     * Reads up to 20 channels through ChannelHelper.getTopOnlive and turns each into a
     * ChildChannel.
     */
    private void addTopOnlive() {
        List topOnliveList = ChannelHelper.getTopOnlive(20, this.activity);
        ArrayList topChildChannels = new ArrayList();
        ChannelClassifyInfo topChannelClassifyInfo = new ChannelClassifyInfo();

        for (int i = 0; i < topOnliveList.size(); ++i) {
            TvChannel tvChannel = (TvChannel) topOnliveList.get(i);

            ChannelClassifyEpgInfo.ChildChannel childChannel = new ChannelClassifyEpgInfo.ChildChannel();
            childChannel.channelId = tvChannel.getTvId();
            childChannel.m3u8 = tvChannel.getM3u8();

            // The m3u8 string is split on '|' into one OnliveSource per part; "a|b" gives two
            // sources.
            String[] uris = childChannel.m3u8.split("\\|");
            List m3u8List = new ArrayList();
            for (int j = 0; j < uris.length; ++j) {
                OnliveSource onliveSource = new OnliveSource();
                onliveSource.setM3u8Uri(uris[j]);
                m3u8List.add(onliveSource);
            }
            childChannel.zh_name = tvChannel.getZhName();
            childChannel.m3u8List = m3u8List;
            topChildChannels.add((Object) childChannel);
        }

        topChannelClassifyInfo.childList = topChildChannels;
        topChannelClassifyInfo.chineseName = "常看频道";
        try {
            // Replaces element 0 of the group list, or inserts into an empty one; any exception
            // here is swallowed.
            if (this.parentChannelsList.size() > 0) {
                this.parentChannelsList.remove(0);
            }
            this.parentChannelsList.add(0, topChannelClassifyInfo);
        } catch (Exception e) {
        }
    }

    /**
     * Works like addTopOnlive for up to 50 channels from ChannelHelper.getOnliveCollectChannel,
     * copying more fields. It inserts its group at 0 without removing anything, which pushes the
     * top group to 1.
     */
    private void addCollectChannels() {
        List collectList = ChannelHelper.getOnliveCollectChannel(50, this.activity);
        ArrayList topChildChannels = new ArrayList();
        ChannelClassifyInfo tempCollectCls = new ChannelClassifyInfo();

        for (int i = 0; i < collectList.size(); ++i) {
            TvChannel tvChannel = (TvChannel) collectList.get(i);
            ChannelClassifyEpgInfo.ChildChannel childChannel = new ChannelClassifyEpgInfo.ChildChannel();

            childChannel.channelId = tvChannel.getTvId();
            childChannel.m3u8 = tvChannel.getM3u8();
            childChannel.city = tvChannel.getCity();
            childChannel.en_name = tvChannel.getEnName();
            childChannel.zh_name = tvChannel.getZhName();
            childChannel.icon = tvChannel.getIcon();
            childChannel.title = tvChannel.getTitle();
            childChannel.m3u8 = tvChannel.getM3u8();

            String[] m3u8Uris = childChannel.m3u8.split("\\|");
            List m3u8List = new ArrayList();
            for (int j = 0; j < m3u8Uris.length; ++j) {
                OnliveSource onliveSource = new OnliveSource();
                onliveSource.setM3u8Uri(m3u8Uris[j]);
                m3u8List.add(onliveSource);
            }
            childChannel.zh_name = tvChannel.getZhName();
            childChannel.m3u8List = m3u8List;
            topChildChannels.add((Object) childChannel);
        }
        tempCollectCls.childList = topChildChannels;
        tempCollectCls.chineseName = "收藏频道";
        this.parentChannelsList.add(0, tempCollectCls);
    }

    /**
     * Switches to the program side: shows the left arrow, selects date row 6 (the play day) and
     * posts two runnables on new Handlers after 100 ms.
     */
    final void showProgramPanel() {
        this.arrowRight.setVisibility(View.GONE);
        this.arrowLeft.setVisibility(View.VISIBLE);
        this.programLayout.setVisibility(View.VISIBLE);
        this.programLine.setVisibility(View.VISIBLE);
        this.dateLayout.setVisibility(View.VISIBLE);
        this.dateList.setSelection(6);

        new Handler().postDelayed(new RestoreTextColorRunnable(this), 100L);
        if ("mediaplayer".equals(this.windowType)) {
            this.classifyLayout.setVisibility(View.GONE);
            this.arrowLeft.setVisibility(View.VISIBLE);
        }

        new Handler().postDelayed(new RequestFocusRunnable(this), 100L);
    }

    /**
     * Returns to the groups: focuses the group list and selects the saved group; for a group index
     * below 6 it posts ScrollToTopRunnable after 200 ms.
     */
    final void showChannelPanel() {
        this.classifyLayout.setVisibility(View.VISIBLE);
        this.arrowLeft.setVisibility(View.GONE);
        if ("mediaplayer".equals(this.windowType)) {
            this.programLayout.setVisibility(View.GONE);
            this.dateLayout.setVisibility(View.GONE);
            this.arrowRight.setVisibility(View.VISIBLE);
            this.dateLayout.setVisibility(View.GONE);
        }
        this.parentChannelList.requestFocus();
        this.parentChannelList.setSelection(this.selectedGroupIndex);
        if (this.selectedGroupIndex < VISIBLE_ROW_LIMIT + 1) {
            new Handler().postDelayed(new ScrollToTopRunnable(this), 200L);
        }
    }

    /**
     * State 0 shows loading, 1 the program list, 3 the network error text and 4 the no-data text;
     * any other value changes nothing.
     */
    protected void setViewState(int stateType) {
        switch (stateType) {
            case 0:
                this.errorLayout.setVisibility(View.GONE);
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.programList.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.errorLayout.setVisibility(View.GONE);
                this.loadingLayout.setVisibility(View.GONE);
                this.programList.setVisibility(View.VISIBLE);
                this.programsPrompt.setVisibility(View.GONE);
                break;
            case 3:
                this.errorLayout.setVisibility(View.VISIBLE);
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(this.activity.getResources().getString(R.string.error_net));
                this.loadingLayout.setVisibility(View.GONE);

                this.programList.setVisibility(View.INVISIBLE);
                break;
            case 4:
                this.loadingLayout.setVisibility(View.GONE);
                this.errorLayout.setVisibility(View.VISIBLE);
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(this.activity.getResources().getString(R.string.no_data));
                this.programList.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tells the show/dismiss listener false after the popup has closed.
     */
    public void dismiss() {
        super.dismiss();
        if (this.mpWidowBCE != null)
            this.mpWidowBCE.showOrDismiss(false);
    }

    /**
     * Loads a group's channels by type asynchronously; the callback receives the type and the
     * caller's listener.
     */
    public void getChannelListByType(String channelType, ChildListListener listener) {
        new ChannelClassifyListTask(this.activity,
                channelType,
                new ChildChannelListCallback(this, channelType, listener)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.epg_arrow_left:
                showChannelPanel();
                break;
            case R.id.epg_arrow_right:
                showProgramPanel();
        }
    }

    public void setPopuWidowBCE(ShowDismissListener mpWidowBCE) {
        this.mpWidowBCE = mpWidowBCE;
    }

    public void show(View anchor, String type) {
        if (this.mpWidowBCE != null) {
            // The listener hears true before the activity check, so it is told even when nothing
            // is shown.
            this.mpWidowBCE.showOrDismiss(true);
        }
        if ((this.activity != null) && (!this.activity.isFinishing())) {
            setFocusable(true);
            setOutsideTouchable(true);
            this.activeWindow = this;
            if ("first_page".equals(type)) {
                setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.black_alpha_dd));
                setAnimationStyle(R.style.PopupwindowAnimBottom);
                // Gravity 80 is Gravity.BOTTOM; types other than first_page and mediaplayer show
                // nothing.
                showAtLocation(anchor, 80, 0, 0);
            } else if ("mediaplayer".equals(type)) {
                setBackgroundDrawable(this.activity.getResources().getDrawable(R.color.transparent));
                setAnimationStyle(R.style.EPGPopupwindowAnimBottom);
                // Gravity 3 is Gravity.LEFT, placing the mediaplayer panel on the left edge.
                showAtLocation(anchor, 3, 0, 0);
            }
        }
    }
}
