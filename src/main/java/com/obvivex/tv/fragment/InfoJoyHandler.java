/*
 * On message 18, reloads the info/joy fragment's current page as a first load, using the stored
 * typeCode and subType. All other messages are ignored.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

class InfoJoyHandler extends Handler {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyHandler(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 18:
                // The last argument is true only for subType "焦点新闻", the same choice
                // InfoJoyLeftMenuListener makes.
                if ("焦点新闻".equals(owner.subType)) {
                    owner.loadPage(true, owner.typeCode, owner.subType, true);
                } else {
                    owner.loadPage(true, owner.typeCode, owner.subType, false);
                }
                break;

            default:
                break;
        }
    }
}
