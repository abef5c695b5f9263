/*
 * Runs drama fragment steps on the thread whose looper this Handler was created with, choosing the
 * step by message code.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * MSG_RESUME restores the play position and MSG_ACTIVITY_CREATED initialises the fragment; other
 * codes do nothing.
 */
class DramaHandler extends Handler {
    final VideoDetailsDramaFragment fragment;
    
    DramaHandler(VideoDetailsDramaFragment videodetailsdramafragment) {
        super();
        fragment = videodetailsdramafragment;
    }

    public void handleMessage(Message message) {
        switch( message.what) {
        case VideoDetailsDramaFragment.MSG_RESUME:
            fragment.restorePlayPosition();
            break;
        case VideoDetailsDramaFragment.MSG_ACTIVITY_CREATED:
            fragment.init();
            break;
        }

        // The base Handler.handleMessage is still called after the switch for every message,
        // including unknown codes.
        super.handleMessage(message);
    }
}
