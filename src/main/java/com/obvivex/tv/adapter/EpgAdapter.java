/*
 * Binds one channel's program guide entries for a single day to list rows, choosing each row's
 * colour, time text and icon. It does this by comparing the adapter's day with the current date,
 * and the row's position with the position of the program airing now. setItem loads the shows,
 * reads all stored appointments and recomputes the airing position; getView then reads that shared
 * state for each row it binds. On the current day the airing row is green with a live icon. Later
 * rows get a booking icon that turns into a booked icon when an appointment matches, and earlier
 * rows show a replay icon only when the show has a video id.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.database.AppointmentDao;
import com.obvivex.tv.entities.AppointmentEntity;
import com.obvivex.tv.entities.CurrentChannelEpgInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @categroy EPG节目单数据
 * 
 */
public class EpgAdapter extends ArrayAdapter<CurrentChannelEpgInfo.ShowInfo> {
	// 布局
	private static final int channelProgramsLayout = R.layout.channel_programs_item;
	/**
	 * Shows backing the list; getCount and getItem read this list instead of ArrayAdapter's own
	 * storage, so only setItem changes what is displayed.
	 */
	private List<CurrentChannelEpgInfo.ShowInfo> items = null;
	private LayoutInflater inflater = null;
	private Context context = null;
	/**
	 * Position of the airing row, written by getView when it binds that row; it stays 0 until
	 * then, and getCurEpgItem returns it.
	 */
	private int currentEpgIndex = 0;
	/**
	 * 当前正在播放的节目单位置
	 */
	private int currentPlayIndex = 0;
	/**
	 * Date handed to setItem and compared with dateText in getView to decide whether this guide is
	 * for the current day.
	 */
	private String currentDate;
	/**
	 * Instant the guide's day is taken from; setItem also passes it to the airing-position lookup.
	 */
	private long timeMillis;
	private SimpleDateFormat dateFormat;
	private List<AppointmentEntity> appointments = null;// 从数据库中读取预约信息
	/**
	 * Channel of the shown guide; an appointment marks a row booked only when both its start time
	 * and this id match.
	 */
	private String channelId;

