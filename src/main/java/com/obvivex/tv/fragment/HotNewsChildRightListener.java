/*
 * Moves focus from the left menu into the hot-news grid when the grid exists.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.ChildRightCallback;

class HotNewsChildRightListener implements ChildRightCallback
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsChildRightListener(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onChildRight(boolean isClick)
    {
        // A click also slides the menu out. HotNewsHideTask hides it and widens the grid at 400
        // ms, and HotNewsSelectFirstTask selects the first item at 1000 ms.
        if (isClick && null != hotNewsFragment.gridView)
        {
            hotNewsFragment.gridView.requestFocus();
            Animation animation = AnimationUtils.loadAnimation(hotNewsFragment.context, R.anim.push_left_out);
            hotNewsFragment.leftMenu.startAnimation(animation);
            new Handler().postDelayed(new HotNewsHideTask(this), 400);
            new Handler().postDelayed(new HotNewsSelectFirstTask(this), 1000);
        }
        else if (!isClick && null != hotNewsFragment.gridView)
        {
            // Without a click, the menu is left as it is, and the first item is selected at once.
            hotNewsFragment.gridView.requestFocus();
            hotNewsFragment.gridView.setSelection(0);
        }
    }
}
