package com.obvivex.tv.widget;

/**
 * 飘移动画
 *
 * @ClassName: WeixinImageFlyRunnable
 */
class WeixinImageFlyRunnable implements Runnable {

    final WeixinImageFocusChangeListener listener;
    private final int[] location;

    WeixinImageFlyRunnable(WeixinImageFocusChangeListener listener, int[] location) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void run() {

        // Moves without scaling over 200 toward the position captured when focus was gained.
        listener.owner.focusHelper.flyMove(location[0] - listener.owner.focusLocation[0],
                location[1] - listener.owner.focusLocation[1], 200, false);

    }
}
