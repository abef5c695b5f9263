/*
 * Switches playback to the channel clicked in the child channel list, and ignores a click on the
 * channel already playing. For groups 0 and 1 it relocates the channel into its regular category,
 * so the player gets that category's list and index. It then writes sort data and preferences,
 * starts playback directly or through epgCallback, and dismisses the popup.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelClassifyInfo;

import java.util.List;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
   final EpgPopupWindow popup;

   ChannelItemClickListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Every piece of popup state used below must be present, otherwise the click is ignored.
      if(this.popup.childChannels != null && this.popup.childChannels.size() > 0 && this.popup.currentChannelId != null && this.popup.parentChannelsList != null && this.popup.parentChannelsList.size() > 0) {
         ChildChannel channel = (ChildChannel)this.popup.childChannels.get(position);
         if(channel != null) {
            // The channel id is built into a String so it can be compared with currentChannelId
            // using equals.
            String channelId = (new StringBuffer()).append(channel.channelId).toString();
            if(!this.popup.currentChannelId.equals(channelId)) {
               if(this.popup.selectedGroupIndex == 0 || this.popup.selectedGroupIndex == 1) {
                  // Groups 0 and 1 are resolved to the regular group that holds the channel
                  search:
                  for(int groupIndex = 2; groupIndex < this.popup.parentChannelsList.size(); ++groupIndex) {
                     // Group indices are one ahead of channelClassifyList, so group 2 reads
                     // classify entry 1. A missing classify entry or child list ends the whole
                     // click without playing.
                     ChannelClassifyInfo classify = ToolUtils.channelClassifyList.get(groupIndex - 1);
                     if(classify == null) {
                        return;
                     }

                     String type = classify.type;
                     List children = ToolUtils.childChannelListMap.get(type);
                     if(children == null) {
                        return;
                     }

                     for(int childIndex = 0; childIndex < children.size(); ++childIndex) {
                        if(channel.channelId.equals(((ChildChannel)children.get(childIndex)).channelId)) {
                           this.popup.childChannels.clear();
                           this.popup.childChannels.addAll(children);
                           this.popup.selectedGroupIndex = groupIndex;
                           // position becomes the index inside the found category so it matches
                           // the refilled childChannels. If no group holds the channel, the list
                           // and position stay as clicked.
                           position = childIndex;
                           break search;
                        }
                     }
                  }
               }

               // The final group index is handed to UpdateSort as a string.
               ChannelHelper.UpdateSort(this.popup.activity, channel, "" + this.popup.selectedGroupIndex);
               if(!channel.m3u8List.isEmpty()) {
                  // last_channel is written as id|name|first m3u8|group, e.g. channel 12 in group
                  // 3 gives 12|<name>|<first m3u8>|3. It is skipped when m3u8List is empty.
                  ToolUtils.setSharedPreferences(this.popup.activity, "last_channel", channel.channelId + "|" + channel.zh_name + "|" + channel.m3u8List.get(0) + "|" + this.popup.selectedGroupIndex);
               }

               // Without an epgCallback the player activity starts directly; otherwise the host
               // receives the same channel, list and position.
               if(this.popup.epgCallback == null) {
                  PlayerHelper.startOnLiveVideoPlayer(this.popup.activity, channel, true, false, this.popup.childChannels, position);
               } else {
                  this.popup.epgCallback.loadOnlivePlayInfo(channel, this.popup.childChannels, true, position);
               }

               // parent_index stores the final group index, which for groups 0 and 1 is the
               // category found by the search.
               ToolUtils.setSharedPreferences(this.popup.activity, "parent_index", String.valueOf(this.popup.selectedGroupIndex));
               this.popup.dismiss();
            }
         }
      }

   }
}
