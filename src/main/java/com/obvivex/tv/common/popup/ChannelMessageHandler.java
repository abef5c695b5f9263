/*
 * Runs popup work posted as messages. What 0 fetches EPG data for pendingChannelId on
 * selectedDateParam from the server. What 1 treats obj as an Integer group index and loads that
 * parent group's channels, answering through ChildListCallback.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;

class ChannelMessageHandler extends Handler {
   final EpgPopupWindow popup;

   ChannelMessageHandler(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         this.popup.loadEpgFromServer(this.popup.pendingChannelId, this.popup.selectedDateParam);
         return;
      case 1:
         int groupIndex = ((Integer)message.obj).intValue();
         this.popup.getChannelListByType(this.popup.parentChannelsList.get(groupIndex).type, new ChildListCallback(this, groupIndex));
         return;
      default:
      }
   }
}
