/*
 * Posted by HotNewsKeyListener 400 ms after the left menu starts sliding in, to focus the menu's
 * child list.
 */
package com.obvivex.tv.fragment;

class HotNewsChildMenuFocusTask implements Runnable
{
    final HotNewsKeyListener parentListener;

    HotNewsChildMenuFocusTask(HotNewsKeyListener parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        parentListener.hotNewsFragment.leftMenu.requestChildMenuFocus();
    }
}
