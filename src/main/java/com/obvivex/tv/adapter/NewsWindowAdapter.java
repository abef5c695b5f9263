/*
 * Backs a small list of news videos shown in a playback window. Each row shows a title and an
 * image loaded through ImageLoaderHelper, with a horizontal default as placeholder and failure
 * image. The list passed to the constructor is kept by reference, so later changes the caller
 * makes to it appear once the adapter is notified. Rows are inflated once and reused through a
 * NewsWindowViewHolder stored in the view tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.NewsVideoInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class NewsWindowAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOption;
	private ArrayList<NewsVideoInfo> items;

	public NewsWindowAdapter(Context paramContext,
			ArrayList<NewsVideoInfo> paramArrayList) {
		this.context = paramContext;
		this.items = paramArrayList;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));
		this.imageLoader = ImageLoaderHelper.newInstance();
		this.displayOption = ImageLoaderHelper.configurationOption(
				R.drawable.default_horizontal_image,
				R.drawable.default_horizontal_image);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		// The holder is typed as Object and cast to NewsWindowViewHolder at each use.
		Object localNewsWindowViewHolder;
		if (convertView == null) {
			localNewsWindowViewHolder = new NewsWindowViewHolder(this);
			convertView = this.inflater.inflate(
					R.layout.videoplay_newswindow_item, null);
			((NewsWindowViewHolder) localNewsWindowViewHolder).logo = ((ImageView) convertView
					.findViewById(R.id.newswindo_image_log));
			((NewsWindowViewHolder) localNewsWindowViewHolder).title = ((CustomTextView) convertView
					.findViewById(R.id.newswindo_text_info));
			convertView.setTag(localNewsWindowViewHolder);
		} else {
			localNewsWindowViewHolder = (NewsWindowViewHolder) convertView
					.getTag();
		}
		// getItem indexes the same list that getCount measures, so the position must be below its
		// size.
		NewsVideoInfo item = (NewsVideoInfo) getItem(position);
		// The image and the title are rewritten on every call, so a reused row shows only the
		// current item.
		ImageLoaderHelper.loadingImage(this.imageLoader, item.image,
				((NewsWindowViewHolder) localNewsWindowViewHolder).logo,
				this.displayOption, null, null);
		((NewsWindowViewHolder) localNewsWindowViewHolder).title
				.setText(item.title);

		return convertView;
	}
}
