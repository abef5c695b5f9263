/*
 * Handles keys that leave the hot-news or sports grid. keyCode 0 hides the prompt and returns
 * focus to the left menu; keyCode 4 finishes the activity. The other callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.app.ActionBar;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;

class HotNewsKeyListener implements DirectionKeyListener
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsKeyListener(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onKey(int keyCode)
    {
    }

    @Override
    public void onKeyForPosition(int keyCode, int columnIndex)
    {
        // For the feature 足球, the menu slides back in beside a narrowed grid, the fly effect is
        // hidden, and the child list gets focus 400 ms later. Other features keep the grid's
        // layout and only focus the parent menu.
        if (keyCode == 0)
        {
            /*
             * 画面焦点从移出view元素。
             */
            hotNewsFragment.promptLayout.setVisibility(View.GONE);
            if ("足球".equals(hotNewsFragment.featureName))
            {
                ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.MATCH_PARENT);
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(param);
                layoutParam.rightMargin = hotNewsFragment.context.getResources().getDimensionPixelSize(
                        R.dimen.sport_gridview_margin_right);
                layoutParam.leftMargin = hotNewsFragment.context.getResources().getDimensionPixelSize(R.dimen.channel_content_margin_left);
                layoutParam.topMargin = hotNewsFragment.context.getResources().getDimensionPixelSize(
                        R.dimen.news_sports_gridview_margin_top);
                layoutParam.height = hotNewsFragment.context.getResources().getDimensionPixelSize(R.dimen.news_sports_gridview_height);
                hotNewsFragment.gridView.setLayoutParams(layoutParam);
                // This reverses HotNewsHideTask: 3 columns instead of 4, and the sport right
                // margin instead of the channel one.
                hotNewsFragment.gridView.setNumColumns(3);
                hotNewsFragment.leftMenu.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(hotNewsFragment.context, R.anim.push_left_in);
                hotNewsFragment.leftMenu.startAnimation(animation);
                hotNewsFragment.gridView.setEffectFlyVisible(View.GONE);
                new Handler().postDelayed(new HotNewsChildMenuFocusTask(this), 400);
            }
            else
            {
                hotNewsFragment.leftMenu.requestParentMenuFocus();
            }
        }
        else if (keyCode == 4)
        {
            // context is an Activity, so this closes the whole screen, not just the fragment.
            hotNewsFragment.context.finish();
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
