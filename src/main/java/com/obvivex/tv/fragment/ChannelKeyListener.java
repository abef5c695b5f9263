/*
 * Moves focus out of the channel grid when the grid reports a columnIndex of 0, 4 or 2. For 0 and
 * 4, the grid is reset to its first item and made unfocusable, and a restore task re-enables it
 * after 500 ms. Focus then goes to the left menu or the delete-complete button. For 2, focus jumps
 * to whichever delete button is showing.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class ChannelKeyListener implements DirectionKeyListener
{
    final ChannelFragment fragment;

    ChannelKeyListener(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * onKey, the View overload and onPageCount do nothing here; only the int-pair overload acts.
     */
    @Override
    public void onKey(int keyCode)
    {
    }

    @Override
    public void onKeyForPosition(int columnIndex, int position)
    {
        // Column 0 acts only when the delete-complete button is null or not shown; otherwise the
        // key is ignored.
        if (columnIndex == 0)
        {
            if (fragment.deleteCompleteButton == null || !fragment.deleteCompleteButton.isShown())
            {
                // 重置选中位置期间暂时禁止焦点，500毫秒后恢复
                fragment.gridView.setFocusable(false);
                fragment.gridView.setFocusableInTouchMode(false);
                // The restore runs on a Handler bound to the calling thread's looper, and focus is
                // sent to the menu right after it is posted.
                fragment.gridView.setSelection(0);
                new Handler().postDelayed(new ChannelLeftFocusRestoreTask(this), 500);

                // 显示菜单焦点
                fragment.leftMenuLayout.setLeftFocus();
            }
        }
        else if (4 == columnIndex)
        {
            // 重置选中位置期间暂时禁止焦点，500毫秒后恢复
            fragment.gridView.setFocusable(false);
            fragment.gridView.setFocusableInTouchMode(false);
            fragment.gridView.setSelection(0);
            new Handler().postDelayed(new ChannelMenuFocusRestoreTask(this), 500);
            // When the delete-complete button is showing, it takes focus instead of the menu.
            if (fragment.deleteCompleteButton != null && fragment.deleteCompleteButton.isShown())
            {
                fragment.deleteCompleteButton.requestFocus();
            }
            else
            {
                fragment.leftMenuLayout.requestMenuFocus();
            }
        }
        else if (2 == columnIndex)
        {
            // Column 2 leaves the selection alone. It prefers delete-complete, then delete, and
            // otherwise leaves focus where it is.
            if (fragment.deleteCompleteButton != null && fragment.deleteCompleteButton.isShown())
            {
                fragment.deleteCompleteButton.requestFocus();
            }
            else if (fragment.deleteButton != null && fragment.deleteButton.isShown())
            {
                fragment.deleteButton.requestFocus();
            }
        }
    }

    @Override
    public void onKeyForPosition(View view, int columnIndex, int position)
    {
    }

    @Override
    public void onPageCount(int keyCode, int pageCount)
    {
    }
}
