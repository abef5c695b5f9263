package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * @ClassName: WeixinImageKeyListener
 */
class WeixinImageKeyListener implements View.OnKeyListener {
    final HorizontalScrollWeixinImageListView owner;

    private final RelativeLayout layout;

    WeixinImageKeyListener(HorizontalScrollWeixinImageListView owner,
                           final RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                // The tag must already hold a Boolean; a null tag fails when it is unboxed.
                if ((Boolean) layout.getTag()) {
                    layout.setVisibility(View.GONE);
                    layout.setTag(false);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    layout.setTag(true);
                }
                owner.headerLayout = layout;
            }
        }
        // Returns false so the key stays unconsumed and other handlers still receive it.
        return false;

    }

}
