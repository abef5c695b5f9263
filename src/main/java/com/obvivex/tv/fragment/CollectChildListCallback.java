/*
 * Receives the child channel list for one cache key, closes the fragment's loading dialog, and
 * stores a copy in the shared ToolUtils.childChannelListMap before passing that same copy to the
 * listener.
 */
package com.obvivex.tv.fragment;

import java.util.ArrayList;
import java.util.List;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

class CollectChildListCallback implements ChildChannelListListener {
    private final String cacheKey;
    final ChannelCollectItemFragment fragment;
    private final ChildListListener listener;

    CollectChildListCallback(ChannelCollectItemFragment fragment, String cacheKey, ChildListListener listener) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    @Override
    public void back(List<ChildChannel> result) {
        fragment.loadingDialog.dismiss();
        // Only the first reply for a key is stored and forwarded; a null result or a key already
        // cached leaves the listener uncalled, while the dialog is dismissed in every case.
        if (result != null && !ToolUtils.childChannelListMap.containsKey(cacheKey)) {
            ArrayList<ChildChannel> list = new ArrayList<ChildChannel>();
            list.addAll(result);
            ToolUtils.childChannelListMap.put(cacheKey, list);
            listener.getChildListListener(list);
        }
    }
}
