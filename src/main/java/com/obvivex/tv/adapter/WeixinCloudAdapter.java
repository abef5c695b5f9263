/*
 * Shows cloud-album entries from XmppJsonInfo items. Each row loads the sender's avatar and the
 * shared media into two image views and shows the nickname. setItems copies entries into the
 * adapter's own list and refreshes it. One image loader and two option sets, built from the
 * constructor, serve every row.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于 云相册
 */
public class WeixinCloudAdapter extends ArrayAdapter<XmppJsonInfo> {
	private static final int LAYOUT_RESOURCE = R.layout.weixin_cloud_item;

	private List<XmppJsonInfo> items = null;
	private LayoutInflater inflater = null;
	private int selectedPosition = 0;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions userOptions, mediaOptions;

	public WeixinCloudAdapter(Context context) {
		super(context, LAYOUT_RESOURCE);
		items = new ArrayList<XmppJsonInfo>();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Must run here, since getView uses imageLoader and both option sets on every bind.
		initOptions();
	}

	/** 获取图片加载器 */
	private void initOptions() {
		imageLoader = ImageLoaderHelper.newInstance();

		// Later calls for the same setting override earlier ones, so images are cached on disk but
		// not in memory and EXIF orientation is honoured. RGB_565 takes 2 bytes per pixel instead
		// of 4, e.g. about 2 MB instead of 4 MB for a 1000x1000 image. No placeholder drawable is
		// set for the media image.
		mediaOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).considerExifParams(false).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Same caching and colour setup as mediaOptions. An empty or failed avatar URL falls back
		// to the default user drawable, and the rounded displayer with radius 360 rounds the
		// avatar's corners.
		userOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).considerExifParams(false).cacheOnDisk(true)
				.considerExifParams(true).showImageForEmptyUri(R.drawable.weixin_default_user)
				.showImageOnFail(R.drawable.weixin_default_user).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public XmppJsonInfo getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		WeixinCloudViewHolder holder = null;
		XmppJsonInfo info = items.get(position);
		if (convertView == null) {
			holder = new WeixinCloudViewHolder(this);
			convertView = inflater.inflate(LAYOUT_RESOURCE, null);

			holder.logo = (ImageView) convertView.findViewById(R.id.weixin_cloud_item_logo);
			holder.userLogo = (ImageView) convertView.findViewById(R.id.weixin_cloud_item_userlogo);
			holder.username = (CustomTextView) convertView.findViewById(R.id.weixin_cloud_item_username);
			holder.delLayout = (RelativeLayout) convertView.findViewById(R.id.weixin_cloud_item_del_layout);

			convertView.setTag(holder);
		} else {
			holder = (WeixinCloudViewHolder) convertView.getTag();
		}

		// Both images load on every bind, so a recycled row's pictures are replaced by this
		// entry's.
		ImageLoaderHelper.loadingImage(imageLoader, info.headimgurl, holder.userLogo, userOptions, null, null);
		ImageLoaderHelper.loadingImage(imageLoader, info.mediaUri, holder.logo, mediaOptions, null, null);
		holder.username.setText(info.nickname);
		return convertView;
	}

	/**
	 * Null clears the list. Entries are copied by reference into the owned list, so later changes
	 * to the caller's list have no effect.
	 */
	public void setItems(List<XmppJsonInfo> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int selectedPosition) {
	}
}
