package com.obvivex.tv.widget;

/**
 * Delayed focus-gain step: replays the focus animation on the grid's stored focused view only if
 * the current selection still equals the position stored at the last selection, so a selection
 * change during the delay skips it.
 */
class ScaleGridFocusInTask implements Runnable {

    final ScaleGridFocusListener owner;

    ScaleGridFocusInTask(ScaleGridFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int currentSelectedPosition = owner.owner.getSelectedItemPosition();
        if (owner.owner.focusedView != null && currentSelectedPosition == owner.owner.selectedPosition) {
            owner.owner.showOnFocusAnimation(owner.owner.focusedView);
        }
    }

}
