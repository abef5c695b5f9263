/*
 * Shows one row per channel with its name, a time string and up to four programme lines from that
 * channel's EPG list. The rows live in the adapter's own list rather than in ArrayAdapter's
 * storage. setItem replaces that list and setSelectPosition marks one row, and both redraw through
 * notifyDataSetChanged. getView reuses row views through ChannelEpgViewHolder and colors the
 * selected channel's name green. It shows every programme when there are four or fewer, otherwise
 * up to four starting at the entry flagged as now playing.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.entities.CurrentChannelEpg;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ChannelEpgAdapter extends ArrayAdapter<CurrentChannelEpg>{
	/**
	 * Backing data for getCount, getItem and getView, which override ArrayAdapter's own storage;
	 * only setItem changes its contents.
	 */
	private List<CurrentChannelEpg> items = null;
	private LayoutInflater inflater = null;
	/**
	 * Stays null unless the context is a VideoDetailsActivity; getView reads the name colors
	 * through it, so the adapter expects to be built from that activity.
	 */
	private VideoDetailsActivity activity = null;
	/**
	 * Index of the highlighted row; starting at 0 makes the first channel green until
	 * setSelectPosition is called.
	 */
	private int selectedPosition = 0;
	private static final int ITEM_LAYOUT = R.layout.video_details_zhibo_popupwindow_item;
	public ChannelEpgAdapter(Context context) {
		super(context,ITEM_LAYOUT);
		if(context instanceof VideoDetailsActivity){
			activity = (VideoDetailsActivity) context;
		}
		items = new ArrayList<CurrentChannelEpg>();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public CurrentChannelEpg getItem(int position) {
		return items.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are just positions, so the same id can name a different channel after setItem
		// replaces the list.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelEpgViewHolder holder;
		CurrentChannelEpg currentChannelEpg = items.get(position);
		// A new view is inflated and its six text views are looked up once, then cached in the
		// tag; a recycled view reuses that holder.
		if (convertView == null) {
			holder = new ChannelEpgViewHolder(this);
			convertView = inflater.inflate(ITEM_LAYOUT,null);
			holder.stationName = (CustomTextView) convertView.findViewById(R.id.video_details_zhibo_item_tv_station_name);
			holder.time = (CustomTextView) convertView.findViewById(R.id.video_details_zhibo_item_time);
			holder.text1 = (CustomTextView) convertView.findViewById(R.id.video_details_zhibo_popupwindow_item_text1);
			holder.text2 = (CustomTextView) convertView.findViewById(R.id.video_details_zhibo_popupwindow_item_text2);
			holder.text3 = (CustomTextView) convertView.findViewById(R.id.video_details_zhibo_popupwindow_item_text3);
			holder.text4 = (CustomTextView) convertView.findViewById(R.id.video_details_zhibo_popupwindow_item_text4);
			convertView.setTag(holder);
		}else{
			holder = (ChannelEpgViewHolder) convertView.getTag();
		}
		holder.stationName.setText(currentChannelEpg.chaneseName);
		// Only the row at selectedPosition gets the green name; every other row is reset to
		// white-gray so a recycled view does not keep the highlight.
		if(selectedPosition == position){
			holder.stationName.setTextColor(activity.getResources().getColor(R.color.font_green));
		}else{
			holder.stationName.setTextColor(activity.getResources().getColor(R.color.font_white_gray));
		}
		holder.time.setText(currentChannelEpg.intervalTime);
		// a recycled row may still have rows hidden from a shorter list
		holder.text2.setVisibility(View.VISIBLE);
		holder.text3.setVisibility(View.VISIBLE);
		holder.text4.setVisibility(View.VISIBLE);
		// An empty list clears text1 and hides the other rows, so no text from whichever item
		// last used this recycled view is left showing.
		int size = currentChannelEpg.epgList.size();
		if(size == 0){
			holder.text1.setText("");
			holder.text2.setVisibility(View.GONE);
			holder.text3.setVisibility(View.GONE);
			holder.text4.setVisibility(View.GONE);
		}else if(size == 1){
			// Each programme line is its start time, four spaces, then its title.
			holder.text1.setText(currentChannelEpg.epgList.get(0).startTime +"    "+currentChannelEpg.epgList.get(0).title);
			holder.text2.setVisibility(View.GONE);
			holder.text3.setVisibility(View.GONE);
			holder.text4.setVisibility(View.GONE);
		}else if(size == 2){
			holder.text1.setText(currentChannelEpg.epgList.get(0).startTime +"    "+currentChannelEpg.epgList.get(0).title);
			holder.text2.setText(currentChannelEpg.epgList.get(1).startTime +"    "+currentChannelEpg.epgList.get(1).title);
			holder.text3.setVisibility(View.GONE);
			holder.text4.setVisibility(View.GONE);
		}else if(size == 3){
			holder.text1.setText(currentChannelEpg.epgList.get(0).startTime +"    "+currentChannelEpg.epgList.get(0).title);
			holder.text2.setText(currentChannelEpg.epgList.get(1).startTime +"    "+currentChannelEpg.epgList.get(1).title);
			holder.text3.setText(currentChannelEpg.epgList.get(2).startTime +"    "+currentChannelEpg.epgList.get(2).title);
			holder.text4.setVisibility(View.GONE);
		}else if(size == 4){
			holder.text1.setText(currentChannelEpg.epgList.get(0).startTime +"    "+currentChannelEpg.epgList.get(0).title);
			holder.text2.setText(currentChannelEpg.epgList.get(1).startTime +"    "+currentChannelEpg.epgList.get(1).title);
			holder.text3.setText(currentChannelEpg.epgList.get(2).startTime +"    "+currentChannelEpg.epgList.get(2).title);
			holder.text4.setText(currentChannelEpg.epgList.get(3).startTime +"    "+currentChannelEpg.epgList.get(3).title);
		}else{
			// With more than four entries, the window starts at the first entry whose now field is
			// the string "true"; if none is flagged, start stays 0 and the first four are shown.
			int start = 0;
			for (int i = 0; i < size; i++) {
				String now = currentChannelEpg.epgList.get(i).now;
				if("true".equals(now)){
					start = i;
					break;
				}
			}
			// start is always below size, so exactly one branch runs: size >= start+4 shows four
			// lines, size == start+3 three, start+2 two, start+1 one. For example, six entries
			// with now at index 4 give 6 > 7 false, 7 <= 6 false, 6 <= 6 true, so entries 4 and 5
			// are shown and text3 and text4 are hidden.
			if(size>start+3){
				holder.text1.setText(currentChannelEpg.epgList.get(start).startTime +"    "+currentChannelEpg.epgList.get(start).title);
				holder.text2.setText(currentChannelEpg.epgList.get(start+1).startTime +"    "+currentChannelEpg.epgList.get(start+1).title);
				holder.text3.setText(currentChannelEpg.epgList.get(start+2).startTime +"    "+currentChannelEpg.epgList.get(start+2).title);
				holder.text4.setText(currentChannelEpg.epgList.get(start+3).startTime +"    "+currentChannelEpg.epgList.get(start+3).title);
			}else if(start+3 <= size){
				holder.text1.setText(currentChannelEpg.epgList.get(start).startTime +"    "+currentChannelEpg.epgList.get(start).title);
				holder.text2.setText(currentChannelEpg.epgList.get(start+1).startTime +"    "+currentChannelEpg.epgList.get(start+1).title);
				holder.text3.setText(currentChannelEpg.epgList.get(start+2).startTime +"    "+currentChannelEpg.epgList.get(start+2).title);
				holder.text4.setVisibility(View.GONE);
			}else if(start+2 <= size){
				holder.text1.setText(currentChannelEpg.epgList.get(start).startTime +"    "+currentChannelEpg.epgList.get(start).title);
				holder.text2.setText(currentChannelEpg.epgList.get(start+1).startTime +"    "+currentChannelEpg.epgList.get(start+1).title);
				holder.text3.setVisibility(View.GONE);
				holder.text4.setVisibility(View.GONE);
			}else if(start+1 <= size){
				holder.text1.setText(currentChannelEpg.epgList.get(start).startTime +"    "+currentChannelEpg.epgList.get(start).title);
				holder.text2.setVisibility(View.GONE);
				holder.text3.setVisibility(View.GONE);
				holder.text4.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	/**
	 * Copies the given entries into the adapter's own list, so later adds or removes on the
	 * caller's list have no effect until setItem runs again; null just empties the list.
	 */
	public void setItem(List<CurrentChannelEpg> list){
		items.clear();
		if(list != null){
			items.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Moves the green highlight to the given row, and the redraw removes it from the old one; the
	 * position is not range-checked.
	 */
	public void setSelectPosition(int position){
		selectedPosition = position;
		notifyDataSetChanged();
	}
}
