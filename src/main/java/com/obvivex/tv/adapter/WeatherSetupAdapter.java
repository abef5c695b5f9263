/*
 * Lists provinces for weather setup, reading the list given to the constructor directly. The row
 * at selectedPosition is coloured green and all others white. There is no data setter, so changes
 * go into the caller's list followed by notifyDataSetChanged.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.Province;
import com.obvivex.tv.widget.CustomTextView;

import java.util.List;

public class WeatherSetupAdapter extends BaseAdapter {

	public static final int RESOURCE = R.layout.setting_weather_setup_list_item;
	private List<Province> items;
	private LayoutInflater inflater = null;
	private Context context;
	private int selectedPosition = -1;

	public WeatherSetupAdapter(Context context, List<Province> provinces) {
		this.context = context;
		// Kept as is, not copied, so the caller's later edits show on the next refresh. Null is
		// accepted and reads as empty.
		this.items = provinces;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Returns 0 when constructed with a null list.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null && items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		WeatherSetupViewHolder holder = null;
		if (convertView == null) {
			holder = new WeatherSetupViewHolder(this);
			convertView = inflater.inflate(R.layout.setting_weather_setup_list_item, null);
			holder.textView = (CustomTextView) convertView.findViewById(R.id.weather_sutep_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (WeatherSetupViewHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			Province province = items.get(position);
			holder.textView.setText(province.getName());
		}
		// Set on every bind, so a recycled row drops an old highlight; -1 matches no row.
		if (position == selectedPosition) {
			holder.textView.setTextColor(context.getResources().getColor(R.color.font_green));
		} else {
			holder.textView.setTextColor(context.getResources().getColor(R.color.font_white));
		}
		return convertView;
	}

	/**
	 * Only stores the index; rows change colour when next rebound.
	 */
	public void setSelected(int position) {
		this.selectedPosition = position;
	}

}
