/*
 * Posted 100 ms after a right key press on the parent list, it moves focus to the child channel
 * list.
 */
package com.obvivex.tv.common.popup;

class FocusListRunnable implements Runnable {
   final KeyNavigationListener listener;

   FocusListRunnable(KeyNavigationListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.popup.childChannelList.requestFocus();
   }
}
