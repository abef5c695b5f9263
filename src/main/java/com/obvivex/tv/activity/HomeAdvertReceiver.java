/*
 * Forwards advert data received by broadcast to the home activity's two XMPP clients,
 * xmppConnectionUtil and obviVexXmpp. An AdvertOnliveInfo extra goes to each client that is
 * non-null. A PushAdListEntity extra goes only to obviVexXmpp, and only when the intent has no
 * AdvertOnliveInfo.
 */
package com.obvivex.tv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.AdvertOnliveInfo;

class HomeAdvertReceiver extends BroadcastReceiver {
    final HomeFragmentActivity activity;

    HomeAdvertReceiver(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.info("HomeFragmentActivity action:" + intent.getAction());
        AdvertOnliveInfo info = (AdvertOnliveInfo) intent.getSerializableExtra("advertOnliveInfo");
        com.obvivex.tv.entities.AdvertOnliveInfo.PushAdListEntity pushAdListEntity = (com.obvivex.tv.entities.AdvertOnliveInfo.PushAdListEntity) intent.getSerializableExtra("PushAdListEntity");
        // With an AdvertOnliveInfo extra and both clients set, the advert is sent twice, once
        // through each client.
        if (info != null && this.activity.xmppConnectionUtil != null) {
            this.activity.xmppConnectionUtil.sendBindDstDeviceAdvert(info);
            Logger2.info("HomeFragmentActivity recevier advert:" + info.toString());
        }
        if (info != null && this.activity.obviVexXmpp != null) {
            Logger2.info("HomeFragmentActivity recevier advert:" + info.toString());
            this.activity.obviVexXmpp.sendBindDstDeviceAdvert(info);
        } else if (pushAdListEntity != null && this.activity.obviVexXmpp != null) {
            this.activity.obviVexXmpp.sendBindDstDeviceAdvertOnline(pushAdListEntity);
        }
    }
}
