/*
 * Shows a popup that fills its parent and displays a bind code read from shared preferences. The
 * constructor stores the activity before filling the text view, because that read uses the
 * activity as its context. show() then slides the window in at the bottom of the anchor.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.widget.CustomTextView;

/**
 * Full-screen popup that shows the bind code stored under "obvivex_xmppusername".
 */
public class AdvertPopup extends PopupWindow {
    private Activity activity;

    public AdvertPopup(Context context) {
        super(context);
    }

    public AdvertPopup(View contentView, int width, int height, Activity activity) {
        // -1 is MATCH_PARENT, so the window covers its parent in both directions.
        super(contentView, -1, -1);
        this.activity = activity;
        showBindCode(contentView);
    }

    /**
     * 显示bindcode
     */
    private void showBindCode(View view) {
        CustomTextView tv_bindcode = (CustomTextView) view.findViewById(R.id.advert_tv_bindcode);
        // The activity must already be assigned; the constructor sets it just before calling this
        // method.
        String xmppusername = ToolUtils.getSharedPreferences(activity, "obvivex_xmppusername");
        tv_bindcode.setText(xmppusername);
    }

    public void show(View anchorView) {
        setFocusable(true);
        setBackgroundDrawable(new PaintDrawable(activity.getResources().getColor(R.color.transparent)));
        setAnimationStyle(R.style.backPopupwindowAnimBottom);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
