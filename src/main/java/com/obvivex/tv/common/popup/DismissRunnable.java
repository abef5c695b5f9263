/*
 * Closes the popup when run. EpgItemClickListener posts it to fire 2500 ms after a click.
 */
package com.obvivex.tv.common.popup;

class DismissRunnable implements Runnable {
   final EpgItemClickListener listener;

   DismissRunnable(EpgItemClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      this.listener.popup.dismiss();
   }
}
