/*
 * Hides the activity's focus effect each time the online fragment reports that it gained focus; a
 * loss of focus does nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusListener;

/**
 * 焦点状态变化时的回调，重新聚焦时隐藏聚焦特效。
 */
class HomeOnlineFocusListener implements FocusListener {
    final HomeOnlineFragment fragment;
    HomeOnlineFocusListener(HomeOnlineFragment fragment) { this.fragment = fragment; }

    @Override
    public void onFocus(boolean hasFocus) {
        if (hasFocus) fragment.activity.hiddenFocusEffect();
    }
}
