package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * @ClassName: WeixinKeyListener
 */
class WeixinKeyListener implements View.OnKeyListener {

    final HorizontalScrollWeixinHelperListView owner;
    private final RelativeLayout layout;

    WeixinKeyListener(HorizontalScrollWeixinHelperListView owner,
                      final RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                layout.setVisibility(View.VISIBLE);
                owner.headerLayout = layout;
            }
        }
        // Returns false so the key is not consumed.
        return false;
    }

}
