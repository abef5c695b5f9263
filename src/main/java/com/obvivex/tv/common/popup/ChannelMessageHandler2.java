/*
 * Handler on the looper of the thread that built the popup; for a load message it fetches the
 * child channel list of the given type and passes a ChildListCallback2 that can start playback
 * once the list arrives.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;

/**
 * 获取频道信息
 */
class ChannelMessageHandler2 extends Handler {
	final EpgChannelPopup popup;

         ChannelMessageHandler2( EpgChannelPopup popup ) {
            super();
            this.popup = popup;
         }

         public void handleMessage( final Message msg ) {
            // Only LOAD_CHANNEL_MSG is handled; it must carry the type String in obj.
            super.handleMessage( msg );
	        switch( msg.what ) {
		        // 加载子频道列表
		        case EpgChannelPopup.LOAD_CHANNEL_MSG:
	            final String type = (String) msg.obj;
	            // The type also goes to the callback, so it can find the category's index when the
	            // list comes back.
	            this.popup.getChannelListByType( type, new ChildListCallback2( this, type ) );
			        break;
			        default:
			        break;
	        }
        }
}
