/*
 * Final step of HotNewsGridStartAnimationListener, run 100 ms after the grid's new layout and line
 * height are set.
 */
package com.obvivex.tv.fragment;

import android.os.Build;
import android.view.View;

class HotNewsGridLayoutTask implements Runnable
{
    final HotNewsGridStartAnimationListener parentListener;

    HotNewsGridLayoutTask(HotNewsGridStartAnimationListener parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        // 动画结束后把焦点框设置到第一个子项，再显示左侧焦点图片
        if (parentListener.hotNewsFragment.gridView.getChildCount() > 0)
        {
            parentListener.hotNewsFragment.gridView.setFirstFocus(parentListener.hotNewsFragment.gridView.getChildAt(0));
        }
        // The left focus image reappears only on API level 11 and above; below that it stays
        // invisible, as set when the animation started.
        if (Build.VERSION.SDK_INT >= 11)
        {
            parentListener.hotNewsFragment.leftFocusImage.setVisibility(View.VISIBLE);
        }
    }
}
