package com.obvivex.tv.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener for the scale effect frame: when an animation ends it makes the owner's
 * shadow image visible if one exists. Start and repeat events are ignored, so the shadow appears
 * only after the animation finishes.
 */
class ScaleFrameAnimationListener implements Animation.AnimationListener {

    final ScaleEffectFrameLayout owner;

    ScaleFrameAnimationListener(ScaleEffectFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.shadowImage != null) {
            owner.shadowImage.setVisibility(View.VISIBLE);
        }
    }
}
