package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 当前条目的焦点事件
 *
 * @ClassName: RecommendFocusChangeListener
 * @PackageName: com.obvivex.tv.widget
 */
class RecommendFocusChangeListener implements View.OnFocusChangeListener {

    final HorizontalScrollRecommendListView owner;

    RecommendFocusChangeListener(HorizontalScrollRecommendListView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(final View v, boolean hasFocus) {

        // 获取当前条目的坐标
        if (hasFocus) {

            // Window coordinates of the item; the move below is their offset from focusLocation,
            // so an item at (300, 120) with an origin at (100, 100) gives a move of (200, 20).
            int[] viewXY = LayoutUtils.getViewWindowXY(v);

            if (owner.requestDefaultFocus) {// 首次显示

                // Cleared here so the size and show steps run once per request.
                owner.requestDefaultFocus = false;

                // >>>>>>>>>>>>>>>>>>>>>>>>>> 设置焦点View的宽高
                owner.focusHelper.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());

                // >>>>>>>>>>>>>>>>>>>>>>>>>> 是否显示焦点View
                owner.focusHelper.setFocusViewVisible(View.VISIBLE);
            }

            // >>>>>>>>>>> 飞到当前坐标
            if (owner.focusEnabled) {
                // One-shot: duration 0 places the frame without animation, and every later focus
                // takes the 200 branch.
                owner.focusEnabled = false;
                owner.focusHelper.flyMoveAndScal(viewXY[0] - owner.focusLocation[0], viewXY[1] -
                                owner.focusLocation[1], 0, owner.scaleX,
                        owner.scaleY);
            } else {
                owner.focusHelper.flyMoveAndScal(viewXY[0] - owner.focusLocation[0], viewXY[1] -
                                owner.focusLocation[1], 200, owner.scaleX,
                        owner.scaleY);
            }

            RecommendHolder currentHolder = (RecommendHolder) v.getTag();

            // >>>>>>>>>>>>>>>>>>>>>>>>>>>> 当条目获取焦点, 设置该条目的选中状态
            if (owner.selectedHolder != null) {
                // The previous item is unselected before it is replaced, so only one item shows as
                // selected.
                owner.selectedHolder.itemView.setSelected(false);
            }

            owner.selectedHolder = currentHolder;
            owner.selectedHolder.itemView.setSelected(true);

            // >>>>>>>>>>>>>>>>>>>>>>>>>>>> 把当前条目的Bean传给接口实现类
            VideoBasePageInfo.VideoBaseInfo data = (VideoBasePageInfo.VideoBaseInfo)
                    currentHolder.itemView.getTag();
            if (owner.btnFocusListener != null) {
                owner.btnFocusListener.back(data);
            }
        }
    }
}
