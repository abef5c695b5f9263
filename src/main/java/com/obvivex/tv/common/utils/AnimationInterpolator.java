/*
 * Interpolator that maps every input to 0, so an animation using it stays at its starting value.
 */
package com.obvivex.tv.common.utils;

import android.view.animation.Interpolator;

//动画插值器
class AnimationInterpolator implements Interpolator {
    final PlayerHelper helper;

    AnimationInterpolator(PlayerHelper helper) {
        this.helper = helper;
    }

    @Override
    public float getInterpolation(float input) {
        return 0.0F;
    }
}
