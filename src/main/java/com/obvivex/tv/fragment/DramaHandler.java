package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Message 201 restores the play position and 202 initialises the fragment; other codes do nothing.
 */
class DramaHandler extends Handler {
    final VideoDetailsDramaFragment fragment;
    
    DramaHandler(VideoDetailsDramaFragment videodetailsdramafragment) {
        super();
        fragment = videodetailsdramafragment;
    }

    public void handleMessage(Message message) {
        switch( message.what) {
        case 201:
            fragment.restorePlayPosition();
            break;
        case 202:
            fragment.init();
            break;
        }

        super.handleMessage(message);
    }
}
