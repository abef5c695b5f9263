/*
 * When the grid's animation ends, makes the hot-news grid visible and clears the finished
 * animation. The start and repeat callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;

class HotNewsGridEndAnimationListener implements Animation.AnimationListener
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsGridEndAnimationListener(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        int movePixels = hotNewsFragment.context.getResources().getDimensionPixelSize(R.dimen.detail_star_grid_top2);
        layoutParam.setMargins(
                hotNewsFragment.context.getResources().getDimensionPixelSize(R.dimen.detail_star_grid_marginLeft),
                movePixels, 0, 0);
        hotNewsFragment.gridView.setVisibility(View.VISIBLE);
        hotNewsFragment.gridView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
