package com.obvivex.tv.widget;

/**
 * 飘移动画
 *
 * @ClassName: WeixinFlyRunnable
 */
class WeixinFlyRunnable implements Runnable {

    final WeixinFocusChangeListener listener;
    private final int[] location;

    WeixinFlyRunnable(WeixinFocusChangeListener listener, int[] location) {
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void run() {

        // Moves without scaling over 200, from the position captured when focus was gained.
        listener.owner.focusHelper.flyMove(location[0] - listener.owner.focusLocation[0],
                location[1] - listener.owner.focusLocation[1], 200, false);

    }
}
