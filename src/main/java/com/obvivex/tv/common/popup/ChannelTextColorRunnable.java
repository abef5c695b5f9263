/*
 * Posted with a 100 ms delay by ChannelSelectedListener, it sets the focus text colour on item 1
 * of the popup's date list.
 */
package com.obvivex.tv.common.popup;

class ChannelTextColorRunnable implements Runnable {
   final ChannelSelectedListener listener;

   ChannelTextColorRunnable(ChannelSelectedListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.popup.dateList.setRequestFocusTextColor(1);
   }
}
