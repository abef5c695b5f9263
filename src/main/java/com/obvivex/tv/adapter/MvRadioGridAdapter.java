/*
 * Shows a grid of tag buttons, one per FeatureThrTagInfo. Each button's background cycles through
 * ten drawables by position, and its text is green for the selected position and white otherwise.
 * Each click goes through a RadioItemClickListener that carries the row's position to the
 * OnMVRadioItemClickListener set by setOnMVRadioGridviewItemListener. The overridden getCount and
 * getItem read this class's own list, not ArrayAdapter's storage.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.FeatureThrTagInfo;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.obvivex.tv.widget.OnKeyDownButton;

import java.util.ArrayList;
import java.util.List;

public class MvRadioGridAdapter extends ArrayAdapter<FeatureThrTagInfo> {
	
	private Context context;
	private LayoutInflater inflater;
	private List<FeatureThrTagInfo> items = null;
	private static final int itemLayoutId = R.layout.mv_radio_gridview_item;
	private int selectedPosition = -1;
	/**
	 * Ten backgrounds, picked in getView by position modulo 10.
	 */
	private static int[] btnBackgrounds = { R.drawable.mv_radio_btn_bg1, R.drawable.mv_radio_btn_bg2, R.drawable.mv_radio_btn_bg3,
		R.drawable.mv_radio_btn_bg4, R.drawable.mv_radio_btn_bg5, R.drawable.mv_radio_btn_bg6, R.drawable.mv_radio_btn_bg7,
		R.drawable.mv_radio_btn_bg8, R.drawable.mv_radio_btn_bg9, R.drawable.mv_radio_btn_bg10};
	
	public MvRadioGridAdapter(Context context) {
		super(context, itemLayoutId);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<FeatureThrTagInfo>();
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}
	
	@Override
	public FeatureThrTagInfo getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MediaItemViewHolder vh;
		FeatureThrTagInfo item = this.items.get(position);
		if (null == convertView) {
			vh = new MediaItemViewHolder();
			convertView = this.inflater.inflate(itemLayoutId, null);
			vh.tagBtn = (OnKeyDownButton) convertView.findViewById(R.id.mv_radio_item_btn);
			vh.tagFocusImage = (ImageView) convertView.findViewById(R.id.mv_radio_item_image);
			convertView.setTag(vh);
		} else {
			vh = (MediaItemViewHolder) convertView.getTag();
		}
		vh.tagBtn.setText(item.value);
		// Position 13 gives index 3, the fourth drawable; the modulo keeps any position inside the
		// ten-entry array.
		int index = position % 10;
		vh.tagBtn.setBackgroundResource(btnBackgrounds[index]);
		// A fresh listener is made on every bind, so a reused button reports the position it is
		// now showing, not the one it was first inflated for.
		vh.tagBtn.setOnClickListener(new RadioItemClickListener(this, position));
		// Color is set on both branches so a reused button never keeps green from an earlier
		// selection.
		if (this.selectedPosition == position) {
			vh.tagBtn.setTextColor(context.getResources().getColor(R.color.green));
		} else {
			vh.tagBtn.setTextColor(context.getResources().getColor(R.color.white));
		}
		return convertView;
	}
	
	/**
	 * 设置当前选中项
	 * @param position
	 */
	public void setCurSelectedItem(int position) {
		// Notifying redraws every row, so the previously selected button turns white again; -1,
		// the starting value, matches no row.
		this.selectedPosition = position;
		notifyDataSetChanged();
	}
	
	/**
	 * A null list clears the grid.
	 */
	public void setItems(List<FeatureThrTagInfo> items) {
		this.items.clear();
		if (null != items) {
			this.items.addAll(items);
		} 
		notifyDataSetChanged();
	}
	
	/**
	 * Package-visible so RadioItemClickListener can read it when a click happens.
	 */
	OnMVRadioItemClickListener listener;

	public void setOnMVRadioGridviewItemListener(OnMVRadioItemClickListener listener) {
		this.listener = listener;
	}
}
