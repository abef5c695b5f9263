/*
 * Presents a list of strings as an endless, wrapping list: getCount reports Integer.MAX_VALUE, and
 * every position is folded back into the list with modulo. One row at a time is shown scaled up as
 * the current item. selectedView remembers which text view carries that effect, so the effect can
 * be turned off when another row takes over.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.ScaleEffectTextView;
import com.obvivex.tv.widget.VerticalSmoothListView;

import java.util.List;

public class VideoSetAdapter extends BaseAdapter {

	public static final int RESOURCE = R.layout.videoset_item;
	private Context context;
	private List<String> items = null;
	private LayoutInflater inflater = null;
	private int selectedPosition = 0;
	/**
	 * The one text view currently scaled up, or null.
	 */
	private ScaleEffectTextView selectedView;

	public VideoSetAdapter(List<String> list, Context context) {
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The list must not be empty, since getItem and getView take the position modulo its size.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		position = position % items.size();
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	} 

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		// Example: with 3 items, position 7 becomes 1. The selection index is compared with this
		// folded value, so setCurItem needs an index from 0 to size-1.
		position = position % items.size();
		String string = items.get(position);
		VideoSetViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new VideoSetViewHolder(this);
			convertView = inflater.inflate(RESOURCE, null);
			viewHolder.textView = (ScaleEffectTextView) convertView.findViewById(R.id.setinfo);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VideoSetViewHolder) convertView.getTag();
		}

		 // While the container's measureFloag is set, the row comes back with no text or scale
		 // change. The container must be a VerticalSmoothListView or the cast throws.
		 if(!((VerticalSmoothListView) container).measureFloag){
		   
		   if (selectedPosition ==position) {
			   if (selectedView==null || selectedView !=viewHolder.textView) {
				   if (selectedView!=null) {
					   selectedView.scaleEffect(false);
				   }
				   viewHolder.textView.scaleEffect(true);
				   selectedView = viewHolder.textView;
			   }
			  
		   } else if (selectedView == viewHolder.textView) {
			   // A recycled view that held the highlight now shows another item, so its scale is
			   // undone.
			   selectedView.scaleEffect(false);
			   selectedView = null;
		   }
		   viewHolder.textView.setText(string);
		 }
		return convertView;
	}

	public void setCurItem(int currentItem) {
		this.selectedPosition = currentItem;
		notifyDataSetChanged();
	}

}
