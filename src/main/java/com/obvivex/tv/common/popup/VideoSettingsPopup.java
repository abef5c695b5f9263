/*
 * Builds and runs the playback settings popup: a menu whose entries depend on whether the content
 * is a live channel, a news channel, a music video or ordinary video, plus one side panel per
 * entry. The constructor reads all input from a Bundle, builds the menu and opens the panel for
 * the starting position at once. After that, selecting or clicking a menu item goes through
 * selectMenuPosition or onMenuItemChosen, which toggle panel visibility and fill the matching
 * VideoSetListView. Those lists report choices back through the listener interfaces implemented
 * here, which forward them to the listeners given at construction; scale, decoder and quality
 * choices then dismiss the popup. Volume changes, whether from D-pad keys or from
 * VideoAudioManager callbacks, post message 0 to a SettingsHandler that rereads the media stream
 * volume into the seek bar. The listener classes in this package keep a reference to the popup and
 * read its package-private fields directly.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.app.Service;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.obvivex.common.player.listener.ScaleChangeListener;
import com.obvivex.dlna.dmr.interfaces.MyVolumeCallback;
import com.obvivex.dlna.utils.VideoAudioManager;
import com.obvivex.tv.R;
import com.obvivex.tv.adapter.VideoSetAdapter;
import com.obvivex.tv.callback.ChannelSourceListener;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.callback.VideoSourceChangeListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.database.OnliveDao;
import com.obvivex.tv.entities.OnliveSource;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.MediaSelectionCallback;
import com.obvivex.tv.widget.MvBackCallback;
import com.obvivex.tv.widget.VerticalSmoothListView;
import com.obvivex.tv.widget.VideoSetListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放界面设置界面
 */
public class VideoSettingsPopup extends PopupWindow implements ScaleChangeListener,MyVolumeCallback,FocusChangeListener,ChannelSourceListener, MediaSelectionCallback {
    /**  设置菜单列表*/
    VerticalSmoothListView setListView;
    /**
     * Side panels that onMenuItemChosen shows or hides; at most one of the source, quality and
     * volume groups is meant to be visible for a given label.
     */
    private LinearLayout uriLayout;
    private LinearLayout mediaLayout;
    private LinearLayout scaleLayout;
    private LinearLayout volumeLayout;
    private LinearLayout clarityLayout;

    /**
     * Used for resources, the audio service, the DAOs, shared preferences and for finding the root
     * view the popup is shown over.
     */
    private Activity activity;
    /**
     * Passed to PopupWindow as the content view, not used as an anchor; every child view of the
     * popup is looked up inside it.
     */
    private View anchorView;
    /**
     * Display keys of resourceInfoList in the same order, rebuilt on each source-panel load;
     * getVideoSource relies on index i here matching index i in resourceInfoList.
     */
    private ArrayList<String> resourceKeys;

    /**  播放选项  */
    private boolean onliveFlag = false;   //直播
    private boolean isNews = false;   //新闻频道
    private boolean isMV = false;     //音乐MV
    private boolean looping = false;  //单曲循环
    private boolean onliveCollect = false; //直播频道是否已收藏

    private boolean mvCollect = false;   //收藏

    /**
     * Starting menu position shared by all instances; it is larger than any menu here, and the
     * offset-plus-modulo in selectMenuPosition maps it onto a real item.
     */
    private static int initialPosition = 4000;

    protected static final int MODE_DEFAULT = 0;
    protected static final int MODE_ALTERNATE = 2;

    /**  显示比例*/
    private VideoSetListView scaleListView;
    /**
     * Filled once by setScaleDate from initMenu.
     */
    private ArrayList<String> scaleItems = new ArrayList<String>();
    private ScaleChangeListener scaleListener;
    private VideoSourceChangeListener sourceListener;
    private ChannelSourceListener optionListener;

    /**  音量*/
    SeekBar volumeSeekBar;
    /**
     * Null until the volume panel first opens, when refreshVolume sets it, and null again after
     * dismiss; volumeUp and volumeDown do nothing while it is null.
     */
    AudioManager audioManager;
    /**
     * Media-stream volume range and level as last read by refreshVolume.
     */
    int maxVolume,currentVolume;

    private VideoSetListView clarityListView;
    private ImageView leftIcon, rightIcon;
    private VideoSetListView uriListView;
    private VideoSetListView mediaListView;

