/*
 * Receives a fetched child channel list, stores a copy in the shared ToolUtils.childChannelListMap
 * under its category type, then notifies an optional listener.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取子频道请求成功回调
 */
 class ChildChannelRequestCallback implements ChildChannelListListener {
	final EpgChannelPopup popup;
	private final ChildListListener listener;
	private final String type;

         ChildChannelRequestCallback( EpgChannelPopup popup, String type, ChildListListener listener ) {
            super();
            this.popup = popup;
            this.type = type;
            this.listener = listener;
         }

         public void back( List<ChildChannel> list ) {
            // A null list leaves the cache unchanged and the listener uncalled.
            if( list != null ) {
	            // First result wins: if the type is already cached the new list is dropped and the
	            // listener is not called, so a caller waiting on a second request for the same
	            // type gets no callback.
	            if( !ToolUtils.childChannelListMap.containsKey( type ) ) {
		            final ArrayList <ChildChannel> children = new ArrayList<ChildChannel>();
		            children.addAll( list );
		            ToolUtils.childChannelListMap.put( type, children );
		            if( listener != null ) {
			            listener.getChildListListener( children );
		            }
	            }
            }
         }

}
