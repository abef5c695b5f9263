package com.obvivex.tv.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 自定义Handler延迟获取焦点
 *
 * @ClassName: StarDelayHandler
 * @PackageName: com.obvivex.tv.widget
 */
class StarDelayHandler extends Handler {

    final HorizontalScrollStarListView owner;

    StarDelayHandler(HorizontalScrollStarListView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.selectedHolder != null) {
            // The flag is set before requestFocus because the focus change callback can run during
            // that call and reads the flag.
            owner.focusOnSelect = true;
            owner.selectedHolder.imageView.requestFocus();
        }
    }

}
