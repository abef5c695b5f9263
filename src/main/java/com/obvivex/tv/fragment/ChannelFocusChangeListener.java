/*
 * Shows the grid's flying focus effect while the channel grid holds focus and hides it when focus
 * is lost. The first focus gain also clears isFirstFocus.
 */
package com.obvivex.tv.fragment;

import android.os.Build;
import android.view.View;

class ChannelFocusChangeListener implements View.OnFocusChangeListener
{
    final ChannelFragment fragment;

    ChannelFocusChangeListener(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            if (fragment.isFirstFocus)
            {
                fragment.isFirstFocus = false;
            }
            // The effect is shown only on API level 11 and above, but the hide branch runs on
            // every level.
            if (Build.VERSION.SDK_INT >= 11)
            {
                fragment.gridView.setEffectFlyVisible(View.VISIBLE);
            }
        }
        else
        {
            fragment.gridView.setEffectFlyVisible(View.GONE);
        }
    }
}
