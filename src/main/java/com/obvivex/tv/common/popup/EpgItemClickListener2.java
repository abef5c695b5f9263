/*
 * Handles a click on a program row by opening AppointmentOnliveActivity, either for an appointment
 * that has ended or for the program's details and booking. The channel is resolved through
 * findChildChannel, which also records the selectedParentIndex sent in the intent. A channel
 * missing from the cached child lists only shows a toast. The program's state and appointment
 * entity are read from tags on the row's image view.
 */
package com.obvivex.tv.common.popup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.AppointmentOnliveActivity;
import com.obvivex.tv.adapter.CommonViewHolder;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;

/**
 * 节目单选项点击事件
 */
 class EpgItemClickListener2 implements AdapterView.OnItemClickListener {
	final EpgChannelPopup popup;

	 EpgItemClickListener2( EpgChannelPopup popup ) {
		super();
		this.popup = popup;
	}

	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		// findChildChannel must run first: besides returning the channel, it sets
		// selectedParentIndex, which the details intent sends below.
		final ChildChannel ch = this.popup.findChildChannel( this.popup.channelGroups.get( this.popup.selectedIndex ).englishName );
        if( ch == null ) {
            ToastUtil.toastShort( this.popup.activity, "抱歉！暂无该频道信息！请更换其他频道！" );
        } else {
            // The row view's tag must be a CommonViewHolder; the state number sits under
            // tag_second on its image.
            final ImageView image = (ImageView) ( (CommonViewHolder) view.getTag() ).getView( R.id.video_details_zhibo_yuyue_item_image );
            // 未设置状态时默认为3
            int yuyue = 3;
            if( image.getTag( R.id.tag_second ) != null ) {
                yuyue = (Integer) image.getTag( R.id.tag_second );
            }
            // States 2 and 3 take the ended path, which sends the adapter's own show info rather
            // than the clicked row's program.
            if( yuyue == 2 || yuyue == 3 ) {
                final Intent intent = new Intent( this.popup.activity, AppointmentOnliveActivity.class );
                intent.putExtra( "video_base_info", this.popup.videoBaseInfo );
                intent.putExtra( "epg_showinfo", this.popup.epgAdapter.getShowInfo() );
                intent.putExtra( "flag", "appointment_end" );
                this.popup.activity.startActivity( intent );
                // 预约节目
            } else {
                final AppointmentEntity appEntity = (AppointmentEntity) image.getTag( R.id.tag_first );
                // Positions at or beyond the adapter's count open nothing.
                if( position < this.popup.epgAdapter.getCount() ) {
                    // 获取在线预约节目对象
                    final OnlineEpgInfo onlineEpg = (OnlineEpgInfo) this.popup.epgAdapter.getItem( position );
                    final Intent intent = new Intent( this.popup.activity, AppointmentOnliveActivity.class );
                    intent.putExtra( "video_base_info", this.popup.videoBaseInfo );
                    intent.putExtra( "epg_showinfo", this.popup.toShowInfo( onlineEpg ) );
                    intent.putExtra( "epg_childchannel", ch );
                    // selectedParentIndex goes out as a string, e.g. "3", or "-1" if no channel
                    // was ever found.
                    intent.putExtra( "epg_channeltype", String.valueOf( this.popup.selectedParentIndex ) );
                    intent.putExtra( "flag", "appointment_details" );
                    // The appointment extra is added only when the image carries an entity under
                    // tag_first.
                    if( appEntity != null )
                        intent.putExtra( "appointment_flag", appEntity );
                    this.popup.activity.startActivity( intent );
                }
            }
        }
	}

}