    private ArrayList<String> onliveChannelItems = new ArrayList<String>();
    private ArrayList<String> mvHouseItems = new ArrayList<String>();
    private ArrayList<String> mvPlayModeItems = new ArrayList<String>();
    private ArrayList<String> mediaItems = new ArrayList<String>();

    /**
     * Adapter over menuItems; the listener classes use it to map list positions back to menu
     * labels.
     */
    VideoSetAdapter menuAdapter;

    /**
     * Both come from the Bundle and are passed on to onChangeVideoSource; getVideoSource
     * overwrites position with the index of the chosen source.
     */
    private int pageIndex;
    private int position;
    /**
     * Menu labels for the current mode, in display order; initMenu only appends to it, so it must
     * run once per instance.
     */
    List<String> menuItems = new ArrayList<String>();
    public Bundle mbundle;
    private String currentKey;
    public VideoDetailInfo videoDetailInfo = null;
    private VideoBaseInfo baseInfo;
    private ArrayList<VideoDetailResourceInfo> resourceInfoList = null;
    private ArrayList<OnliveSource> onliveSourceList;
    private VideoDetailResourceInfo currentResourceInfo;

    /**
     * Maps each source display key to its key_en, or the '暂无数据' placeholder to itself when no
     * sources were given.
     */
    private HashMap<String, String> resourceKeyMap = new HashMap<String, String>();
    public ArrayList<VideoDetailResourceInfo> videoDetailResourceInfo = new ArrayList<VideoDetailResourceInfo>();

    /**
     * Set from outside through setVideoMVBackImpl; MVBackForwarder reads it at call time, so it
     * may be set after the lists are wired.
     */
    public MvBackCallback videoMVBackImpl;
    private FocusChangeListener focusListener;
    /**
     * Created only after initViews, so it is null while the first panel is opened; every use
     * checks it for null.
     */
    Handler handler;
    /**
     * Quality labels from the Bundle; replaced by a one-item placeholder list if the Bundle has
     * none.
     */
    private ArrayList<String> highList;
    private ArrayList<String> m3u8Uris;

