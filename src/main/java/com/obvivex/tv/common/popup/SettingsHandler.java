/*
 * Message 0 rereads the media volume into the seek bar once that bar exists, which is only after
 * the volume panel has opened; other codes are ignored. Messages run on the looper of the thread
 * that built the popup.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;

class SettingsHandler extends Handler {
    final VideoSettingsPopup owner;

    SettingsHandler(VideoSettingsPopup popup) {
        this.owner = popup;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if(owner.volumeSeekBar!=null){
                    owner.refreshVolume();
                }
                break;
            default:
                break;
        }
    }
}
