/*
 * Reacts when a channel row is highlighted. It records the index, loads that channel's programmes
 * for the playTime date, resets the date list and notifies focusListener.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

import java.util.Date;

class ChannelSelectedListener implements VerticalSmoothGridSelectCallback {
   final EpgPopupWindow popup;

   ChannelSelectedListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // The index is stored even when childChannels is empty, so later readers such as
      // DateSelectedListener must check its bounds themselves.
      this.popup.selectedChildIndex = position;
      if(this.popup.childChannels != null && this.popup.childChannels.size() > 0) {
         ChildChannel channel = (ChildChannel)this.popup.childChannels.get(position);
         this.popup.loadPrograms(channel.channelId, Constants.FORMAT_DATE1.format(new Date(this.popup.playTime)));
         // Date row 6 is selected, and 100 ms later ChannelTextColorRunnable sets the focus text
         // colour on date item 1.
         this.popup.dateList.setSelection(6);
         (new Handler()).postDelayed(new ChannelTextColorRunnable(this), 100L);
         if(this.popup.focusListener != null) {
            this.popup.focusListener.changeFocus(true);
         }
      }

   }
}
