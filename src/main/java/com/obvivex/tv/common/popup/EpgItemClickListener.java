/*
 * Decides what a click on a programme row does. The programme is read from the popup's cache for
 * the selected channel and date row, and its fields are copied into a VideoBaseInfo. On another
 * day the details screen opens. On today's date, the programme airing now opens the channel
 * chooser when it has a videoId, otherwise live playback switches to the channel. An earlier
 * programme opens details, and a later one opens the appointment screen. Unless a branch returns
 * early, today's clicks then dismiss the popup and store parent_index.
 */
package com.obvivex.tv.common.popup;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.activity.AppointmentOnliveActivity;
import com.obvivex.tv.activity.ChannelChooseActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Constants;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.database.ChannelHelper;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.EpgDate;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.Date;
import java.util.List;

class EpgItemClickListener implements AdapterView.OnItemClickListener {
   final EpgPopupWindow popup;

   EpgItemClickListener(EpgPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Rows without an ItemViewHolder tag are ignored.
      ItemViewHolder holder = (ItemViewHolder)view.getTag();
      if(holder != null) {
         // The appointment held in the play button's tag is used only as an extra for the
         // appointment screen.
         AppointmentEntity appointment = (AppointmentEntity)holder.playBtn.getTag();
         // today is the playTime date in FORMAT_DATE1, compared below with the dateParam of the
         // date row at lastPosition.
         String today = Constants.FORMAT_DATE1.format(new Date(this.popup.playTime));
         if(this.popup.dateItems != null) {
            int dateCompare = StringUtils2.compareDate(today, ((EpgDate)this.popup.dateItems.get(this.popup.lastPosition)).dateParam);
            if(this.popup.childChannels != null) {
               ChildChannel channel = (ChildChannel)this.popup.childChannels.get(this.popup.selectedChildIndex);
               if(channel != null) {
                  // The key is channel id plus dateParam, as EpgInfoCallback writes it. If that
                  // date was never loaded the lookup is null and the click does nothing.
                  List programs = (List)this.popup.programCache.get("" + channel.channelId + ((EpgDate)this.popup.dateItems.get(this.popup.lastPosition)).dateParam);
                  if(programs != null) {
                     // position indexes the cached list directly, so the row order must match the
                     // cached programmes.
                     ShowInfo show = (ShowInfo)programs.get(position);
                     // Display fields and videoId are copied, with videoId also used as id, so the
                     // details, chooser and appointment screens share one VideoBaseInfo.
                     VideoBaseInfo baseInfo = new VideoBaseInfo();
                     baseInfo.bpic = show.bpic;
                     baseInfo.classId = show.classId;
                     baseInfo.desc = show.desc;
                     baseInfo.imageLink = show.imageLink;
                     baseInfo.lpic = show.lpic;
                     baseInfo.mpic = show.mpic;
                     baseInfo.title = show.title;
                     baseInfo.videoId = show.videoId;
                     baseInfo.id = show.videoId;
                     Intent otherDayIntent;
                     // Any compareDate result other than 1 or -1 counts as today and runs the
                     // live-schedule branches.
                     if(dateCompare != 1 && dateCompare != -1) {
                        // currentPosition is the programme airing at playTime. With 4, for
                        // example, row 4 is live, rows 0 to 3 are past and rows from 5 on are
                        // future.
                        int currentPosition = ToolUtils.getCurrentPlayEPGPosition(programs, this.popup.playTime);
                        if(currentPosition == position) {
                           ChildChannel currentChild = (ChildChannel)this.popup.childChannels.get(this.popup.selectedChildIndex);
                           // A live programme with a videoId opens ChannelChooseActivity with the
                           // programme, channel, base info, window type, current child and the
                           // whole child list.
                           if(show.videoId != null && !"".equals(show.videoId)) {
                              Intent chooseIntent = new Intent(this.popup.activity, ChannelChooseActivity.class);
                              chooseIntent.putExtra("intent_to_select", show);
                              chooseIntent.putExtra("intent_to_channel", channel);
                              chooseIntent.putExtra("video_base_info", baseInfo);
                              chooseIntent.putExtra("intentSource", this.popup.windowType);
                              chooseIntent.putExtra("epg_drama", "epgDrama");
                              chooseIntent.putExtra("intent_child", currentChild);
                              chooseIntent.putExtra("intent_childlist", this.popup.childChannels);
                              // When the activity was opened with isRemote, the chooser starts
                              // with that flag and the current activity finishes. Otherwise it
                              // starts for result with request code 1.
                              boolean isRemote = this.popup.activity.getIntent().getBooleanExtra("isRemote", false);
                              if(!isRemote) {
                                 this.popup.activity.startActivityForResult(chooseIntent, 1);
                              } else {
                                 chooseIntent.putExtra("isRemote", isRemote);
                                 this.popup.activity.startActivity(chooseIntent);
                                 this.popup.activity.finish();
                              }
                           } else {
                              // Without a videoId the live channel is played. targetIndex starts
                              // at 0 and becomes the channel's index in the list handed to the
                              // player.
                              int targetIndex = 0;
                              if(this.popup.selectedGroupIndex == 0 || this.popup.selectedGroupIndex == 1) {
                                 if(this.popup.parentChannelsList == null) {
                                    return;
                                 }

                                 // Groups 0 and 1 are resolved to the regular group that holds the channel
                                 search:
                                 for(int groupIndex = 2; groupIndex < this.popup.parentChannelsList.size(); ++groupIndex) {
                                    // This search reads childList from parentChannelsList rather
                                    // than ToolUtils, and a group with a null childList ends the
                                    // click.
                                    List children = this.popup.parentChannelsList.get(groupIndex).childList;
                                    if(children == null) {
                                       return;
                                    }

                                    for(int childIndex = 0; childIndex < children.size(); ++childIndex) {
                                       if(currentChild.channelId.equals(((ChildChannel)children.get(childIndex)).channelId)) {
                                          this.popup.childChannels.clear();
                                          this.popup.childChannels.addAll(this.popup.parentChannelsList.get(groupIndex).childList);
                                          this.popup.selectedGroupIndex = groupIndex;
                                          targetIndex = childIndex;
                                          break search;
                                       }
                                    }
                                 }
                              } else {
                                 // For regular groups the selected index already lines up with
                                 // childChannels.
                                 targetIndex = this.popup.selectedChildIndex;
                              }

                              // channelListener handles playback when set; otherwise the player
                              // activity starts with currentChild.
                              if(this.popup.channelListener != null) {
                                 this.popup.channelListener.loadOnlivePlayInfo(true, channel, this.popup.childChannels, targetIndex);
                              } else {
                                 PlayerHelper.startOnLiveVideoPlayer(this.popup.activity, currentChild, true, false, this.popup.childChannels, targetIndex);
                              }

                              // Sort data and last_channel are written as in
                              // ChannelItemClickListener, in the form id|name|first m3u8|group.
                              ChannelHelper.UpdateSort(this.popup.activity, channel, "" + this.popup.selectedGroupIndex);
                              if(!channel.m3u8List.isEmpty()) {
                                 ToolUtils.setSharedPreferences(this.popup.activity, "last_channel", channel.channelId + "|" + channel.zh_name + "|" + channel.m3u8List.get(0) + "|" + this.popup.selectedGroupIndex);
                              }

                              this.popup.dismiss();
                           }
                        } else if(position < currentPosition) {
                           Intent detailsIntent = new Intent(this.popup.activity, VideoDetailsActivity.class);
                           // Past programmes without a videoId do nothing. With one, they open
                           // details for result with request code 2.
                           if(show.videoId == null || "".equals(show.videoId)) {
                              return;
                           }

                           detailsIntent.putExtra("video_base_info", baseInfo);
                           // The epg_drama extra is added only when the popup's windowType is
                           // mediaplayer.
                           if("mediaplayer".equals(this.popup.windowType)) {
                              detailsIntent.putExtra("epg_drama", "epgDrama");
                           }

                           this.popup.activity.startActivityForResult(detailsIntent, 2);
                        } else if(position > currentPosition) {
                           // Future programmes open the appointment screen and return at once, so
                           // the popup stays open and parent_index is not written.
                           Intent appointmentIntent = new Intent(this.popup.activity, AppointmentOnliveActivity.class);
                           appointmentIntent.putExtra("video_base_info", baseInfo);
                           appointmentIntent.putExtra("epg_showinfo", show);
                           appointmentIntent.putExtra("epg_childchannel", channel);
                           // The channel type extra is the group index minus one, e.g. group 3 is
                           // sent as 2.
                           appointmentIntent.putExtra("epg_channeltype", String.valueOf(this.popup.selectedGroupIndex - 1));
                           appointmentIntent.putExtra("flag", "OnLiveEPGWindow");
                           appointmentIntent.putExtra("appointment_flag", appointment);
                           this.popup.activity.startActivity(appointmentIntent);
                           return;
                        }

                        // A showing popup of type mediaplayer is dismissed at once; otherwise
                        // DismissRunnable closes it 2500 ms later.
                        if(this.popup.isShowing() && "mediaplayer".equals(this.popup.windowType)) {
                           this.popup.dismiss();
                        } else {
                           Handler handler = new Handler();
                           DismissRunnable dismissTask = new DismissRunnable(this);
                           handler.postDelayed(dismissTask, 2500L);
                        }

                        // parent_index stores the group index, which the live branch may have
                        // changed.
                        ToolUtils.setSharedPreferences(this.popup.activity, "parent_index", String.valueOf(this.popup.selectedGroupIndex));
                     } else {
                        // Other days open the details screen with request code 2, but only when
                        // the programme has a videoId.
                        otherDayIntent = new Intent(this.popup.activity, VideoDetailsActivity.class);
                        if(show.videoId != null && !"".equals(show.videoId)) {
                           otherDayIntent.putExtra("video_base_info", baseInfo);
                           if("mediaplayer".equals(this.popup.windowType)) {
                              otherDayIntent.putExtra("epg_drama", "epgDrama");
                           }

                           this.popup.activity.startActivityForResult(otherDayIntent, 2);
                        }

                     }
                  }
               }
            }
         }
      }
   }
}
