/*
 * Handles direction codes from the play info drama list. Each handled code first saves the list's
 * current source position on the activity, then either passes focus onward or starts playback.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class PlayinfoKeyListener implements DirectionKeyListener {

    final VideoDetailsPlayinfoFragment fragment;

    PlayinfoKeyListener(VideoDetailsPlayinfoFragment videodetailsplayinfofragment) {
        super();
        fragment = videodetailsplayinfofragment;
    }

    public void onKey(int direction) {
        // Codes are ignored until the fragment has an activity, because both branches call into
        // it.
        if (fragment.activity == null) {
            return;
        }
        // Direction 2 forwards to focusListener with direction 2 and this fragment's type. The
        // source position is saved even when there is no focusListener.
        if (direction == 2) {
            fragment.activity.setSourcePosition(fragment.dramaList.getBtnProPosition());
            if (fragment.focusListener != null) {
                fragment.focusListener.onKeyForPosition(2, fragment.fragmentType);
            }
        } else if(direction == 23){
            fragment.activity.setSourcePosition(fragment.dramaList.getBtnProPosition());
            fragment.activity.videoDetailsPlayBtnClick();
        }
    }

    public void onKeyForPosition(View view, int position, int direction) {
    }

    public void onKeyForPosition(int position, int direction) {
    }

    public void onPageCount(int count, int count_) {
    }
}
