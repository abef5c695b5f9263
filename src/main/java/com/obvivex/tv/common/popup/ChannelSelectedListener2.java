/*
 * When a channel row gains selection, records it as the popup's current index, scrolls and
 * highlights it, and fills the program list from that channel's cached schedule.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.CurrentChannelEpg;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;

import java.util.List;

/**
 * 频道列表选中事件
 */
 class ChannelSelectedListener2 implements AdapterView.OnItemSelectedListener {
	final EpgChannelPopup popup;

         ChannelSelectedListener2( EpgChannelPopup popup ) {
            super();
            this.popup = popup;
         }

         public void onItemSelected( AdapterView<?> parent, View view, int position, long id ) {
            // get throws if position is outside channelGroups, so the list's rows must match
            // channelGroups one to one.
            final CurrentChannelEpg group = this.popup.channelGroups.get( position );
	        this.popup.selectedIndex = position;
	        // Rows in the last two positions are not scrolled: with 10 rows, positions 0 to 7
	        // scroll to 14 pixels from the top, 8 and 9 stay put.
	        if( position < this.popup.channelListView.getCount() - 2 ) {
	            this.popup.channelListView.smoothScrollToPositionFromTop( position, 14 );
	        }
	        // After highlighting, the schedule is looked up in epgCache by English channel name; a
	        // channel with no entry passes null to showEpgList.
	        this.popup.channelAdapter.setSelectPosition( position );
	        // 获取缓存中指定频道的节目单列表
	        final List <ShowInfo> showList = this.popup.epgCache.get( group.englishName );
	        // 展示频道节目单
	        this.popup.showEpgList( position, showList );
         }

	public void onNothingSelected( AdapterView<?> parent ) {

	}

}
