/*
 * When run, smoothly scrolls the parent category list back to its first position; it holds only
 * the popup reference.
 */
package com.obvivex.tv.common.popup;

class ScrollToTopRunnable implements Runnable {
   final EpgPopupWindow popup;

   ScrollToTopRunnable(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void run() {
      this.popup.parentChannelList.smoothScrollToPosition(0);
   }
}
