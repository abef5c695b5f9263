package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;

/**
 * 当前条目的按键事件
 *
 * @ClassName: StarKeyListener
 * @PackageName: com.obvivex.tv.widget
 */
class StarKeyListener implements KeyDownHandlerListener {

    final HorizontalScrollStarListView owner;

    StarKeyListener(HorizontalScrollStarListView owner) {
        this.owner = owner;
    }

    @Override
    public void onkeyDown(View view, int keyCode, KeyEvent event) {

        // >>>>>>>>>>>>>>>>>>>>>>>>>>> 上码
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {// 移除Handle
            // Removes queued messages whose what is 0, so a pending delayed focus cannot later
            // pull focus back to the selected item.
            owner.delayHandler.removeMessages(0);

            // >>>>>>>>>>>>>>>>>>>>>>>>>> 把当前的点击传到接口回调方法
            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(2);
            }
            // >>>>>>>>>>>>>>>>>>>>>>>>>> 改变当前条目的字体颜色
            owner.selectedHolder.textView.setTextColor(owner.context.getResources()
                    .getColor(R.color.font_green));

            // >>>>>>>>>>>>>>>>>>>>>>>>>> 隐藏焦点View
            owner.focusHelper.setFocusViewVisible(View.INVISIBLE);

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {// 下码

            if (owner.focusInterface != null) {
                // Here the green recolour sits inside the callback check, unlike in the up branch.
                owner.focusInterface.onKey(3);
                // >>>>>>>>>>>>>>>>>>>>>>>>>>> 改变当前条目的字体颜色
                owner.selectedHolder.textView.setTextColor(owner.context.getResources()
                        .getColor(R.color.font_green));
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {// 左码

            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(0);
            }

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {// 右码

            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(1);
            }

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回码

            if (owner.focusInterface != null) {
                owner.focusInterface.onKey(4);
            }

        }
    }

}
