/*
 * Shows an array of filter labels and colours one of them green as the current choice. The array
 * comes from setItem and the highlight index from setSelectedItemColor. getView repaints every
 * row's colour on each bind, so a reused row never keeps an old highlight.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;

public class ChannelFilterAdapter extends ArrayAdapter<String> {

	private static final int LAYOUT_RESOURCE = R.layout.channel_filter_item;

	private String[] items;
	private LayoutInflater inflater = null;
	/**
	 * Starts at 0, so the first label is highlighted until told otherwise.
	 */
	private int selectedPosition = 0;
	private Context context;

	public ChannelFilterAdapter(Context context) {
		super(context, LAYOUT_RESOURCE);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null array counts as empty, so getView is not reached before setItem.
		return items == null ? 0 : items.length;
	}

	@Override
	public String getItem(int position) {
		return items == null ? null : items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		String item = items[position];
		MediaItemViewHolder holder = null;

		if (convertView == null) {
			holder = new MediaItemViewHolder();
			convertView = inflater.inflate(LAYOUT_RESOURCE, null);

			holder.title = (CustomTextView) convertView.findViewById(R.id.channel_filter_item_tv);

			convertView.setTag(holder);
		} else {
			holder = (MediaItemViewHolder) convertView.getTag();
		}
		if (selectedPosition == position) {
			holder.title.setTextColor(context.getResources().getColor(R.color.green));
		} else {
			holder.title.setTextColor(context.getResources().getColor(R.color.font_white_gray));
		}
		holder.title.setText(item);

		return convertView;
	}

	/**
	 * Keeps the caller's array itself, not a copy, and does not refresh the list. A later
	 * notifyDataSetChanged, for example via setSelectedItemColor, is needed for the new labels to
	 * show.
	 */
	public void setItem(String[] item) {
		this.items = item;
	}

	public void setSelectedItemColor(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
}
