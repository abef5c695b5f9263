package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.LayoutUtils;

/**
 * 当条目获得焦点，获取当前条目的坐标
 *
 * @ClassName: StarFocusChangeListener
 * @PackageName: com.obvivex.tv.widget
 */
class StarFocusChangeListener implements View.OnFocusChangeListener {

    final HorizontalScrollStarListView owner;

    StarFocusChangeListener(HorizontalScrollStarListView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(final View v, boolean hasFocus) {

        if (hasFocus) {

            // The frame moves by the offset from focusLocation, so an item at (400, 300) with
            // focusLocation at (100, 200) moves it by (300, 100).
            int[] viewXY = LayoutUtils.getViewWindowXY(v);

            if (owner.focusOnSelect) {// 首次显示

                // Cleared so the show and size step runs once for each focus request made through
                // the delay handler.
                owner.focusOnSelect = false;
                // >>>>>>>>>>>>>>>>>>>>>>>> 显示焦点View
                owner.focusHelper.setFocusViewVisible(View.VISIBLE);
                // >>>>>>>>>>>>>>>>>>>>>>> 设置焦点View的宽高
                owner.focusHelper.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());

            }

            if (owner.focusEnabled) {
                // Used up by this one move: duration 0 places the frame at once, and later moves
                // take the 200 branch.
                owner.focusEnabled = false;
                owner.focusHelper.flyMoveAndScal(viewXY[0] - owner.focusLocation[0], viewXY[1] -
                                owner.focusLocation[1], 0,
                        owner.scaleX, owner.scaleY);
            } else {
                owner.focusHelper.flyMoveAndScal(viewXY[0] - owner.focusLocation[0], viewXY[1] -
                        owner.focusLocation[1], 200, owner.scaleX,
                        owner.scaleY);
            }

            // >>>>>>>>>>>>>>>>>>>>> 选中的条目改变颜色
            if (owner.selectedHolder != null) {
                owner.selectedHolder.textView.setTextColor(owner.context.getResources()
                        .getColor(R.color.font_white));
            }
            // >>>>>>>>>>>>>>>>>>>>>> 获取当前条目
            StarHolder currentHolder = (StarHolder) v.getTag();
            currentHolder.textView.setTextColor(owner.context.getResources().getColor(R
                    .color.font_green));

            // >>>>>>>>>>>>>>>>>>>>>> 设置当前条目的Bean
            String text = currentHolder.textView.getTag().toString();
            // The new holder is stored before the callback runs.
            owner.selectedHolder = currentHolder;
            owner.focusListener.back(text);
        }

    }
}
