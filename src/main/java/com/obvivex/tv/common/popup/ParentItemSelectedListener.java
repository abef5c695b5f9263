/*
 * Logs the highlighted parent category row and forwards view, position and id to
 * onParentChannelSelected. Moving the highlight therefore acts the same as clicking the group in
 * ParentGroupClickListener.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class ParentItemSelectedListener implements VerticalSmoothGridSelectCallback {
   final EpgPopupWindow popup;

   ParentItemSelectedListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      Logger2.debug("parentExpandableListview_______Selected_________position" + position);
      this.popup.onParentChannelSelected(view, position, id);
   }
}
