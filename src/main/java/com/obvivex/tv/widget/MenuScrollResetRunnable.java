package com.obvivex.tv.widget;

class MenuScrollResetRunnable implements Runnable {

    final LeftMenuLinearLayout owner;

    private final int position;

    MenuScrollResetRunnable(LeftMenuLinearLayout owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {

        // Example: position 2 scrolls to the top, position 5 keeps the current scroll, and the
        // focus reset below runs in both cases.
        if (position < 4) {
            owner.menuView.smoothScrollToPosition(0, 0);
        }
        owner.menuView.setFocusWidthAndheight(0, false, false);
    }
}
