/*
 * Rotates the image left on the pager page at the given position. instantiateItem returns that
 * page's fragment, which must be a PlayerWeiXinImagesFragment.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.fragment.PlayerWeiXinImagesFragment;

class PlayerWeiXinImageRotateRunnable implements Runnable {
    final PlayerWeiXinImageActivity activity;
    private final int position;

    PlayerWeiXinImageRotateRunnable(PlayerWeiXinImageActivity playerWeiXinImageActivity, int position) {
        this.activity = playerWeiXinImageActivity;
        this.position = position;
    }

    public void run() {
        ((PlayerWeiXinImagesFragment) this.activity.adapter.instantiateItem(this.activity.viewPager, this.position)).roteImageLeft();
    }
}
