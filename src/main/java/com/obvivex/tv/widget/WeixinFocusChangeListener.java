package com.obvivex.tv.widget;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;

class WeixinFocusChangeListener implements View.OnFocusChangeListener {

    final HorizontalScrollWeixinHelperListView owner;

    WeixinFocusChangeListener(HorizontalScrollWeixinHelperListView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(final View v, boolean hasFocus) {

        if (hasFocus) {
            // >>>>>>>>>>>>>>>>>>>>>> 当改变焦点的时候菜单消失
            if (owner.headerLayout != null) {
                owner.headerLayout.setVisibility(View.GONE);
            }
            // Captured now and handed to the runnable, so the move targets where the item was when
            // it gained focus.
            final int[] viewXY = LayoutUtils.getViewWindowXY(v);
            if (owner.focusEnabled) {
                owner.focusEnabled = false;
                owner.focusHelper.setFocusViewXY(viewXY[0] - owner.focusLocation[0], viewXY[1]
                        - owner.focusLocation[1]);
                owner.focusHelper.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());
            }

            // A zero delay still defers the move to a later turn of the message loop instead of
            // running it inside this callback; the new Handler binds to the current thread's
            // Looper.
            new Handler().postDelayed(new WeixinFlyRunnable(this, viewXY), 0L);

        }

    }
}
