/*
 * Lists feature sub-category tags, one text row per FeatureSecTagInfo showing its value. Entries
 * are copied into the adapter's own list by setData. setSelectedPosition stores an index and asks
 * the list to redraw.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeatureCategoryAdapter2 extends ArrayAdapter<FeatureSecTagInfo> {

	public static final int RESOURCE = R.layout.channel_feture_category_item;
	private List<FeatureSecTagInfo> items = null;
	private LayoutInflater inflater = null;
	private int selectedPosition = 0;
	private Context context;

	public FeatureCategoryAdapter2(Context context) {
		// getCount, getItem and getView are overridden, so the superclass's own item list stays
		// unused and rows come from items.
		super(context, RESOURCE);

		this.context = context;
		items = new ArrayList<FeatureSecTagInfo>();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public FeatureSecTagInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		FeatureSecTagInfo termsInfo = items.get(position);

		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(RESOURCE, null);

			holder.text = (CustomTextView) convertView.findViewById(R.id.video_details_popupwindow_listview_item_btn);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		holder.text.setText(termsInfo.value);
		return convertView;
	}

	/**
	 * Null clears the list. No notifyDataSetChanged is called here, so the new entries show only
	 * after a later refresh such as setSelectedPosition.
	 */
	public void setData(List<FeatureSecTagInfo> category) {
		items.clear();
		if (category != null) {
			items.addAll(category);
		}

	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();

	}
}
