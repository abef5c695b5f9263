/*
 * Drives the grid's entrance animation. The left focus image is hidden when the animation starts.
 * When it ends, the grid gets full-size layout params with a top margin, its animation is cleared,
 * and its line height and move distance are recomputed. HotNewsGridLayoutTask finishes the
 * sequence 100 ms later.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;

class HotNewsGridStartAnimationListener implements Animation.AnimationListener
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsGridStartAnimationListener(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin comes from the dimension named detail_star_grid_marginLeft; the left,
        // right and bottom margins are zero.
        layoutParam.setMargins(0, hotNewsFragment.context.getResources().getDimensionPixelSize(R.dimen.detail_star_grid_marginLeft), 0, 0);
        hotNewsFragment.gridView.setLayoutParams(layoutParam);
        hotNewsFragment.gridView.clearAnimation();
        hotNewsFragment.gridView.setGridViewLinHeightAndMoveInstance(hotNewsFragment.context);
        new Handler().postDelayed(new HotNewsGridLayoutTask(this), 100);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        hotNewsFragment.leftFocusImage.setVisibility(View.INVISIBLE);
    }
}
