/*
 * On every focus change of the watched view, gained or lost, it notifies the popup's
 * focusListener, passing true regardless of hasFocus.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

class SettingsFocusListener implements View.OnFocusChangeListener {
   final EpgPopupWindow popup;

   SettingsFocusListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(this.popup.focusListener != null) {
         this.popup.focusListener.changeFocus(true);
      }

   }
}
