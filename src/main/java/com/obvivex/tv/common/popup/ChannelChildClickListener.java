/*
 * Handles a click on a child row of the channel category list. It looks up that row's channel name
 * in the shared ToolUtils lists and refills the popup's childChannels with that category's
 * channels. It then highlights either the previously chosen channel or the first one. Finally it
 * loads programmes for the first channel on the playTime date, or shows the empty-programme prompt
 * when the category has no channels.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.ExpandableListView;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.Date;
import java.util.List;

class ChannelChildClickListener implements ExpandableListView.OnChildClickListener {
   final EpgPopupWindow popup;

   ChannelChildClickListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      // The name list is indexed by childPosition, and the map must hold an entry for that name,
      // because addAll on a null list throws NullPointerException.
      String channelName = ToolUtils.localChannelNameList.get(childPosition);
      List<ChildChannel> channels = ToolUtils.localChildChannelMap.get(channelName);
      this.popup.childChannels.clear();
      this.popup.childChannels.addAll(channels);
      this.popup.updateChildChannels(this.popup.childChannels);
      // Returning to the group chosen last restores the remembered child index, while any other
      // group resets the highlight to row 0.
      if(this.popup.selectedGroupIndex == groupPosition) {
         this.popup.childChannelList.setSelection(this.popup.selectedChildIndex);
         this.popup.childChannelList.setRequestFocusTextColor(this.popup.selectedChildIndex);
      } else {
         this.popup.childChannelList.setRequestNormalTextColor();
         this.popup.childChannelList.setSelection(0);
         this.popup.childChannelList.setRequestFocusTextColor(0);
      }

      // 0 is View.VISIBLE, so the channel prompt appears when the first parent group has no
      // children. It is hidden again (8, View.GONE) below only for groups other than 0.
      if(this.popup.parentChannelsList.get(0).childList == null || this.popup.parentChannelsList.get(0).childList.size() == 0) {
         this.popup.channelPrompt.setVisibility(0);
      }

      // Programmes come from the date formatted from playTime, not from the selected date row.
      // With no channels, the programme list becomes INVISIBLE (4) and keeps its layout space.
      if(groupPosition == 0) {
         if(this.popup.childChannels != null && this.popup.childChannels.size() > 0) {
            this.popup.loadPrograms(((ChildChannel)this.popup.childChannels.get(0)).channelId, Constants.FORMAT_DATE1.format(new Date(this.popup.playTime)));
         } else {
            this.popup.programsPrompt.setVisibility(0);
            this.popup.programList.setVisibility(4);
         }
      } else {
         this.popup.channelPrompt.setVisibility(8);
         if(this.popup.childChannels != null && this.popup.childChannels.size() > 0) {
            this.popup.loadPrograms(((ChildChannel)this.popup.childChannels.get(0)).channelId, Constants.FORMAT_DATE1.format(new Date(this.popup.playTime)));
         } else {
            this.popup.programsPrompt.setVisibility(0);
            this.popup.programList.setVisibility(4);
         }
      }

      if(this.popup.focusListener != null) {
         this.popup.focusListener.changeFocus(true);
      }

      // Returning true marks the click as handled for ExpandableListView.
      return true;
   }
}