    /**
     * 播放界面设置界面的初始化
     * @param scaleListener 播放器的显示比例监听器
     * @param mbundle       传递过来的数据
     * @param sourceListener 视频源切换的监听器
     * @param focusListener 焦点切换的监听器
     * @param optionListener 换源与收藏频道的监听器
     */
    public VideoSettingsPopup(Activity activity, View anchorView, int w, int h,
                              ScaleChangeListener scaleListener, Bundle mbundle,
                              VideoSourceChangeListener sourceListener, FocusChangeListener focusListener, ChannelSourceListener optionListener){
        // The view given as anchorView becomes the popup's content view.
        super(anchorView, w, h);
        this.activity = activity;
        this.anchorView = anchorView;
        this.scaleListener = scaleListener;

        // Every value comes from the Bundle under fixed keys; entries that are missing stay null,
        // 0 or false, and several later steps check these nulls.
        this.baseInfo = (VideoBaseInfo) mbundle.getSerializable("baseInfo");
        this.videoDetailInfo = (VideoDetailInfo) mbundle.getSerializable("videoDetailInfo");
        this.currentResourceInfo = (VideoDetailResourceInfo) mbundle.getSerializable("resourceInfo");
        this.highList = (ArrayList<String>) mbundle.getSerializable("highs");
        this.pageIndex = mbundle.getInt("pageIndex");
        this.position = mbundle.getInt("position");
        this.currentKey = mbundle.getString("key_en");
        this.resourceInfoList = (ArrayList<VideoDetailResourceInfo>) mbundle.getSerializable("resourceInfoList");
        this.onliveSourceList = (ArrayList<OnliveSource>) mbundle.getSerializable("m3u8list");

        this.sourceListener = sourceListener;
        this.focusListener = focusListener;
        this.optionListener = optionListener;
        this.mbundle = mbundle;

        // These flags choose the menu layout in initMenu, so they must be set before initViews
        // runs.
        this.onliveFlag = mbundle.getBoolean("mOnliveFlag");
        this.isNews = mbundle.getBoolean("isNews");
        this.isMV = mbundle.getBoolean("isMV");
        this.looping = mbundle.getBoolean("mLooging");

        // Registers this popup as VideoAudioManager's volume callback, implemented by the
        // setVolumeUp, setVolumeDown and setVolumeMute overrides below.
        VideoAudioManager.getInstance(activity).setVolumeCallback(this);
        initViews();
        handler = new SettingsHandler(this);
    }
    /**
     * Creates a bare popup: no views are looked up, no Bundle is read, and handler stays null.
     */
    public VideoSettingsPopup(){
        super();
    }
    /**
     * Looks up the menu list and all panels, attaches listeners and builds the menu. It then
     * selects initialPosition and calls setCurrentPage and selectMenuPosition directly, so the
     * highlight and the matching panel are set without waiting for a list callback.
     */
    private void initViews() {
        setListView = (VerticalSmoothListView) anchorView.findViewById(R.id.setlistview);

        // The three-item news menu gets its own list size from dimension resources.
        if(isNews){
            ViewGroup.LayoutParams param = setListView.getLayoutParams();
            param.height = activity.getResources().getDimensionPixelSize(R.dimen.set_list_online_height);
            param.width = activity.getResources().getDimensionPixelSize(R.dimen.set_list_width);
            setListView.setLayoutParams(param);
        }

        setListView.setOnListViewScrollListener(new ListScrollListener(this));
        // The same PopupKeyListener class is also attached to the volume seek bar in
        // initVolumeBar.
        setListView.setOnKeyListener(new PopupKeyListener(this));
        scaleLayout = (LinearLayout) anchorView.findViewById(R.id.videoplayview_setscale);
        mediaLayout = (LinearLayout) anchorView.findViewById(R.id.videoplayview_videomedia);
        volumeLayout = (LinearLayout) anchorView.findViewById(R.id.videoplayview_setvolume);
        uriLayout = (LinearLayout) anchorView.findViewById(R.id.videoplayview_videouri);
        clarityLayout = (LinearLayout) anchorView.findViewById(R.id.videoplayview_videoclarity);

        uriListView = (VideoSetListView) anchorView.findViewById(R.id.videouri_listview);
        uriListView.setVideoSetListOnKeyListener(new UriListKeyListener(this));
        clarityListView = (VideoSetListView) anchorView.findViewById(R.id.videoclarity_listview);
        clarityListView.setVideoSetListOnKeyListener(new ClarityListKeyListener(this));
        scaleListView = (VideoSetListView) anchorView.findViewById(R.id.videoscale_listview);
        scaleListView.setVideoSetListOnKeyListener(new ScaleListKeyListener(this));
        mediaListView = (VideoSetListView) anchorView.findViewById(R.id.video_videomedia_listview);
        mediaListView.setVideoSetListOnKeyListener(new MediaListKeyListener(this));

        setListView.setOnItemClickListener(new MenuItemClickListener(this));
        setListView.setOnListViewPreSelectedListener(new ListPreSelectedListener(this));
        setListView.setOnItemSelectedListener(new MenuItemSelectedListener(this));

        initMenu();
        // With the five-item default menu, setSelection(4000) runs, setCurrentPage marks adapter
        // item 4002, and selectMenuPosition opens (4000+2)%5 = 2, the '视频来源' panel.
        setListView.setSelection(initialPosition);
        setCurrentPage(initialPosition);
        selectMenuPosition(initialPosition);
    }

    /**
     * Shifts the list position by the same offset selectMenuPosition uses (1 for news, 2
     * otherwise) but applies no modulo and leaves the range to the adapter; 4000 becomes 4002.
     */
    void setCurrentPage(int position) {
        position = isNews ? position+1:position+2;
        menuAdapter.setCurItem(position);
    }

    /**
     * 显示设置弹窗
     */
    public void show(){
        // Focusable so key events go to the popup's views; the popup is placed at offset 0,0 from
        // the top-left of the activity's video_root_view_new.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        setAnimationStyle(R.style.SettingPopupwindowAnimBottom);
        showAtLocation((View) activity.findViewById(R.id.video_root_view_new), Gravity.TOP | Gravity.LEFT,0,0);
        setListView.setFocusable(false);
        setListView.setFocusableInTouchMode(false);
    }

    /**
     * Fills the decoder panel from mediaItems, which holds two entries after initMenu, and resets
     * its focus; of the six booleans it sets only the fourth.
     */
    private void loadMediaList(View anchorView) {
        if(!mediaItems.isEmpty()){
            mediaListView.setItemList(mediaItems,false,false,false,true,false,false, mbundle,this);
        }
        mediaListView.setDefaultFocusBtn();
    }

