/*
 * Binds NewsVideoInfo entries to rows that show a thumbnail, a title and a play time, reusing rows
 * through MediaItemViewHolder. Thumbnails load through the shared image loader with options built
 * around the default horizontal image. Entries without an image URL get that drawable directly.
 * setData only swaps the backing list, so the caller decides when to refresh the view.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HotNewsAdapter extends BaseAdapter {

	private int selectedPosition;// 选中位置
	private List<NewsVideoInfo> data;
	private LayoutInflater inflater = null;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private static final int ITEM_LAYOUT = R.layout.hot_news_or_sports_list_item;

	public HotNewsAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = new ArrayList<NewsVideoInfo>();
		imageLoader = ImageLoaderHelper.newInstance();
		displayOptions = ImageLoaderHelper
				.configurationOption(R.drawable.default_horizontal_image, R.drawable.default_horizontal_image);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder is created along with the row and kept in its tag, so a recycled convertView
		// reuses the same three view references.
		MediaItemViewHolder holder;
		if (convertView == null) {
			holder = new MediaItemViewHolder();
			convertView = inflater.inflate(ITEM_LAYOUT, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.hot_news_image);
			holder.title = (CustomTextView) convertView.findViewById(R.id.hot_news_title);
			holder.hot_news_play_time = (CustomTextView) convertView.findViewById(R.id.hot_news_play_time);
			convertView.setTag(holder);
		} else {
			holder = (MediaItemViewHolder) convertView.getTag();
		}

		NewsVideoInfo info = data.get(position);
		holder.title.setText(info.title);
		String playTime = info.video_length;
		if (!TextUtils.isEmpty(playTime)) {
		    holder.hot_news_play_time.setText(playTime);
		} else {
		    // An empty duration clears whatever text a recycled row already had.
		    holder.hot_news_play_time.setText("");
		}
		// An empty or null URL skips the loader and sets the default image at once, which also
		// replaces any picture a recycled row still showed.
		if (TextUtils.isEmpty(info.image)) {
			holder.logo.setImageResource(R.drawable.default_horizontal_image);
		} else {
			ImageLoaderHelper.loadingImage(imageLoader, info.image, holder.logo, displayOptions, null, null);
		}
		return convertView;
	}

	/**
	 * Copies the entries into the adapter's list without calling notifyDataSetChanged, so the
	 * caller must trigger the refresh; null leaves the list empty.
	 */
	public void setData(List<NewsVideoInfo> data) {
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
	}

	public void setSelected(int selected) {
		this.selectedPosition = selected;
	}

}
