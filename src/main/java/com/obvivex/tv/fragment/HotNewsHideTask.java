/*
 * Posted 400 ms after the left menu starts sliding out. It hides the menu, switches the grid to 4
 * columns and shows the prompt layout. It then gives the grid MATCH_PARENT width with the channel
 * content margins, and a fixed height and top margin from resources.
 */
package com.obvivex.tv.fragment;

import android.app.ActionBar;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;

class HotNewsHideTask implements Runnable
{
    final HotNewsChildRightListener parentListener;

    HotNewsHideTask(HotNewsChildRightListener parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        parentListener.hotNewsFragment.leftMenu.setVisibility(View.GONE);
        parentListener.hotNewsFragment.gridView.setNumColumns(4);
        parentListener.hotNewsFragment.promptLayout.setVisibility(View.VISIBLE);

        // ActionBar.LayoutParams only supplies the MATCH_PARENT size for the RelativeLayout
        // params; the height is then replaced by the fixed dimension.
        ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(param);
        layoutParam.rightMargin = parentListener.hotNewsFragment.context.getResources().getDimensionPixelSize(
                R.dimen.channel_content_margin_right);
        layoutParam.leftMargin = parentListener.hotNewsFragment.context.getResources().getDimensionPixelSize(
                R.dimen.channel_content_margin_left);
        layoutParam.topMargin = parentListener.hotNewsFragment.context.getResources().getDimensionPixelSize(
                R.dimen.news_sports_gridview_margin_top);
        layoutParam.height = parentListener.hotNewsFragment.context.getResources().getDimensionPixelSize(R.dimen.news_sports_gridview_height);
        parentListener.hotNewsFragment.gridView.setLayoutParams(layoutParam);
    }
}