    /**
     * Shows the quality labels from the Bundle, or a single '暂无数据' placeholder when none were
     * given; that placeholder makes getClarty ignore later choices. The placeholder is stored in
     * highList itself, so it stays for later loads.
     */
    private void loadClarityList(View anchorView, String key) {
        if(highList==null){
            highList = new ArrayList<String>();
            highList.add("暂无数据");
        }
        clarityListView.setItemList(highList,false,true,false,false,false,false, mbundle,this);
        clarityListView.setDefaultFocusBtn();
    }

    /**
     * Re-binds the panel listeners, then decides each panel's visibility from the label. The
     * blocks run in order, and outside news mode the last one decides clarityLayout: for '单曲循环' in
     * MV mode the middle block hides clarityLayout and the last block shows it again with the
     * play-mode list.
     */
    void onMenuItemChosen(String key) {
        bindListeners();
        if("画面比例".equals(key)){
            scaleLayout.setVisibility(View.VISIBLE);
            loadScaleList(anchorView, key);
        }else{
            scaleLayout.setVisibility(View.GONE);
        }
        if("软解硬解".equals(key)){
            mediaLayout.setVisibility(View.VISIBLE);
            loadMediaList(anchorView);
        }else{
            mediaLayout.setVisibility(View.GONE);
        }
        // Quality shows here only in MV mode and volume only outside it. In the default video mode
        // '画质选择' falls to the else branch here and is shown again by the last block.
        if("画质选择".equals(key) && isMV){
            volumeLayout.setVisibility(View.GONE);
            clarityLayout.setVisibility(View.VISIBLE);
            loadClarityList(anchorView, key);
        }else if("音量调节".equals(key) && !isMV){
            initVolumeBar(anchorView, key);
            clarityLayout.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.VISIBLE);
        }else{
            clarityLayout.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
        }
        // The news menu has no source or quality entries, so these two blocks are skipped and
        // uriLayout is left as it was.
        if(!isNews){
            // The source panel lists resource keys for on-demand video and stream URIs for live
            // channels; '收藏歌曲' reuses the same panel for the MV favourite toggle.
            if("视频来源".equals(key) && !onliveFlag){
                uriLayout.setVisibility(View.VISIBLE);
                loadResourceList(anchorView,key);
            }else if("视频来源".equals(key) && onliveFlag){
                uriLayout.setVisibility(View.VISIBLE);
                loadM3u8List();
            }else if("收藏歌曲".equals(key) && isMV){
                uriLayout.setVisibility(View.VISIBLE);
                getMVHouse();
            }else{
                uriLayout.setVisibility(View.GONE);
            }
        }
        if(!isNews){
            // clarityLayout is shared by the quality list, the live-channel favourite toggle and
            // the MV loop toggle.
            if("画质选择".equals(key) && !onliveFlag){
                clarityLayout.setVisibility(View.VISIBLE);
                loadClarityList(anchorView, key);
            }else if("收藏频道".equals(key) && onliveFlag){
                clarityLayout.setVisibility(View.VISIBLE);
                getOnliveHoseChannel();
            }else if("单曲循环".equals(key) && isMV){
                clarityLayout.setVisibility(View.VISIBLE);
                getMVPlayMode();
            }else{
                clarityLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of four menus. The checks run live, news, MV, then default, so the live flag wins
     * if several flags are set. The live and MV branches also fill their one-item toggle lists,
     * and the scale and decoder lists are filled for every mode.
     */
    private void initMenu() {
        if (onliveFlag) {
            menuItems.add("音量调节");
            menuItems.add("软解硬解");
            menuItems.add("视频来源");
            menuItems.add("收藏频道");
            menuItems.add("画面比例");
            setHouseChannels();//设置直播频道的收藏按钮
        } else if (isNews) {
            menuItems.add("音量调节");
            menuItems.add("软解硬解");
            menuItems.add("画面比例");
        } else if(isMV){
            setHouseMV();  //音乐收藏按钮
            setPlayMVMode();  //单曲循环
            menuItems.add("软解硬解");
            menuItems.add("画质选择");
            menuItems.add("收藏歌曲");
            menuItems.add("单曲循环");
            menuItems.add("画面比例");
        }else{
            menuItems.add("音量调节");
            menuItems.add("软解硬解");
            menuItems.add("视频来源");
            menuItems.add("画质选择");
            menuItems.add("画面比例");
        }

        menuAdapter = new VideoSetAdapter(menuItems, activity);
        setListView.setAdapter(menuAdapter);
        setScaleDate();
        setVideoMedia();
    }

    /**
     * Maps a raw list position to a label by adding 1 (news) or 2 (other modes) and taking the
     * remainder by the menu size; for the three-item news menu, 4000 gives 4001%3 = 2, '画面比例'.
     */
    final void selectMenuPosition(int selectedPosition) {
        int position = isNews ? (selectedPosition+1)%menuItems.size() : (selectedPosition+2)%menuItems.size();
        String key = (String) menuAdapter.getItem(position);
        onMenuItemChosen(key);
    }

    /**
     * Delegates to buildResourceList.
     */
    private void loadResourceList(View anchorView, String key) {
        buildResourceList();
    }

    /**
     * Makes this popup both the choice listener and the live-source listener of all four panel
     * lists; runs on every menu change before any list is filled.
     */
    private void bindListeners() {
        uriListView.setListener(this);
        mediaListView.setListener(this);
        clarityListView.setListener(this);
        scaleListView.setListener(this);
        uriListView.setOnliveSourceListerner(this);
        mediaListView.setOnliveSourceListerner(this);
        clarityListView.setOnliveSourceListerner(this);
        scaleListView.setOnliveSourceListerner(this);
    }

    /**
     * Fills the scale panel with the four labels from setScaleDate; of the six booleans it sets
     * only the third.
     */
    private void loadScaleList(View anchorView, String key) {
        if(!scaleItems.isEmpty()){
            scaleListView.setItemList(scaleItems,false,false,true,false,false,false, mbundle,this);
        }
        scaleListView.setDefaultFocusBtn();
    }

    /**
     * Rebuilds resourceKeys in resourceInfoList order and records key to key_en. Without a
     * resource list a single '暂无数据' placeholder is shown and mapped to itself, and getVideoSource
     * ignores it. Of the six booleans only the first is set.
     */
    private void buildResourceList() {
        resourceKeys = new ArrayList<String>();
        if(resourceInfoList!=null){
            for (VideoDetailResourceInfo infos : resourceInfoList) {
                resourceKeys.add(infos.key);
                resourceKeyMap.put(infos.key, infos.key_en);
            }
        }else{
            resourceKeys.add("暂无数据");
            resourceKeyMap.put("暂无数据","暂无数据");
        }

        if(resourceKeys!=null){
            uriListView.setItemList(resourceKeys,true,false,false,false,false,false, mbundle,this);
            uriListView.setDefaultFocusBtn();
        }
    }

    /**
     * Finds the seek bar, reads the volume through refreshVolume (which also creates audioManager
     * and so enables volumeUp and volumeDown), sets the maximum and focuses the bar. Its
     * PopupKeyListener turns left and right into volume steps and passes up and down to the menu
     * list.
     */
    private void initVolumeBar(View anchorView, String key) {

        anchorView.requestFocus();
        volumeSeekBar = (SeekBar) anchorView.findViewById(R.id.setvolume_progressBarl);
        refreshVolume();
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.requestFocus();
        volumeSeekBar.setFocusable(true);
        volumeSeekBar.setFocusableInTouchMode(false);
        volumeSeekBar.setOnKeyListener(new PopupKeyListener(this));
    }

    /**
     * Collects each live source's m3u8 URI in list order and sets only the fifth boolean; with no
     * sources the panel is not filled but still gets default focus.
     */
    private void loadM3u8List() {
        m3u8Uris = new ArrayList<>();
        if (this.onliveSourceList!=null && !onliveSourceList.isEmpty()) {
            int size = onliveSourceList.size();
            for (int i = 0; i < size; i++) {
                String m3u8Uri = onliveSourceList.get(i).getM3u8Uri();
                m3u8Uris.add(m3u8Uri);
            }

            if(!m3u8Uris.isEmpty()){
                uriListView.setItemList(m3u8Uris,false,false,false,false,true,false, mbundle,this);
            }
        }
        uriListView.setDefaultFocusBtn();
    }

    /**
     * Rereads the media stream's maximum and current level from the system AudioManager and writes
     * the level into the seek bar; volumeSeekBar must already be set, which SettingsHandler checks
     * before calling.
     */
    final void refreshVolume() {
        audioManager = (AudioManager)activity.getApplicationContext().getSystemService(Service.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);		    // 获取当前媒体音量的最大值
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);		// 获取当前媒体音量的当前值
        volumeSeekBar.setProgress(currentVolume);
    }

    /**
     * Passes the request on only when asked to refresh volume and a focus listener is still
     * attached; after dismiss it does nothing.
     */
    @Override
    public void changeFocus(boolean isRefreshVolume) {
        if(isRefreshVolume && focusListener!=null){
            focusListener.changeFocus(true);
        }
    }

    /**
     * Forwards true to the focus listener whatever isLeft holds.
     */
    @Override
    public void changeFocusMenu(boolean isLeft) {
        focusListener.changeFocusMenu(true);
    }

    /**
     * Passes a live-source index straight to the option listener; the popup stays open.
     */
    @Override
    public void changeSource(int position) {
        optionListener.changeSource(position);
    }

    /**
     * Forwards the live-channel favourite state only when an option listener was given.
     */
    @Override
    public void collectChannel(boolean onliveCollect) {
        if(optionListener!=null){
            optionListener.collectChannel(onliveCollect);
        }
    }

    /**
     * Closes the window, drops pending volume refreshes and clears the focus, audio and scale
     * references. After this, changeFocus, volumeUp, volumeDown and onScaleChange do nothing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeMessages(0);
        }
        if(focusListener!=null){
            focusListener = null;
        }
        if(audioManager!=null){
            audioManager = null;
        }
        if(scaleListener!=null){
            scaleListener = null;
        }
    }

    /**
     * Ignores the choice if highList holds the '暂无数据' placeholder anywhere. Otherwise it reports
     * the index and label to the source listener and closes the popup.
     */
    @Override
    public void getClarty(int position, String highName) {
        for (int i = 0; i < highList.size(); i++) {
            String data = highList.get(i);
            if(data!=null && !"".equals(data)){
                if(data.equals("暂无数据")){
                    return ;
                }
            }
        }
        if (sourceListener != null) {
            sourceListener.sense(position,highName);
        }
        dismiss();
    }

    /**
     * Sets isMVHouse true and isMVPlayMode false in the Bundle before the list receives it, then
     * fills the source panel with the favourite toggle. The list's callbacks reach videoMVBackImpl
     * through MVBackForwarder.
     */
    public void getMVHouse() {
        if(mvHouseItems!=null){
            mbundle.putBoolean("isMVHouse", true);
            mbundle.putBoolean("isMVPlayMode", false);
            uriListView.setVideoMVBackImpl(new MVBackForwarder(this));
            uriListView.setItemList(mvHouseItems, false, false, false, false, false, false, mbundle, this);
        }
        uriListView.setDefaultFocusBtn();
    }

    /**
     * Does what getMVHouse does, but for the loop toggle in the quality panel, with the two Bundle
     * flags swapped.
     */
    public void getMVPlayMode() {
        if (mvPlayModeItems != null) {
            mbundle.putBoolean("isMVPlayMode", true);
            mbundle.putBoolean("isMVHouse", false);
            clarityListView.setVideoMVBackImpl(new MVBackForwarder(this));
            clarityListView.setItemList(mvPlayModeItems, false, false, false, false, false, false, mbundle, this);
            clarityListView.setDefaultFocusBtn();
        }
    }

    /**
     * Stores the channel's favourite state and the live flag in the Bundle under the keys shown,
     * then fills the quality panel with the one favourite label, setting only the sixth boolean.
     */
    public void getOnliveHoseChannel() {
        if(onliveChannelItems!=null){
            mbundle.putBoolean("isOnliveCollect", onliveCollect);
            mbundle.putBoolean("onliveCollect", onliveFlag);
            clarityListView.setItemList(onliveChannelItems,false, false, false, false, false, true, mbundle, this);
            clarityListView.setDefaultFocusBtn();
        }
    }

    /**
     * Applies the chosen scale, saves it as a string under 'video.scale' in shared preferences and
     * closes the popup.
     */
    @Override
    public void getScale(int scale) {
        onScaleChange(scale);
        ToolUtils.setSharedPreferences(activity, "video.scale", String.valueOf(scale));
        dismiss();
    }

    /**
     * Logs the chosen decoder label, forwards it, then closes the popup.
     */
    @Override
    public void getVideoMedia(String name) {
        Logger2.i("软硬解切换："+name);
        if (sourceListener != null) {
            sourceListener.changeVideoMedia(name);
        }
        dismiss();
    }

    /**
     * Ignores the placeholder, missing current or detail info, an empty source list and the source
     * already playing. Otherwise it finds the label's index in resourceKeys, updates position and
     * currentResourceInfo, and reports the change with the key_en from resourceKeyMap; with keys
     * [A, B, C], current A and choice C, position becomes 2. If no key matches, the previous
     * position and resource are reported. The popup stays open.
     */
    @Override
    public void getVideoSource(String key_cn) {

        if(key_cn.equals("暂无数据") || currentResourceInfo==null || videoDetailInfo==null || resourceInfoList.isEmpty()) {
            return;
        }

        if(currentResourceInfo.key.equals(key_cn) || key_cn==null) {
            return;
        }

        int size = resourceKeys.size();
        for (int i = 0; i < size; i++) {
            String key = resourceKeys.get(i);
            if(key!=null && key_cn.equals(key)){
                position = i;
                currentResourceInfo = resourceInfoList.get(position);
                break;
            }
        }
        sourceListener.onChangeVideoSource(videoDetailInfo,currentResourceInfo,pageIndex, position, resourceKeyMap.get(key_cn),key_cn);
    }

    /**
     * Negative values are dropped, and so are all values once dismiss has cleared the listener.
     */
    @Override
    public void onScaleChange(int scale) {
        if(scale>=0 && scaleListener!=null){
            scaleListener.onScaleChange(scale);
        }
    }
    /**
     * 直播收藏频道的判断初始化
     */
    public void setHouseChannels(){
        // Looks up the Bundle's channel id in OnliveDao and adds one label: '取消收藏' if the channel
        // is already a favourite, '收藏' otherwise. With no channel id the list stays empty.
        String channelEn = mbundle.getString("channelId");
        if(channelEn!=null && !"".equals(channelEn)){
            onliveCollect = OnliveDao.getInstance(activity).getOnliveCollectChannel(channelEn);
            if(onliveCollect){
                onliveChannelItems.add("取消收藏");
            }else{
                onliveChannelItems.add("收藏");
            }
        }
    }

    /**
     * Adds the same one-label toggle for the Bundle's music id, using MVCollectDao.
     */
    public void setHouseMV() {
        String musicId = mbundle.getString("musicId");
        mvCollect = MVCollectDao.getIntance(activity).isCollect(musicId);
        if (mvCollect) {
            mvHouseItems.add("取消收藏");
        } else {
            mvHouseItems.add("收藏");
        }
    }

    /**
     * The loop label offers the opposite of the current looping state.
     */
    public void setPlayMVMode(){
        if (looping) {
            mvPlayModeItems.add("取消单曲循环");
        } else {
            mvPlayModeItems.add("单曲循环");
        }
    }

    /**
     * The four scale labels, in the order the scale list shows them.
     */
    public void setScaleDate() {
        scaleItems.add("原始比例");
        scaleItems.add("全屏");
        scaleItems.add("16:9");
        scaleItems.add("4:3");
    }

    public void setVideoMVBackImpl(MvBackCallback videoMVBackImpl) {
        this.videoMVBackImpl = videoMVBackImpl;
    }

    /**
     * Decoder labels: hardware decoding first, then software.
     */
    public void setVideoMedia() {
        mediaItems.add("硬解");
        mediaItems.add("软解");
    }

    /**
     * Entry point for system volume changes: posts a seek-bar refresh, which is skipped while
     * handler is null, and asks the focus listener to react.
     */
    @Override
    public void setVolumeDown() {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
        changeFocus(true);
    }

    /**
     * Handles mute the same way as setVolumeDown.
     */
    @Override
    public void setVolumeMute() {
        if(handler != null){
            handler.sendEmptyMessage(0);
        }
        changeFocus(true);
    }

    @Override
    public void setVolumeUp() {
        if(handler!=null){
            handler.sendEmptyMessage(0);
        }
        changeFocus(true);
    }

    /**
     * Lowers the media stream one step with the vibrate flag, then posts a seek-bar refresh and a
     * focus change. Does nothing until initVolumeBar has created audioManager, or after dismiss.
     */
    public void volumeDown() {
        if (audioManager!=null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_VIBRATE);
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
            changeFocus(true);
        }
    }

    /**
     * Raises the volume one step; otherwise the same as volumeDown.
     */
    public void volumeUp() {
        if (audioManager!=null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_VIBRATE);
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
            changeFocus(true);
        }
    }
}