	public EpgAdapter(Context context, long timeMillis) {
		super(context, channelProgramsLayout);
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		this.context = context;
		this.timeMillis = timeMillis;
		// dateText is the yyyy-MM-dd day of timeMillis and is fixed for the adapter's lifetime.
		this.dateText = dateFormat.format(new Date(timeMillis));
		this.items = new ArrayList<CurrentChannelEpgInfo.ShowInfo>();
		this.appointments = new ArrayList<AppointmentEntity>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public int getCurEpgItem() {
		return currentEpgIndex;
	}

	@Override
	public CurrentChannelEpgInfo.ShowInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger2.debug("EPGAdapter", "EPGAdapter getview()");
		CurrentChannelEpgInfo.ShowInfo showInfo = items.get(position);
		ItemViewHolder holder = null;
		// Inflate and cache the three child views on first use; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(channelProgramsLayout, null);
			holder.text = (CustomTextView) convertView
					.findViewById(R.id.channel_programs_item_title);
			holder.time = (CustomTextView) convertView
					.findViewById(R.id.channel_programs_item_time);
			holder.playBtn = (ImageView) convertView
					.findViewById(R.id.channel_programs_item_image);
			holder.playBtn.setTag(null);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// A result of 1 or -1 means the two dates differ, and both branches render the same way:
		// grey title, start time, and a replay icon only for a non-null, non-empty video id. Any
		// other result is handled as the current day.
		int result = StringUtils2.compareDate(dateText, currentDate);
		if (result == 1) {
			holder.text.setTextColor(context.getResources().getColor(
					R.color.font_white_gray));
			holder.text.setText(showInfo.title);
			holder.time.setText(showInfo.startTime);
			if (!"".equals(showInfo.videoId) && showInfo.videoId != null) {
				holder.playBtn.setImageResource(R.drawable.epg_daram_btn);
				holder.playBtn.setVisibility(View.VISIBLE);
			} else {
				holder.playBtn.setVisibility(View.INVISIBLE);
			}
		} else if (result == -1) {
			holder.text.setTextColor(context.getResources().getColor(
					R.color.font_white_gray));
			holder.text.setText(showInfo.title);
			holder.time.setText(showInfo.startTime);
			// 可点播
			if (!"".equals(showInfo.videoId) && showInfo.videoId != null) {
				holder.playBtn.setImageResource(R.drawable.epg_daram_btn);
				holder.playBtn.setVisibility(View.VISIBLE);
			} else {
				holder.playBtn.setVisibility(View.INVISIBLE);
			}
		} else {
			// 说明是当天的节目单
			if (currentPlayIndex == position) {
				Logger2.debug("EPGAdapter", "今日正在直播的节目");
				// 正在直播的节目
				holder.text.setTextColor(context.getResources().getColor(
						R.color.font_green));
				holder.text.setText(showInfo.title);
				holder.time.setText(showInfo.startTime);
				holder.playBtn.setImageResource(R.drawable.epg_online_btn);
				holder.playBtn.setVisibility(View.VISIBLE);
				// Recorded here because the airing row's position is only taken up once that row
				// is bound.
				currentEpgIndex = position;
			} else if (position >= currentPlayIndex) {
				// 今天可以预约的节目
				Logger2.debug("EPGAdapter", "今日可以预约的节目");
				holder.playBtn.setImageResource(R.drawable.epg_yuyue_btn);
				AppointmentEntity entity = null;
				// Scans every stored appointment; a match needs an equal start time and channel
				// id, and the matching entity is put on the button tag so the row carries the
				// booking it shows.
				for (int i = 0; i < appointments.size(); i++) {
					entity = appointments.get(i);
					if (showInfo.startTime.equals(entity.getStartTime())
							&& (channelId.equals(entity.getChannelId()))) {
						holder.playBtn.setImageResource(R.drawable.epg_yiyuyue_btn);
						holder.playBtn.setTag(entity);
						Logger2.debug("EPGAdapter", "已预约");
						break;
					}
					holder.playBtn.setTag(null);
				}
				holder.text.setTextColor(context.getResources().getColor(
						R.color.font_white_gray));
				holder.text.setText(showInfo.title);
				holder.playBtn.setVisibility(View.VISIBLE);
				if ("".equals(showInfo.startTime) || showInfo.startTime == null
						|| "".equals(showInfo.endTime)
						|| showInfo.endTime == null) {
					holder.time.setText(showInfo.startTime);
				} else {
					holder.time.setText(showInfo.startTime);
				}
			} else {
				Logger2.debug("EPGAdapter", "今日可以点播的节目");
				// 可点播的节目
				holder.playBtn.setVisibility(View.INVISIBLE);
				holder.text.setTextColor(context.getResources().getColor(
						R.color.font_white_gray));
				if ("".equals(showInfo.startTime) || showInfo.startTime == null
						|| "".equals(showInfo.endTime)
						|| showInfo.endTime == null) {
					holder.time.setText(showInfo.startTime);
				} else {
					holder.time.setText(showInfo.startTime);
				}
				if (!"".equals(showInfo.videoId) && showInfo.videoId != null) {
					holder.playBtn.setImageResource(R.drawable.epg_daram_btn);
					holder.playBtn.setVisibility(View.VISIBLE);

				}
				holder.text.setText(showInfo.title);
			}
		}
		return convertView;
	}

	private String dateText;

	/**
	 * Replaces the shown list with the entries of list (null leaves it empty) and reloads all
	 * appointments from the database on every call. It then recomputes the airing position from
	 * the new shows and timeMillis.
	 */
	public void setItem(List<CurrentChannelEpgInfo.ShowInfo> list,
			String currentDate, String channelId) {
		this.appointments = AppointmentDao.getInstance(context)
				.getAppointmentList();
		this.currentDate = currentDate;
		this.channelId = channelId;
		this.items.clear();
		if (list != null) {
			this.items.addAll(list);
		}
		notifyDataSetChanged();
		currentPlayIndex = ToolUtils.getCurrentPlayEPGPosition(items,
				timeMillis);
	}

}
