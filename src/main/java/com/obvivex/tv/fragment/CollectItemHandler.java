/*
 * Handler created with the no-argument constructor, so it runs on the looper of the creating
 * thread; message 0 asks the fragment for the child channel list of a type and plays the channel
 * once it arrives.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.obvivex.tv.entities.Channel;

// 收藏
class CollectItemHandler extends Handler {
    final ChannelCollectItemFragment fragment;

    CollectItemHandler(ChannelCollectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // msg.obj must be a List with the Channel at index 0 and the type string at index
                // 1; other message codes fall through and are ignored.
                List<Object> objList = (List<Object>) msg.obj;
                Channel item = (Channel) objList.get(0);
                String pxID = (String) objList.get(1);
                if (item != null) {
                    fragment.getChannelListByType(pxID, new CollectChildListListener(this, item, pxID));
                }
                break;
        }
    }
}
