/*
 * Shows either users or media items, chosen once by the mode flag passed to the constructor.
 * getView binds each XmppJsonInfo: in user mode it loads the head image and nickname, and in media
 * mode it loads mediaUri and hides the name. A delete flag set through setDelView shows the delete
 * layout on rows drawn after it is set. The display options built by createOptios use a
 * placeholder image that depends on the mode for empty or failed loads.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * 用户和影集
 * 
 */
public class UserMediaAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater = null;
	private List<XmppJsonInfo> items;
	private ImageLoader imageLoader;
	/**
	 * Fixed at construction; it selects both the placeholder image and the way getView binds rows.
	 */
	private boolean userMode = false;// true 用户模式 fase 影集模式
	public boolean isDelete = false;
	/**
	 * Holder of the row most recently bound by getView; because it is a field, each call reassigns
	 * it.
	 */
	private MediaItemViewHolder holder = null;
	private DisplayImageOptions options;

	public UserMediaAdapter(Context context, boolean mod) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoaderHelper.newInstance();
		this.userMode = mod;
		createOptios();
	}

	/**
	 * 创建图片显示器的配置
	 */
	public void createOptios() {
		// The same drawable serves for an empty URI and for a failed load, and each shown image
		// gets a corner radius of 10 and the RGB_565 config.
		int drwableId;
		if (userMode) {
			drwableId = R.drawable.cludeuser;
		} else {
			drwableId = R.drawable.cludemedia;
		}
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(drwableId) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(drwableId) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)) // 可以在这里设置圆角、模糊以及头像显示类型他会回收
				.bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
				.build(); // 构建完成
	}

	@Override
	public int getCount() {
		// Zero for a null or empty list, so setData(null) shows no rows.
		return items != null && !items.isEmpty() ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null && !items.isEmpty() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XmppJsonInfo xmppJson;
		if (getItem(position) != null) {
			xmppJson = (XmppJsonInfo) getItem(position);
			if (convertView == null) {
				holder = new MediaItemViewHolder();
				convertView = inflater.inflate(R.layout.cludemedia_item, null);
				holder.delLayout = (RelativeLayout) convertView
						.findViewById(R.id.weixinimage_item_del_layout); // 选中
				holder.logo = (ImageView) convertView.findViewById(R.id.user_ico);
				holder.user_ico1 = (ImageView) convertView.findViewById(R.id.user_ico1);
				holder.title = (CustomTextView) convertView.findViewById(R.id.user_name);
				// A newly inflated row shows the placeholder for its mode until an image is
				// loaded.
				if (userMode) {
					holder.logo.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.cludeuser));
				} else {
					holder.logo.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.cludemedia));
				}
				convertView.setTag(holder);
			} else {
				holder = (MediaItemViewHolder) convertView.getTag();
			}
			if (isDelete) {
				if (holder.delLayout != null) {
					// Both modes show the delete layout; media mode also pads it on all four sides
					// by the cludmedia_padding_9 dimension.
					if (userMode) {
						holder.delLayout.setVisibility(View.VISIBLE);
					} else {
						holder.delLayout.setVisibility(View.VISIBLE);
						float img_size = context.getResources().getDimension(
								R.dimen.cludmedia_padding_9);
						holder.delLayout.setPadding((int) img_size, (int) img_size,
								(int) img_size, (int) img_size);
					}
				}
				if (holder.weixindel_view != null && holder.weixinimage_item_del != null) {
					holder.weixindel_view.setVisibility(View.VISIBLE);
					holder.weixinimage_item_del.setVisibility(View.VISIBLE);
				}
			} else {// 隐藏
				if (holder.delLayout != null) {
					holder.delLayout.setVisibility(View.GONE);
				}
			}
			if (userMode) {// 用户模式
				// When closeOpen is false, the row shows the default avatar and an empty name.
				if (xmppJson.closeOpen) {// 好友已设置好友列表不显示
					ImageLoaderHelper.loadingImage(imageLoader, xmppJson.headimgurl,
							holder.logo, options, null, null);
					holder.title.setText(xmppJson.nickname);
				} else {
					// Cancelling any pending load on this view stops an earlier request from
					// replacing the placeholder after the row is recycled.
					imageLoader.cancelDisplayTask(holder.logo);
					holder.logo.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.cludeuser));
					holder.title.setText("");
				}

			} else {
				// Media rows hide the name and the second icon with INVISIBLE, which keeps their
				// space in the layout.
				ImageLoaderHelper.loadingImage(imageLoader, xmppJson.mediaUri,
						holder.logo, options, null, null);
				holder.user_ico1.setVisibility(View.INVISIBLE);
				holder.logo.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.weixin_image_item_selector));
				holder.title.setVisibility(View.INVISIBLE);
			}

		} else {
			convertView = null;
		}
		return convertView;
	}

	/**
	 * Keeps the list by reference and rebuilds the display options; neither this nor setDelView
	 * redraws, so the caller must notify the change.
	 */
	public void setData(List<XmppJsonInfo> items) {
		this.items = items;
		createOptios();
	}

	public void setDelView(boolean isTure) {
		this.isDelete = isTure;
	}
}
