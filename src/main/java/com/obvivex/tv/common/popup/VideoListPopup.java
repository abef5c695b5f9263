/*
 * Shows a grid of episodes from a news or music-video playlist in a popup over the player. The
 * bundle flags "isNews" and "isMV" choose which list feeds the grid, read from "hotVideoInfos" or
 * "musicInfos". "playPosition" names the item selected half a second after show(). Item clicks go
 * to the BackPlayListener, selection changes to the FocusChangeListener plus an enlarge animation,
 * and the key and scroll listeners share the scrolling and dpadUp flags to page the grid.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.adapter.MvWindowAdapter;
import com.obvivex.tv.adapter.NewsWindowAdapter;
import com.obvivex.tv.callback.BackPlayListener;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.NewsVideoInfo;

import java.util.ArrayList;

/**
 * 二级窗口(选集显示)
 */
public class VideoListPopup extends PopupWindow implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    Activity activity = null;
    private Bundle args;
    private boolean isNews = false;

    private boolean isMV = false;

    GridView gridView;

    /**
     * Item view last enlarged; it is shrunk back when another item is selected.
     */
    View focusedView;

    /**
     * Position from the bundle, applied by VideoListSelectRunnable after show(); it stays 0 when
     * neither flag is set.
     */
    int selectedPosition;
    private Handler handler = new VideoListHandler(this);

    /**
     * True while the user touches or flings the grid; VideoListScrollListener skips its own paging
     * then.
     */
    boolean scrolling = false;

    /**
     * Set by VideoListKeyListener: true after an up key, false after a down key.
     */
    boolean dpadUp = false;

    private BackPlayListener backPlayCallback;

    private FocusChangeListener focusCallback;

    private ArrayList<NewsVideoInfo> newsInfos;

    private NewsWindowAdapter newsAdapter;

    private ArrayList<MusicInfo> musicInfos;

    private MvWindowAdapter musicAdapter;
    private AnimationBuilder animator;

    public VideoListPopup(Activity activity, View contentView, int width, int height, FocusChangeListener focusCallback
            , BackPlayListener backPlayCallback, Bundle args) {
        super(contentView, width, height);
        this.activity = activity;
        this.focusCallback = focusCallback;
        this.args = args;
        // args must be non-null.
        this.isNews = this.args.getBoolean("isNews");
        this.isMV = this.args.getBoolean("isMV");
        this.backPlayCallback = backPlayCallback;
        animator = new AnimationBuilder();
        findViews(contentView);
    }

    public void findViews(View contentView) {
        gridView = (GridView) contentView.findViewById(R.id.videoplayer_new_listview);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemSelectedListener(this);
        gridView.setOnKeyListener(new VideoListKeyListener(this));
        gridView.setOnScrollListener(new VideoListScrollListener(this));
        if (isNews) {
            getNewsData();
        }
        // If both flags are set, the music-video adapter is installed last and replaces the news
        // adapter.
        if (isMV) {
            getMVData();
        }
    }

    public void getMVData() {
        musicInfos = (ArrayList<MusicInfo>) args.getSerializable("musicInfos");
        selectedPosition = args.getInt("playPosition");
        musicAdapter = new MvWindowAdapter(activity,musicInfos);
        gridView.setAdapter(musicAdapter);
    }

    public void getNewsData() {
        newsInfos = (ArrayList<NewsVideoInfo>) args.getSerializable("hotVideoInfos");
        selectedPosition = args.getInt("playPosition");
        newsAdapter = new NewsWindowAdapter(activity, newsInfos);
        gridView.setAdapter(newsAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (backPlayCallback != null) {
            backPlayCallback.backPlay(position);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (focusCallback != null) {
            focusCallback.changeFocus(true);
        }
        // Both animations use one AnimationBuilder, so each setAttributs call must come right
        // before its own createAnimation.
        if (focusedView != null) {
            showLooseFocusAinimation(focusedView);
        }
        // A null view leaves focusedView pointing at the previous item.
        if (view != null) {
            showOnFocusAnimation(view);
            focusedView = view;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    public void show() {
        setFocusable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        setAnimationStyle(R.style.SettingPopupwindowAnimBottom);
        View playerRootView = activity.findViewById(R.id.video_root_view_new);
        // The stored selection is applied 500 ms after showAtLocation, through a Handler on the
        // calling thread's looper, not during construction.
        showAtLocation(playerRootView, Gravity.TOP | Gravity.LEFT, 0, 0);
        (new Handler()).postDelayed(new VideoListSelectRunnable(this), 500);
    }

    public void showLooseFocusAinimation(View v) {
        // These values are the reverse of showOnFocusAnimation's.
        animator.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
        v.startAnimation(animator.createAnimation());
    }

    public void showOnFocusAnimation(View v) {
        animator.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
        v.startAnimation(animator.createAnimation());
    }

}
