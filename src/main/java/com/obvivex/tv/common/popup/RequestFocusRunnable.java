/*
 * When run, moves focus to the popup's programme list; it holds nothing but the popup reference.
 */
package com.obvivex.tv.common.popup;

class RequestFocusRunnable implements Runnable {
   final EpgPopupWindow popup;

   RequestFocusRunnable(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void run() {
      this.popup.programList.requestFocus();
   }
}
