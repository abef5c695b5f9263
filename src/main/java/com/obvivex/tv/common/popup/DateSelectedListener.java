/*
 * Loads programmes for the highlighted date row on the currently selected channel, then notifies
 * focusListener.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.EpgDate;
import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class DateSelectedListener implements VerticalSmoothGridSelectCallback {
   final EpgPopupWindow popup;

   DateSelectedListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // lastPosition is recorded before any check, and EpgItemClickListener reads this row even if
      // no load happens here.
      this.popup.lastPosition = position;
      // Loading waits until the child adapter is ready and both indices are in range. For example,
      // selectedChildIndex 3 with only two channels skips the load.
      if(this.popup.childAdapterReady && this.popup.childChannels.size() > 0 && this.popup.selectedChildIndex < this.popup.childChannels.size() && position < this.popup.dateItems.size()) {
         ChildChannel channel = (ChildChannel)this.popup.childChannels.get(this.popup.selectedChildIndex);
         EpgDate date = (EpgDate)this.popup.dateItems.get(position);
         this.popup.loadPrograms(channel.channelId, date.dateParam);
      }

      if(this.popup.focusListener != null) {
         this.popup.focusListener.changeFocus(true);
      }

   }
}
