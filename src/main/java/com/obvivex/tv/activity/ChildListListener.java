/*
 * Callback interface through which a list of child channels is handed over.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

public interface ChildListListener {
    void getChildListListener(ArrayList<ChildChannel> arrayList);
}
