/*
 * Applies the EPG answer for one channel and date. A non-null result sets view state 1 when it has
 * programmes or 4 when empty, fills the programme list and caches it. A null result sets state 3.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.CurrentChannelEpgListener;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;

class EpgInfoCallback implements CurrentChannelEpgListener {
   final EpgPopupWindow popup;
   private final String channelId;
   private final String dateParam;

   EpgInfoCallback(EpgPopupWindow popup, String dateParam, String channelId) {
      this.popup = popup;
      this.dateParam = dateParam;
      this.channelId = channelId;
   }

   @Override
   public void back(CurrentChannelEpgInfo info) {
      if(info != null) {
         if(info.showList != null && info.showList.size() > 0) {
            this.popup.setViewState(1);
         } else {
            this.popup.setViewState(4);
         }

         this.popup.setPrograms(info.showList, this.dateParam, this.channelId);
         // The cache key is channelId directly followed by dateParam, the same concatenation
         // EpgItemClickListener and KeyNavigationListener use to read it.
         this.popup.programCache.put("" + this.channelId + this.dateParam, info.showList);
      } else {
         this.popup.setViewState(3);
      }
   }
}
