/*
 * Fills the episode grid of a video detail screen with one button per resource. It inflates the
 * drama layout when built with isDrama true and the TV layout otherwise. getView shows each
 * resource's filtered deTitle and colors it green when the title is a number equal to
 * currentEpisode, white otherwise. setItem and setCurentPosition change the data and the current
 * episode without redrawing.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应视频详情中集合选择Grid使用
 * 
 */
public class VideoDetailGridAdapter extends ArrayAdapter<VideoDetailResourceInfo> {
	private static final int tvLayout = R.layout.video_details_tv_popupwindow_gridview_item;
	private static final int dramaLayout = R.layout.video_details_drama_gridview_item;
	private static final String logTag = VideoDetailGridAdapter.class.getSimpleName();

	private LayoutInflater inflater = null;
	private ArrayList<VideoDetailResourceInfo> items = null;
	private boolean isDrama = false; // 当前是否在选择电视剧
	/**
	 * Episode number compared with numeric titles in getView; it starts at the constructor
	 * argument.
	 */
	private int currentEpisode = 1; // 当前是播放的集号
	private Context context = null;

	public VideoDetailGridAdapter(Context context, int currentEpisode) {
		super(context, tvLayout);
		this.context = context;
		items = new ArrayList<VideoDetailResourceInfo>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.currentEpisode = currentEpisode;
	}

	// 电视剧使用
	public VideoDetailGridAdapter(Context context, boolean isDrama, int currentEpisode) {
		super(context, dramaLayout);
		this.context = context;
		this.isDrama = isDrama;
		items = new ArrayList<VideoDetailResourceInfo>();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.currentEpisode = currentEpisode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public VideoDetailResourceInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoDetailResourceInfo resourceInfo = items.get(position);

		MediaItemViewHolder holder;

		if (convertView == null) {
			holder = new MediaItemViewHolder();

			// The layout depends only on isDrama, which is fixed at construction, so a recycled
			// view always has the layout this adapter inflates.
			if (isDrama) {
				convertView = inflater.inflate(dramaLayout, null);
			} else {
				convertView = inflater.inflate(tvLayout, null);
			}

			holder.title = (CustomTextView) convertView
					.findViewById(R.id.video_details_popupwindow_gridview_item_btn);

			// Below API level 11 the button gets a fixed size from dimens, applied as LinearLayout
			// parameters.
			if (Build.VERSION.SDK_INT < 11) {
				holder.title.setBackgroundResource(context.getResources().getColor(R.color.transparent));
				int p_w = context.getResources()
						.getDimensionPixelOffset(R.dimen.details_dialog_item_width);
				int p_h = context.getResources()
						.getDimensionPixelOffset(R.dimen.details_dialog_item_height);
				LinearLayout.LayoutParams my_para = new LinearLayout.LayoutParams(p_w, p_h);
				holder.title.setLayoutParams(my_para);
			}
			convertView.setTag(holder);
		} else {
			holder = (MediaItemViewHolder) convertView.getTag();
		}

		// A resource with a null or empty deTitle leaves the row's text and color as the recycled
		// view had them.
		if (!TextUtils.isEmpty(resourceInfo.deTitle)) {
			String title = StringUtils2.StringFilter(resourceInfo.deTitle);
			holder.title.setText(title);

			try {
				long selectedIndex = -1;

				// A non-numeric title keeps selectedIndex at -1, which the > 0 test never matches.
				// Example: title "3" with currentEpisode 3 turns green, and title "3" with
				// currentEpisode 4 stays white.
				if (StringUtils2.isNumeric(title)) {
					selectedIndex = Long.parseLong(title);
				}

				if (selectedIndex > 0 && selectedIndex == currentEpisode) {
					holder.title.setTextColor(context.getResources().getColor(R.color.font_green));
				} else {
					holder.title.setTextColor(context.getResources().getColor(R.color.font_white));
				}
			} catch (NumberFormatException e) {
				// A digit string too large for a long ends up here; the exception is logged and
				// the color is left as it was.
				e.printStackTrace();
				Logger2.debug(logTag, "GetView ex : " + e.getMessage());
			} catch (Resources.NotFoundException e1) {
				e1.printStackTrace();
				Logger2.debug(logTag, "GetView ex : " + e1.getMessage());
			}
		}

		return convertView;
	}

	/**
	 * Only stores the episode; rows are recolored on the caller's next notifyDataSetChanged.
	 */
	public void setCurentPosition(int currentEpisode) {
		this.currentEpisode = currentEpisode;
	}

	public void setItem(List<VideoDetailResourceInfo> items) {
		this.items.clear();

		if (items != null) {
			this.items.addAll(items);
		}
	}
}
