/*
 * Supplies grid cells that each show a video title and poster, except the final cell, which always
 * shows the more_qiangxian drawable instead of its data. The logo size is worked out once from the
 * grid width when the adapter is built and is applied to every newly inflated cell. Recycled cells
 * keep those params through the MediaItemViewHolder tag. setItemList replaces the data and
 * refreshes the grid.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.obvivex.tv.widget.OnKeyDownImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Name: PrereleaseAreaAdapter <BR>
 * Description: 预发区gridview的adapter
 */
public class PrereleaseAreaAdapter extends ArrayAdapter<VideoBaseInfo> {
    
    private static final int itemLayoutId = R.layout.prerelease_area_gridview_item;
    private List<VideoBaseInfo> items = null;
    private LayoutInflater inflater = null;
    private Context context;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOption;
    
    public PrereleaseAreaAdapter(Context context) {
        super(context, itemLayoutId);
        this.context = context;
        this.items = new ArrayList<VideoBaseInfo>();
        computeItemSize();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoaderHelper.newInstance();
        displayOption = ImageLoaderHelper
                .configurationOption(R.drawable.default_vertical_image, R.drawable.default_vertical_image);
    }
    
    /**
     * Runs only while either size is unset. The width is a quarter of the grid width and the
     * height a third, using integer division. For example, a 1000-pixel grid gives 250 by 333.
     */
    private void computeItemSize() {
        if (itemWidth <= 0 || itemHeight <= 0) {
            itemWidth = LayoutUtils.getGridViewWidth(context) / 4;
            itemHeight = LayoutUtils.getGridViewWidth(context) / 3;
        }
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
        VideoBaseInfo info = items.get(position);
        MediaItemViewHolder holder;
        if (convertView == null) {
            holder = new MediaItemViewHolder();
            convertView = inflater.inflate(R.layout.prerelease_area_gridview_item, null);
            holder.title = (CustomTextView) convertView.findViewById(R.id.video_details_recommend_title);
            holder.logo = (OnKeyDownImageView) convertView.findViewById(R.id.video_details_recommend_logo);
            // The logo gets the computed size plus left and top margins taken from dimension
            // resources, and zero for the other margins. These params assume the logo's parent is
            // a RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            lp.setMargins(context.getResources().getDimensionPixelSize(R.dimen.prerelease_logo_margin_left),
                    context.getResources().getDimensionPixelSize(R.dimen.prerelease_logo_margin_top), 0, 0);
            holder.logo.setLayoutParams(lp);
            convertView.setTag(holder);
        }
        else
            holder = (MediaItemViewHolder) convertView.getTag();
        // Every position except the last binds its data, while the last position, or any null
        // entry, clears the title and shows a fixed drawable. For example, with five items,
        // positions 0 to 3 show videos and position 4 shows the drawable, so the last entry's own
        // data is never displayed.
        if (position < items.size() - 1 && info != null) {
            holder.title.setText(info.title);
            ImageLoaderHelper.loadingImage(imageLoader, info.lpic, holder.logo, displayOption, null, null);
        }
        else {
            holder.title.setText(null);
            holder.logo.setImageResource(R.drawable.more_qiangxian);
        }
        return convertView;
    }
    
    /**
     * Copies the new entries into the existing list and always notifies, so passing null clears
     * the grid.
     */
    public void setItemList(List<VideoBaseInfo> datas) {
        items.clear();
        if (null != datas) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
