/*
 * Logs a click on a parent category group and passes it to onParentChannelSelected, the same
 * handler used when a row is highlighted. Returning false lets ExpandableListView still expand or
 * collapse the group.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.ExpandableListView;

import com.obvivex.tv.common.utils.Logger2;

class ParentGroupClickListener implements ExpandableListView.OnGroupClickListener {
   final EpgPopupWindow popup;

   ParentGroupClickListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
      Logger2.debug("parentExpandableListview________Click________position" + groupPosition);
      this.popup.onParentChannelSelected(view, groupPosition, id);
      return false;
   }
}
