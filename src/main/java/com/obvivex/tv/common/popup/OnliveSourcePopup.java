/*
 * Lists the available live stream sources in a popup and relays the list's events back to the
 * player. The constructor reads the sources from bundle key "m3u8list", then findViews binds the
 * list view and getDate hands it the list with this popup as both focus and source listener.
 * Source choices are passed to the ChannelSourceListener and focus gains to the
 * FocusChangeListener.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.ChannelSourceListener;
import com.obvivex.tv.callback.FocusChangeListener;
import com.obvivex.tv.entities.OnliveSource;
import com.obvivex.tv.widget.VideoOnliveSourceListView;

import java.util.ArrayList;

/**
 * 在线直播源弹出窗口
 */
public class OnliveSourcePopup extends PopupWindow implements FocusChangeListener, ChannelSourceListener {
    private Activity activity;
    private View anchorView;
    private Bundle args;
    private VideoOnliveSourceListView sourceListView;

    private FocusChangeListener focusCallback;
    private ChannelSourceListener sourceChangeCallback;

    private ArrayList<OnliveSource> sourceList;

    public OnliveSourcePopup(Activity activity, View anchorView, Bundle args, int width, int height,
                             ChannelSourceListener sourceChangeCallback, FocusChangeListener focusCallback) {
        super(anchorView, width, height);
        this.activity = activity;
        this.anchorView = anchorView;

        this.sourceChangeCallback = sourceChangeCallback;
        this.focusCallback = focusCallback;

        this.args = args;
        this.sourceList = (ArrayList<OnliveSource>) args.getSerializable("m3u8list");

        findViews();
    }

    @Override
    public void changeFocus(boolean isFocus) {
        // Only gaining focus is forwarded; a loss of focus stops here.
        if (isFocus && focusCallback != null) {
            focusCallback.changeFocus(true);
        }
    }

    @Override
    public void changeFocusMenu(boolean isFocus) {

    }

    @Override
    public void collectChannel(boolean isCollect) {

    }

    /**
     * 切换源
     */
    @Override
    public void changeSource(int position) {
        // sourceChangeCallback must be non-null; the position is passed on unchanged.
        sourceChangeCallback.changeSource(position);
    }

    public void findViews() {
        if (anchorView != null) {
            // anchorView here is the content view given to the constructor and must contain
            // onlive_source_listview.
            sourceListView = (VideoOnliveSourceListView) anchorView.findViewById(R.id.onlive_source_listview);
        }
        getDate();
    }

    public void getDate() {
        if (sourceList != null) {
            // Passing this twice routes both kinds of list callback through this popup; args gives
            // the list view the same bundle.
            sourceListView.setItemList(sourceList, this, args, this);
        }
    }

    /**
     * This parameter is the view used for placement and can differ from the content view held in
     * the field.
     */
    public void show(View anchorView) {
        setFocusable(true);
        // With a background set, touches outside the window dismiss it.
        setOutsideTouchable(true);

        // The colour resource is resolved to its value before it is given to the PaintDrawable.
        setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.bg_back_alpha)));
        setAnimationStyle(R.style.PopupwindowAnimBottom);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
