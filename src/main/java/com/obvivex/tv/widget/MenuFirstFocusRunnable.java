package com.obvivex.tv.widget;

import android.view.View;

class MenuFirstFocusRunnable implements Runnable {

    final LeftMenuLinearLayout owner;

    private final int position;

    MenuFirstFocusRunnable(LeftMenuLinearLayout owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        View childView = owner.menuView.getChildAt(position);
        // getChildAt returns null when the position is not a laid-out child, so in that case the
        // task does nothing.
        if (childView != null) {
            ItemViewHolder holder = (ItemViewHolder) childView.getTag();
            owner.menuView.setFirstFocus(holder.text, position);
        }
    }
}
