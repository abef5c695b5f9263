package com.obvivex.tv.fragment;

import android.view.KeyEvent;
import android.view.View;

/**
 * Same key rules as the obvivex comment list: up at the top row or back exits, right jumps to
 * focusView, and left is consumed.
 */
class CommentWeiboKeyListener implements View.OnKeyListener {
    final VideoDetailsCommentWeiboFragment fragment;

    CommentWeiboKeyListener(VideoDetailsCommentWeiboFragment videodetailscommentweibofragment) {
        super();
        fragment = videodetailscommentweibofragment;
    }

    // key codes: 19 up, 4 back, 22 right, 21 left
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        int j = fragment.listView.getSelectedItemPosition();
        if (keyevent.getAction() == 0) {
            // Up only exits from row 0; without a listener the key falls through unhandled.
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
                if (fragment.focusView != null) {
                    fragment.focusView.requestFocus();
                    return true;
                }
            } else if (i == 21) {
                return true;
            }
        }
        return false;
    }
}
