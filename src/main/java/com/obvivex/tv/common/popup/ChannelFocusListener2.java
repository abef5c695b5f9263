/*
 * Turns focus moves across a small-window player's channel list into delayed messages on the
 * player's handler. Gaining focus schedules message 0 with the channel id. Losing focus clears
 * pending work and schedules message 1, or message 8 when the last channel tag is "vod".
 */
package com.obvivex.tv.common.popup;

import android.os.Message;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

/**
 * 选中频道列表
 */
class ChannelFocusListener2 implements View.OnFocusChangeListener {
    /**
     * Controller whose handler, views and list state this listener reads and writes, shared with
     * the other listeners built on it.
     */
    final SmallWindowController player;

    ChannelFocusListener2(SmallWindowController player) {
        this.player = player;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String channelId = (String) v.getTag();
        if (hasFocus) {
            Logger2.d("kankeonlive", "hasfocus");

            player.homeFragment.scroll(v);

            player.selectImageView.setSelected(true);
            // Removing the pending message before posting debounces focus moves: if focus crosses
            // several channels within 500 ms, only the last channel's message 0 stays queued.
            player.playerHandler.removeMessages(0);

            Message msg = player.playerHandler.obtainMessage(0);
            msg.obj = channelId;
            player.playerHandler.sendMessageDelayed(msg, 500);
        } else {
            // The list must be non-null and non-empty, and get(0) non-null, before its type is
            // read; on loss of focus pending messages 0, 2 and 4 are dropped.
            if (player.liveVideoList != null && !player.liveVideoList.isEmpty() && player.liveVideoList.get(0) != null && player.liveVideoList.get(0).type != null) {
                // The type of the first list entry becomes the tag that picks the message sent
                // below.
                player.lastChannelTag = player.liveVideoList.get(0).type;

                Logger2.d("kankeonlive", "nofocus");

                player.selectImageView.setSelected(false);
                player.playerHandler.removeMessages(0);

                player.playerHandler.removeMessages(2);

                player.playerHandler.removeMessages(4);
            }

            // If the guard above failed, a tag from an earlier call, or null, decides; null is not
            // "vod", so message 1 is sent.
            if ("vod".equals(player.lastChannelTag)) {
                player.playerHandler.sendEmptyMessageDelayed(8, 500);
            } else {
                player.playerHandler.sendEmptyMessageDelayed(1, 500);
            }

        }
    }
}
