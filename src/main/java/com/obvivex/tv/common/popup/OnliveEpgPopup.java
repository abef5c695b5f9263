/*
 * Shows the current and next programme of a live channel in a non-focusable popup at the
 * bottom-left of the player. The constructor reads the guide from bundle key "currentChannelEpg",
 * and findViews binds the text and progress views before filling them. changeUIData can be called
 * again later with fresh data. show() and dismiss() report visibility through the
 * ShowDismissListener, and dismiss also drops the held guide.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ObviVexApp;
import com.obvivex.tv.callback.ShowDismissListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.widget.CustomTextView;

public class OnliveEpgPopup extends PopupWindow {
    private Activity activity;
    private View rootView;
    private Bundle args;
    private CurrentChannelEpgInfo epgInfo;

    private CustomTextView nowTitleView, nextTitleView, nowInfoView, nextInfoView;
    private ProgressBar progressBar;

    private ShowDismissListener epgCallback;

    /**
     * args must be non-null; width and height go straight to the PopupWindow.
     */
    public OnliveEpgPopup(Activity activity, View rootView, Bundle args, int width, int height, ShowDismissListener epgCallback) {
        super(rootView, width, height);
        this.activity = activity;
        this.rootView = rootView;

        this.args = args;
        // Read before findViews runs, so the views are filled during construction when the bundle
        // holds a guide.
        this.epgInfo = (CurrentChannelEpgInfo) args.getSerializable("currentChannelEpg");

        this.epgCallback = epgCallback;

        findViews();
    }

    public void changeUIData(CurrentChannelEpgInfo epgInfo) {
        // With no guide, both info lines fall back to the onlive_info string and the title lines
        // are left unchanged.
        if (epgInfo == null) {
            nowInfoView.setText(ObviVexApp.getApplication().getResources().getString(R.string.onlive_info));
            nextInfoView.setText(ObviVexApp.getApplication().getResources().getString(R.string.onlive_info));
        } else {
            // 显示当前节目及下一节目信息
            if (epgInfo.showList != null && !epgInfo.showList.isEmpty()) {
                // Both lookups take the current time as milliseconds since the epoch, formatted as
                // a decimal string.
                ChannelEpgItem currentEpgItem = StringUtils2.getCurrentShowInfo(epgInfo.showList,
                        String.valueOf(System.currentTimeMillis()));
                ChannelEpgItem futureEpgItem = StringUtils2.getFutureShowInfo(epgInfo.showList,
                        String.valueOf(System.currentTimeMillis()));
                // Both items are needed; if either lookup returns null, every view keeps its
                // previous text and progress.
                if (currentEpgItem == null || futureEpgItem == null) {

                } else {
                    if (currentEpgItem != null) {
                        // The current item's video and class ids are saved to shared preferences
                        // each time data is applied.
                        ToolUtils.setSharedPreferences(activity,
                                "current_epg_video_id", currentEpgItem.videoId);
                        ToolUtils.setSharedPreferences(activity,
                                "current_epg_class_id", currentEpgItem.classId);
                    }

                    // A title counts as missing when it is null, empty, or the literal text "null"
                    // in lower or upper case; a missing title leaves its line as it was.
                    if (currentEpgItem.title != null &&
                            !"null".equals(currentEpgItem.title) &&
                            !"NULL".equals(currentEpgItem.title) &&
                            !"".equals(currentEpgItem.title)) {
                        // 显示当前节目信息
                        nowInfoView.setText(ObviVexApp.getApplication().getResources().getString(R.string.now_onlive_info));
                        // Start time and title are joined with no separator.
                        nowTitleView.setText(currentEpgItem.startTime + currentEpgItem.title);
                    }

                    if (futureEpgItem.title != null &&
                            !"null".equals(futureEpgItem.title) &&
                            !"NULL".equals(futureEpgItem.title) &&
                            !"".equals(futureEpgItem.title)) {
                        // 显示下一节目信息
                        nextInfoView.setText(ObviVexApp.getApplication().getResources().getString(R.string.next_onlive_info));
                        nextTitleView.setText(futureEpgItem.startTime + futureEpgItem.title);
                    }

                    // 设置第二进度
                    String percentage = currentEpgItem.percentage;
                    // A null or blank percentage becomes "0", which resets the secondary progress;
                    // text that is not an integer, such as "12.5", makes parseInt throw
                    // NumberFormatException.
                    if (percentage == null || "".equals(percentage.trim())) {
                        percentage = "0";
                    }
                    progressBar.setSecondaryProgress(Integer.parseInt(percentage));
                }
            } else {
                nowInfoView.setText(ObviVexApp.getApplication().getResources().getString(R.string.onlive_info));
                nextInfoView.setText(ObviVexApp.getApplication().getResources().getString(R.string.onlive_info));
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        epgInfo = null;
        if (epgCallback != null) {
            epgCallback.showOrDismiss(false);
        }
    }

    public void findViews() {
        if (rootView != null) {
            nowTitleView = (CustomTextView) rootView.findViewById(R.id.onlive_nowinfo);
            nextTitleView = (CustomTextView) rootView.findViewById(R.id.onlive_nextinfo);
            nowInfoView = (CustomTextView) rootView.findViewById(R.id.now_play_info);
            nextInfoView = (CustomTextView) rootView.findViewById(R.id.next_play_info);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress_onlinewindow);
        }
        if (epgInfo != null) {
            changeUIData(epgInfo);
        }
    }

    public void show() {
        if (activity != null) {
            // Not focusable, so key presses keep going to the activity underneath while the guide
            // is visible.
            setFocusable(false);

            setAnimationStyle(R.style.EPGPopupwindowAnimBottom);
            View playerRootView = activity.findViewById(R.id.video_root_view_new);
            // The listener hears true only when the player root view exists and the window was
            // shown; otherwise nothing is shown or reported.
            if (playerRootView != null) {
                showAtLocation(playerRootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                if (epgCallback != null) {
                    epgCallback.showOrDismiss(true);
                }
            }
        }
    }
}
