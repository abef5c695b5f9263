/*
 * Delivers a fetched channel list back to the popup for ChannelMessageHandler's message 1. It
 * replaces childChannels with the list and shows it for the group index captured when the request
 * was made; the field named popup holds the handler.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

class ChildListCallback implements ChildListListener {
   private final int groupIndex;
   final ChannelMessageHandler popup;

   ChildListCallback(ChannelMessageHandler handler, int groupIndex) {
      this.popup = handler;
      this.groupIndex = groupIndex;
   }

   @Override
   public void getChildListListener(ArrayList<ChildChannel> list) {
      this.popup.popup.childChannels.clear();
      this.popup.popup.childChannels.addAll(list);
      this.popup.popup.showChildChannels(this.popup.popup.childChannels, this.groupIndex);
   }
}
