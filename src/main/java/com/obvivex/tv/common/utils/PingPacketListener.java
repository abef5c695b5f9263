/*
 * Watches incoming packets for the reply to the owner's outstanding ping, matching by packet ID
 * against mPingID. A match clears mPingID, cancels the pending restart (message 9), and schedules
 * the next ping (message 8) in 180000 ms, or three minutes.
 */
package com.obvivex.tv.common.utils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

class PingPacketListener implements PacketListener {

    final XmppConnectioned owner;

    PingPacketListener(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void processPacket(Packet packet) {
        if (packet != null) {
            String id = packet.getPacketID();
            // Both IDs must be non-empty, so packets that arrive when no ping is outstanding are
            // ignored.
            if (id != null && !"".equals(id) && owner.mPingID != null && !"".equals(owner.mPingID)) {
                Logger2.i("packet.getPacketID():" + id);
                if (packet.getPacketID().equals(owner.mPingID)) {
                    Logger2.i(owner.mPingID + "在线");
                    owner.mPingID = null;
                    owner.handler.removeMessages(9);
                    owner.handler.removeMessages(8);
                    owner.handler.sendEmptyMessageDelayed(8, 180000L);
                }
            }
        }
    }
}
