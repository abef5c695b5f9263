package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;

/**
 * 推荐列表的按键事件
 *
 * @ClassName: RecommendKeyListener
 * @PackageName: com.obvivex.tv.widget
 */
class RecommendKeyListener implements KeyDownHandlerListener {

    final HorizontalScrollRecommendListView owner;

    RecommendKeyListener(HorizontalScrollRecommendListView owner) {
        this.owner = owner;
    }

    @Override
    public void onkeyDown(View view, int keyCode, KeyEvent event) {

        // These two steps run even when no callback is set.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

            // >>>>>>>>>>>>>>>>>>>>>>>>> 隐藏焦点View
            owner.focusHelper.setFocusViewVisible(View.GONE);
            // >>>>>>>>>>>>>>>>>>>>>>>>> 取消当前条目的选中状态
            owner.selectedHolder.itemView.setSelected(false);

            // >>>>>>>>>>>>>>>>>>>>>>>>> 当前条目的KEY事件监听
            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(2);// 上
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

            // >>>>>>>>>>>>>>>>>>>>>>>>> 当前条目的KEY事件监听
            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(3);// 下
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

            // >>>>>>>>>>>>>>>>>>>>>>>>> 当前条目的KEY事件监听
            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(0);// 左
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

            // >>>>>>>>>>>>>>>>>>>>>>>>> 当前条目的KEY事件监听
            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(1);// 右
            }

        }
    }

}
