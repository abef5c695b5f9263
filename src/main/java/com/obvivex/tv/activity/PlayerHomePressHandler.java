/*
 * Handles the player's home-press message. Any message is logged, and msg.what is not checked. If
 * the current fragment is a PlayerTVFragment, its details are shown.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.fragment.PlayerTVFragment;

class PlayerHomePressHandler extends Handler {
    final PlayerActivity activity;

    PlayerHomePressHandler(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    public void handleMessage(Message msg) {
        Logger2.debug("home press");
        if (this.activity.fragment != null && (this.activity.fragment instanceof PlayerTVFragment)) {
            ((PlayerTVFragment) this.activity.fragment).showDetails();
        }
    }
}
