/*
 * Lists city names for weather setup. addData replaces the adapter's own list and refreshes it.
 * The row at selectedPosition is drawn green and the others white, and the colour is reset on
 * every bind so recycled rows never keep a stale highlight.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.City;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class WeatherCityAdapter extends BaseAdapter {

	public static final int RESOURCE = R.layout.setting_weather_setup_list_item;
	private List<City> items;
	private LayoutInflater inflater = null;
	private Context context;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelected.
	 */
	private int selectedPosition =-1;

	public WeatherCityAdapter(Context context) {
		this.context = context;
		items = new ArrayList<City>();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Copies the given cities into the owned list; null or empty input leaves it empty.
	 */
	public void addData(List<City> datas) {
		if (items != null && items.size() > 0){
			items.clear();
		}
		if (datas != null && datas.size() > 0){
			items.addAll(datas);
		}
		notifyDataSetChanged();
	}

 
	@Override
	public int getCount() {
		return items != null ? items.size() : -1;
	}

	@Override
	public Object getItem(int position) {
		// Null on an empty list; any other position must be in range.
		return items != null && items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		WeatherCityViewHolder holder = null;
		if (convertView == null) {
			holder = new WeatherCityViewHolder(this);
			convertView = inflater.inflate(R.layout.setting_weather_setup_list_item, null);
			holder.textView = (CustomTextView) convertView.findViewById(R.id.weather_sutep_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (WeatherCityViewHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			City city = items.get(position);
			holder.textView.setText(city.getName());
		}
		if (position ==selectedPosition) {
			holder.textView.setTextColor(context.getResources().getColor(R.color.font_green));
		}else{
			holder.textView.setTextColor(context.getResources().getColor(R.color.font_white));
		}
		return convertView;
	}
	
	/**
	 * Only stores the index; colours change when rows are next bound, e.g. after addData or
	 * another notifyDataSetChanged.
	 */
	public void setSelected(int position){
		this.selectedPosition = position;
	}

}
