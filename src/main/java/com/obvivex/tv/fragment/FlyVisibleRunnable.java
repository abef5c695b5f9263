/*
 * Delayed task that shows the star grid's fly effect, but only on API 11 or higher and only if the
 * grid still has focus when it runs.
 */
package com.obvivex.tv.fragment;

import android.os.Build;

class FlyVisibleRunnable implements Runnable
{
    final StarVideosFocusListener owner;
    
    FlyVisibleRunnable(StarVideosFocusListener starvideosfocuslistener)
    {
        super();
        owner = starvideosfocuslistener;
    }
    
    public void run()
    {
        // Focus is checked at run time because the task runs after a delay, by which point focus
        // may have left the grid.
        if (Build.VERSION.SDK_INT >= 11 && owner.fragment.gridView.isFocused())
        {
            owner.fragment.gridView.setEffectFlyVisible(android.view.View.VISIBLE);
        }
    }
}
