/*
 * Handles a picked source by storing its position on the activity and then starting playback, so
 * the play handler runs with the new source.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.IntOnBackListener;

class PlayinfoSourceCallback implements IntOnBackListener {

    final VideoDetailsPlayinfoFragment fragment;
    
    PlayinfoSourceCallback(VideoDetailsPlayinfoFragment videodetailsplayinfofragment) {
        super();
        fragment = videodetailsplayinfofragment;
    }

    public void OnBack(int position) {
        fragment.activity.setSourcePosition(position);
        fragment.activity.videoDetailsPlayBtnClick();
    }
}
