/*
 * Receives a channel list for one category type. It stores a copy in ToolUtils.childChannelListMap
 * under that type and passes the same copy to the waiting ChildListListener. A null list is
 * dropped, so the listener is not called.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;
import java.util.List;

class ChildChannelListCallback implements ChildChannelListListener {
   private final ChildListListener listener;
   final EpgPopupWindow popup;
   private final String type;

   ChildChannelListCallback(EpgPopupWindow popup, String type, ChildListListener listener) {
      this.popup = popup;
      this.type = type;
      this.listener = listener;
   }

   @Override
   public void back(List<ChildChannel> list) {
      if(list != null) {
         // The cached ArrayList is a separate object from the list passed into back.
         ArrayList<ChildChannel> copy = new ArrayList<>();
         copy.addAll(list);
         ToolUtils.childChannelListMap.put(this.type, copy);
         this.listener.getChildListListener(copy);
      }
   }
}
