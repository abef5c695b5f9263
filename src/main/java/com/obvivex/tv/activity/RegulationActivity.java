/*
 * Gates app entry behind an agreement screen. A non-empty "regulation" preference sends the user
 * straight on to SplashActivity. Otherwise the screen asks for a checked agreement before
 * confirming. Confirming with the box checked stores the preference, so later launches skip this
 * screen. Cancel just closes it.
 */
package com.obvivex.tv.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.SystemInfoUtils;
import com.obvivex.tv.widget.CustomCheckBox;
import com.obvivex.tv.widget.OnKeyDownButton;

public class RegulationActivity extends BaseActivity implements View.OnClickListener {
    private ImageView bgImageView;

    private CustomCheckBox agreeCheckBox;
    OnKeyDownButton confirmButton;
    private OnKeyDownButton cancelButton;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-empty stored value counts as accepted. The value written on confirm is "exits".
        String regulation = ToolUtils.getSharedPreferences(this, "regulation");
        if (!TextUtils.isEmpty(regulation)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            setContentView(R.layout.regulation_activity);
            bgImageView = (ImageView) this.findViewById(R.id.base_bg_iv);
            // The background bitmap is decoded at screen size. A color resource is set as the
            // image, which draws over that bitmap background.
            Bitmap bm = BackgroundManager.getBitmapFromRes(this.getResources(), R.drawable.bg, SystemInfoUtils.getScreenWidth(this),
                    SystemInfoUtils.getScreenHeight(this));
            BitmapDrawable bd = new BitmapDrawable(getResources(), bm);
            // 设置背景
            bgImageView.setImageResource(R.color.bg_back_alpha);
            bgImageView.setBackgroundDrawable(bd);
            initViews();
            bindListeners();
        }
        // This runs in both branches, so the activity is registered even when it has just finished
        // to skip ahead.
        application.addActivity(this);
    }

    private void initViews() {
        String device_model = Build.MODEL;
        Logger2.error("device_model:", device_model);
        agreeCheckBox = (CustomCheckBox) this.findViewById(R.id.regulation_comfirm_cb);
        // Only this exact device model string gets an extra 30 px of left padding on the checkbox.
        if ("AMLOGIC8726MX".equals(device_model)) {
            agreeCheckBox.setPadding(30, 0, 0, 0);
        }
        confirmButton = (OnKeyDownButton) this.findViewById(R.id.regulation_comfirm_btn);
        // Confirm starts with focus so a remote user lands on it. The checkbox is made focusable
        // below so it can still be reached.
        confirmButton.requestFocus();
        confirmButton.requestFocusFromTouch();
        cancelButton = (OnKeyDownButton) this.findViewById(R.id.regulation_cancel_btn);
        agreeCheckBox.setFocusable(true);
        agreeCheckBox.setFocusableInTouchMode(true);
    }

    private void bindListeners() {
        agreeCheckBox.setOnCheckedChangeListener(new RegulationCheckedListener(this));
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.regulation_comfirm_btn:
            // Pressing confirm with the box unchecked does nothing, and the screen stays open.
            if (agreeCheckBox.isChecked()) {
                ToolUtils.setSharedPreferences(RegulationActivity.this, "regulation", "exits");
                Intent intent = new Intent(RegulationActivity.this, SplashActivity.class);
                startActivity(intent);
                this.finish();
            }
            break;
        case R.id.regulation_cancel_btn:
            this.finish();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
        application.removeActivity(this);
    }

}
