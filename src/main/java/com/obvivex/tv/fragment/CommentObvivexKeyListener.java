/*
 * Handles keys on the obvivex comment list, deciding on key-down whether focus leaves the list and
 * where it goes.
 */
package com.obvivex.tv.fragment;

import android.view.KeyEvent;
import android.view.View;

class CommentObvivexKeyListener implements View.OnKeyListener {
    final VideoDetailsCommentObvivexFragment fragment;

    CommentObvivexKeyListener(VideoDetailsCommentObvivexFragment videodetailscommentkankefragment) {
        super();
        fragment = videodetailscommentkankefragment;
    }

    // key codes: 19 up, 4 back, 22 right, 21 left
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        // The selected row is read before the action check, so it is sampled for every event, not
        // only key-down.
        int j = fragment.listView.getSelectedItemPosition();
        if (keyevent.getAction() == 0) {
            // Up leaves the list only from row 0. From lower rows, or with no listener, it returns
            // false and the list moves normally.
            if (i == 19 && j == 0) {
                if (fragment.listener != null) {
                    fragment.listener.onKeyForPosition(2, fragment.position);
                    return true;
                }
            } else if (i == 4) {
                if (fragment.listener != null) {
                    fragment.listener.onKeyForPosition(2, fragment.position);
                    return true;
                }
            } else if (i == 22) {
                // Right is consumed only when focusView is set. Otherwise it returns false.
                if (fragment.focusView != null) {
                    fragment.focusView.requestFocus();
                    return true;
                }
            } else if (i == 21) {
                // Left is always consumed on key-down, so focus cannot leave the list to the left.
                return true;
            }
        }
        return false;
    }
}
