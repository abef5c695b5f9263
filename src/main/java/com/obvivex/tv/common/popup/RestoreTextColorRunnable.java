/*
 * When run, sets the focus text colour on item 1 of the date list, the same step
 * ChannelTextColorRunnable performs.
 */
package com.obvivex.tv.common.popup;

class RestoreTextColorRunnable implements Runnable {
   final EpgPopupWindow popup;

   RestoreTextColorRunnable(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void run() {
      this.popup.dateList.setRequestFocusTextColor(1);
   }
}
