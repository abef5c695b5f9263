/*
 * Fills a list with Channel rows, each showing the channel's name and icon plus the poster, title
 * and progress of its current programme. The adapter keeps its own list, refilled through setData.
 * For each new row it inflates the item layout once, stores a ChannelCollectViewHolder as the
 * view's tag and lets that holder bind the channel. The image loader and both display option sets
 * are built once here and read by the holder through its adapter reference, so every row shares
 * them.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.Channel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于频道收藏
 */
public class ChannelCollectAdapter2 extends BaseAdapter {
	private static final int LAYOUT_RESOURCE = R.layout.channel_collect_item_layout;

	private Context context;
	private List<Channel> items  = null;
	private LayoutInflater inflater = null;
	
	static final String TAG = ChannelCollectAdapter2.class.getSimpleName();
	/**
	 * Package-private so ChannelCollectViewHolder can reach it.
	 */
	ImageLoader imageLoader;
	DisplayImageOptions posterOptions;
	DisplayImageOptions iconOptions;
	
	public ChannelCollectAdapter2(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = new ArrayList<Channel>();
		imageLoader = ImageLoaderHelper.newInstance();

		posterOptions = ImageLoaderHelper.configurationOption(R.drawable.default_vertical_image,R.drawable.default_vertical_image);
		iconOptions = ImageLoaderHelper.configurationOption(R.drawable.default_television_ic, R.drawable.default_television_ic);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup container) {	

		ChannelCollectViewHolder holder;
		if (convertView == null) {
			holder = new ChannelCollectViewHolder(this);
			// Inflated without a parent, so layout_ attributes on the layout's root are not
			// applied.
			convertView = inflater.inflate(LAYOUT_RESOURCE, null);
			holder.initViews4(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChannelCollectViewHolder) convertView.getTag();
		}
		
		holder.bindChannel(items.get(position));

		return convertView;
	}

	
	/**
	 * Replaces the contents of the owned list instead of keeping the caller's list, so later edits
	 * to the caller's list do not show. Null input just empties it, and the view is refreshed
	 * either way.
	 */
	public void setData(List<Channel> data) {
		this.items.clear();
		if(data!=null) {
			this.items.addAll(data);
		}
		notifyDataSetChanged();
	}
}
