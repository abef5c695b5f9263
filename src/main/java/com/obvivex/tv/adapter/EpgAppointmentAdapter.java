/*
 * Binds one programme per row of a channel's schedule and gives each row a status: booked,
 * bookable, now playing or ended. Bookings come from AppointmentDao as a map loaded at
 * construction and reloaded by notifyEntityMap. They are looked up by zhChannel plus start time,
 * so setZhChannel has to run before rows bind. Each row's image view is tagged with the matching
 * booking under tag_first and a status constant under tag_second. setDatas supplies the rows and
 * the currently playing show, which separates live rows from ended ones.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.database.AppointmentDao;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.tv.widget.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class EpgAppointmentAdapter extends CommonBaseAdapter<OnlineEpgPageInfo.OnlineEpgInfo>{
	private static final int timeViewId = R.id.video_details_zhibo_yuyue_item_tv_time;
	private static final int titleViewId = R.id.video_details_zhibo_yuyue_item_tv_title;
	private static final int closeViewId = R.id.video_details_zhibo_yuyue_item_tv_close;
	public static final int buttonId = R.id.video_details_zhibo_yuyue_item_image;
	/**
	 * Parses today's date joined to an item's HH:mm start, such as today's yyyyMMdd followed by
	 * 19:30, into epoch millis in the device time zone.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHH:mm");
	private Map<String, AppointmentEntity> appointmentMap;
	private String zhChannel = "";
	/**
	 * Set once in the constructor, so every start time is read as falling on the day the adapter
	 * was built.
	 */
	private String dateString = "";
	/**
	 * -1 means no row shows the pressed booking image.
	 */
	private int selectedPosition = -1;
	private CurrentChannelEpgInfo.ShowInfo showInfo;
	public static final int YI_YU_YUE = 0;//已预约
	public static final int YU_YUE = 1; //预约
	public static final int BEING_PLAYED = 2;//正在直播
	public static final int ALREADY_END = 3;//已结束 
	
	public EpgAppointmentAdapter(Context context) {
		super(context,R.layout.video_details_zhibo_yuyue_popupwindow_item);
		appointmentMap = AppointmentDao.getInstance(context).getAppointmentMap();
		dateString = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
	}

	@Override
	public void convert(CommonViewHolder helper, OnlineEpgInfo item,int position) {
		helper.setTextCustom(titleViewId, item.title);
		helper.setTextCustom(timeViewId, item.startTime);
		CustomTextView textView = (CustomTextView) helper.getView(closeViewId);
		ImageView imageView = (ImageView) helper.getView(buttonId);
		AppointmentEntity appointmentEntity = appointmentMap.get(zhChannel+item.startTime);
		// A row counts as booked only if a booking exists for that key, its start time matches,
		// and either title contains the other.
		try {
			//判断是否有预约
			if(appointmentEntity != null && appointmentEntity.getStartTime().equals(item.startTime) && (item.title.contains(appointmentEntity.getTitle()) || appointmentEntity.getTitle().contains(item.title))){
				// The close text view is hidden in this branch, so a recycled row shows no
				// status text.
				imageView.setVisibility(View.VISIBLE);
				textView.setVisibility(View.GONE);
				imageView.setImageResource(R.drawable.epg_yiyuyue_btn);
				imageView.setTag(R.id.tag_first, appointmentEntity);
				imageView.setTag(R.id.tag_second, YI_YU_YUE);
			}else{
				// Clearing tag_first keeps a recycled view from carrying a previous row's booking.
				imageView.setTag(R.id.tag_first, null);
				// A start time equal to or before now counts as started and falls through to the
				// live or ended check.
				long itemTime = timeFormat.parse(dateString+item.startTime).getTime();
				long currentTime = System.currentTimeMillis();
				//没有预约时判断节目单开始时间问是否小于当前时间
				if(itemTime>currentTime){
					//显示预约
					if(selectedPosition == position){
						// The pressed image marks the selected row among future, bookable ones.
						imageView.setImageResource(R.drawable.epg_yuyue_pressed);
					}else{
						imageView.setImageResource(R.drawable.epg_yuyue_btn);
					}
					imageView.setTag(R.id.tag_second, YU_YUE);
					imageView.setVisibility(View.VISIBLE);
					textView.setVisibility(View.GONE);
				}else{
					//正在直播或者已结束
					if(showInfo != null && (showInfo.chaneseName.contains(item.chaneseName) || item.chaneseName.contains(showInfo.chaneseName)) && showInfo.startTime.equals(item.startTime)){
						// A row is live only when showInfo's channel name and the item's contain
						// one another and the start times match exactly; every other started row
						// is ended.
						imageView.setTag(R.id.tag_second, BEING_PLAYED);
						imageView.setVisibility(View.GONE);
						textView.setText("正在直播");
						textView.setVisibility(View.VISIBLE);
					}else{
						textView.setText("已结束");
						imageView.setTag(R.id.tag_second, ALREADY_END);
						imageView.setVisibility(View.GONE);
						textView.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
			// A parse failure or a null field is only logged, and the row keeps whatever views
			// were set before the throw.
			e.printStackTrace();
		}
	}
	
	/**
	 * Only stores the key prefix; rows already drawn keep their old lookups until the next redraw.
	 */
	public void setZhChannel(String zhChannel){
		this.zhChannel = zhChannel;
	}
	
	/**
	 * showInfo is stored before the superclass call so any redraw that call triggers already sees
	 * the new playing show.
	 */
	public void setDatas(List<OnlineEpgInfo> list,CurrentChannelEpgInfo.ShowInfo showInfo) {
		this.showInfo = showInfo;
		super.setDatas(list);
	}
	
	/**
	 * Redraws so that only the new row shows the pressed image.
	 */
	public void setSelectPosition(int position){
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	public CurrentChannelEpgInfo.ShowInfo getShowInfo(){
		return showInfo;
	}
	
	/**
	 * Replaces the cached bookings with a fresh map from AppointmentDao and redraws, so booked and
	 * bookable states match the stored bookings.
	 */
	public void notifyEntityMap(Context context){
		appointmentMap.clear();
		appointmentMap = AppointmentDao.getInstance(context).getAppointmentMap();
		notifyDataSetChanged();
	}
}
