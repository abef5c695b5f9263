/*
 * On every focus change of the watched view, gained or lost, it notifies the popup's
 * focusListener, always passing true.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

class ListFocusListener implements View.OnFocusChangeListener {
   final EpgPopupWindow popup;

   ListFocusListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(this.popup.focusListener != null) {
         this.popup.focusListener.changeFocus(true);
      }

   }
}
