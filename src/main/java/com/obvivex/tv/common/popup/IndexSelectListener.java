/*
 * Tracks the highlighted programme row. It notifies focusListener and stores the row in
 * pendingPosition, which the appointment callbacks reselect after reloading the programme list.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class IndexSelectListener implements VerticalSmoothGridSelectCallback {
   final EpgPopupWindow popup;

   IndexSelectListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      if(this.popup.focusListener != null) {
         this.popup.focusListener.changeFocus(true);
      }

      this.popup.pendingPosition = position;
   }
}
