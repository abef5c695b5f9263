/*
 * Runnable that moves the list's fly-focus highlight onto a given view at once. It uses the view's
 * window position minus focusImageLocation, duration 0 and scale 1, e.g. a view at (50, 300) with
 * origin (20, 100) moves it by (30, 200).
 */
package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;

class ListFlyToViewTask implements Runnable {

    final OnKeyDownListView owner;
    private final View view;

    ListFlyToViewTask(OnKeyDownListView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        final int[] itemXY = LayoutUtils.getViewWindowXY(view);
        owner.effectFly.flyMoveAndScal(itemXY[0] - owner.focusImageLocation[0],
                itemXY[1] - owner.focusImageLocation[1], 0, 1, 1);
    }

}
