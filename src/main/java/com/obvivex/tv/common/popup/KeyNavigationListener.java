/*
 * Routes D-pad left (21) and right (22) presses between the popup's four lists: parent categories,
 * child channels, programmes and dates. Each branch checks which list the key came from, then
 * moves focus or opens a panel. The popup's shared indices decide which rows get selected.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.widget.ListKeyDownListener;

import java.util.List;

class KeyNavigationListener implements ListKeyDownListener {
   final EpgPopupWindow popup;

   KeyNavigationListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onKeyDown(KeyEvent event, View view) {
      if(view == this.popup.parentChannelList) {
         // Left on the parent list collapses group 5 if it is expanded and reselects that group
         // row.
         if(event.getKeyCode() == 21) {
            if(this.popup.parentChannelList.isGroupExpanded(5)) {
               this.popup.parentChannelList.collapseGroup(5);
               this.popup.parentChannelList.setSelection(5);
            }
         } else if(event.getKeyCode() == 22) {
            // Right on the parent list reads the group at selectedGroupIndex; a null group ignores
            // the key.
            ChannelClassifyInfo group = this.popup.parentChannelsList.get(this.popup.selectedGroupIndex);
            if(group == null) {
               return;
            }

            // The child list is set to selectedChildIndex with the focus colour, and
            // FocusListRunnable moves focus to it 100 ms later.
            if(group.childList == null || group.childList.size() > 0) {
               this.popup.childChannelList.setSelection(this.popup.selectedChildIndex);
               this.popup.childChannelList.setRequestFocusTextColor(this.popup.selectedChildIndex);
               // Indices below 7 also scroll the child list back to its top.
               if(this.popup.selectedChildIndex < 7) {
                  this.popup.childChannelList.smoothScrollToPosition(0);
               }

               // In the mediaplayer window the left arrow is hidden with 8, View.GONE.
               if("mediaplayer".equals(this.popup.windowType)) {
                  this.popup.arrowLeft.setVisibility(8);
               }

               (new Handler()).postDelayed(new FocusListRunnable(this), 100L);
            }
         }
      } else if(view == this.popup.childChannelList) {
         // On the child list, left opens the channel panel and right opens the programme panel.
         if(event.getKeyCode() == 21) {
            this.popup.showChannelPanel();
         } else if(event.getKeyCode() == 22) {
            this.popup.showProgramPanel();
         }
      } else if(view == this.popup.programList) {
         if(event.getKeyCode() == 21) {
            this.popup.childChannelList.requestFocus();
         } else if(event.getKeyCode() == 22) {
            // Right from the programmes selects date row 6 before focusing the date list.
            this.popup.dateList.setSelection(6);
            this.popup.dateList.requestFocus();
         }
      } else if(view == this.popup.dateList) {
         if(event.getKeyCode() == 21) {
            // Left from the dates returns to the programmes only when the cache holds a non-empty
            // list for pendingChannelId and selectedDateParam. Otherwise focus goes to the child
            // list.
            List programs = (List)this.popup.programCache.get("" + this.popup.pendingChannelId + this.popup.selectedDateParam);
            if(programs != null && programs.size() != 0) {
               this.popup.programList.requestFocus();
            } else {
               this.popup.childChannelList.requestFocus();
            }
         } else if(event.getKeyCode() == 22) {
            ;
         }
      }

   }
}
