package com.obvivex.tv.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class WeixinGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalScrollWeixinListView owner;

    WeixinGestureListener(HorizontalScrollWeixinListView owner) {
        this.owner = owner;
    }

    private boolean isInsideView(MotionEvent event, View child) {

        // Builds the child's on-screen rectangle and tests the event's raw coordinates, which are
        // also screen coordinates, so both sides use one coordinate space.
        Rect frame = new Rect();
        int[] xy = new int[2];
        child.getLocationOnScreen(xy);
        frame.set(xy[0], xy[1], xy[0] + child.getWidth(), xy[1] + child.getHeight());

        return frame.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return owner.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return owner.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {

        int childCount = owner.getChildCount();
        for (int index = 0; index < childCount; index++) {

            final View child = owner.getChildAt(index);
            if (isInsideView(e, child)) {

                if (owner.longClickListener != null) {
                    // Example: firstPosition 4 and child index 2 report position 7 and the adapter
                    // id for item 7.
                    owner.longClickListener.onItemLongClick(owner, child, owner.firstPosition + 1
                            + index, owner
                            .adapter.getItemId(owner.firstPosition + 1 + index));
                }
                // Stops at the first hit; a press outside every child reports nothing.
                return;
            }

        }

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (owner) {
            // distanceX is positive when the finger moves left, and the int cast drops any
            // fraction on each event.
            owner.scrollOffset += (int) distanceX;
        }
        owner.requestLayout();

        // Returns true so the scroll is treated as handled.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int childCount = owner.getChildCount();
        for (int index = 0; index < childCount; index++) {

            final View child = owner.getChildAt(index);
            if (isInsideView(e, child)) {

                if (owner.clickListener != null) {
                    owner.clickListener.onItemClick(owner, child, owner.firstPosition + 1 + index,
                            owner.adapter
                                    .getItemId(owner.firstPosition + 1 + index));
                }

                // A single tap reports both a click and a selection for the same child, click
                // first.
                if (owner.itemSelectedListener != null) {
                    owner.itemSelectedListener.onItemSelected(owner, child, owner.firstPosition + 1
                            + index, owner.adapter
                            .getItemId(owner.firstPosition + 1 + index));
                }

                return true;
            }

        }
        // True even when the tap hits no child, so every tap is treated as handled.
        return true;
    }

}
