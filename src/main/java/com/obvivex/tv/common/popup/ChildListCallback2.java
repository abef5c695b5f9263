/*
 * Handles a category's child channels once ChannelMessageHandler2 has requested them: it finds the
 * channel the user picked, marks the popup as loading so no more load messages go out, and starts
 * playback.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.common.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 子频道请求成功回调
 */
class ChildListCallback2 implements ChildListListener {
	final ChannelMessageHandler2 handler;
	private final String type;

         ChildListCallback2( ChannelMessageHandler2 handler, String type ) {
            super();
            this.handler = handler;
            this.type = type;
         }

         public void getChildListListener( ArrayList<ChildChannel> childList ) {
           if( childList != null && !this.handler.popup.loadPending ) {
	        final List <ChannelClassifyInfo> list = ToolUtils.channelClassifyList;
	        int pos = 0;
	        // There is no break, so the last category whose type matches wins; if none matches,
	        // pos stays 0.
	        for (int i = 0; i < list.size(); i++) {
	          if( type.equals( list.get( i ).type ) ) { pos = i; }
	        }
	        for (int j = 0; j < childList.size(); j++) {
	          final ChildChannel channel = childList.get( j );
	          if( this.handler.popup.selectedGroup.englishName.equals( channel.en_name ) ) {
	            final ChildChannel selected = childList.get( j );
	            // Set before startPlayer so a later selectChannel returns early instead of sending
	            // another load message.
	            this.handler.popup.loadPending = true;
	            // pos + 1 mirrors selectChannel's i + 1; for a type at index 2 the stored
	            // parent_index is "3".
	            this.handler.popup.startPlayer( pos + 1, j, selected, childList );
	            return;
	          }
	        }
          }
         }

}
