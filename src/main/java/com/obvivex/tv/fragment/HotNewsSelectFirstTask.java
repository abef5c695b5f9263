/*
 * Posted 1000 ms after a click leaves the left menu, to select the grid's first item once the menu
 * is hidden.
 */
package com.obvivex.tv.fragment;

class HotNewsSelectFirstTask implements Runnable
{
    final HotNewsChildRightListener parentListener;

    HotNewsSelectFirstTask(HotNewsChildRightListener parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        parentListener.hotNewsFragment.gridView.setSelection(0);
    }
}
