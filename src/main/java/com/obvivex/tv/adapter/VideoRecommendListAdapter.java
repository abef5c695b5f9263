/*
 * Shows up to twelve recommended videos as poster cells with a title, each poster sized from the
 * grid width. setItem copies the list and notifies observers. getView inflates a row once and
 * keeps its views in a MediaItemViewHolder tag; on every bind it sets the title and loads bpic
 * through the shared ImageLoader.
 */
package com.obvivex.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendListAdapter extends ArrayAdapter<VideoBaseInfo> {
    private static final int layoutId = R.layout.video_details_recommend_listview_item;
    /**
     * Local copy of the data, holding at most twelve entries because setItem caps it.
     */
    private ArrayList<VideoBaseInfo> items = null;
    private LayoutInflater inflater = null;
    private Context context = null;
    /**
     * Poster size in pixels, 0 until updateItemSize fills it in on the first inflated row.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;
    
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public VideoRecommendListAdapter(Context context) {
        super(context, layoutId);
        this.context = context;
        items = new ArrayList<VideoBaseInfo>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoaderHelper.newInstance();
        // 获取默认整体图片
        displayOptions = ImageLoaderHelper.configurationOption(R.drawable.default_vertical_image, R.drawable.default_vertical_image);	
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public VideoBaseInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItemViewHolder holder;
        final VideoBaseInfo info = items.get(position);

        if (convertView == null) {
            holder = new MediaItemViewHolder();
            convertView = inflater.inflate(layoutId, null);
            ImageView logo = (ImageView) convertView
                    .findViewById(R.id.video_details_recommend_logo);
            CustomTextView title = (CustomTextView) convertView
                    .findViewById(R.id.video_details_recommend_title);
            holder.logo = logo;
            holder.title = title;
            
            // The size is computed lazily because it needs the Activity's grid width; the cast in
            // updateItemSize requires context to be an Activity.
            updateItemSize();

            // If either dimension is still not positive, the layout's own logo size is kept.
            if (itemWidth > 0 && itemHeight > 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                holder.logo.setLayoutParams(params);
            }
            convertView.setTag(holder);
        } else {
            holder = (MediaItemViewHolder) convertView.getTag();
        }
        holder.title.setText(info.title);
       
        // bpic is passed as given, and the default poster drawable comes from displayOptions.
        ImageLoaderHelper.loadingImage(imageLoader, info.bpic, holder.logo, displayOptions, null, null); // 加载网络图片
        return convertView;
    }

    /**
     * A null list changes nothing. Otherwise the list is replaced by its first 12 entries at most.
     * Observers are then notified.
     */
    public void setItem(List<VideoBaseInfo> list) {
        // For example, a list of 20 keeps entries 0 to 11, and an empty list clears the adapter
        // and still notifies.
        if (list != null) {
            items.clear();
			if (list != null) {
				if (list.size() > 0) {
					items.addAll(list.subList(0, Math.min(12, list.size())));
				}
			}
            notifyDataSetChanged();
        }
    }

    private void updateItemSize() {
        // Width is 2/11 of the grid width and height is 4/3 of the width, in integer pixels. A
        // grid 1100 wide gives 200 by 266, since 800 / 3 rounds down.
        if (itemWidth <= 0 || itemHeight <= 0 && context != null) {
			// GridView宽度的 2/11
			itemWidth = LayoutUtils.getGridViewWidth((Activity) context)
					* 2 / 11;
			itemHeight = (itemWidth * 4) / 3;
        }
    }
}
