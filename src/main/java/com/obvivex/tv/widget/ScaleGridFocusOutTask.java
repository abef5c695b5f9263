package com.obvivex.tv.widget;

/**
 * Delayed focus-loss step: plays the lose-focus animation on the grid's last focused view, if one
 * is stored.
 */
class ScaleGridFocusOutTask implements Runnable {

    final ScaleGridFocusListener owner;

    ScaleGridFocusOutTask(ScaleGridFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.focusedView != null) {
            owner.owner.showLooseFocusAinimation(owner.owner.focusedView);
        }
    }

}
