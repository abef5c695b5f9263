/*
 * Feeds a recommended-videos grid in which each cell is a poster with a title bar under it. The
 * poster size is cached in itemWidth and itemHeight. Either setItemWidthAndHeight supplies it, or
 * the first inflation reads it from the hosting Activity, and every new cell then uses it. getView
 * inflates or recycles a cell and hands the binding to bindItem.
 */
package com.obvivex.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

/**
 * Name: RecommendVideoGridAdapter <BR>
 * Description: 影片详情展示的推荐影片gridView的adapter
 */
public class RecommendVideoGridAdapter extends BaseAdapter {
    private static final String TAG = RecommendVideoGridAdapter.class.getSimpleName();

    private static final int itemLayoutId = R.layout.video_details_recommend_item;
    
    private List<VideoBaseInfo> items;
    private LayoutInflater inflater = null;
    
    private ImageLoader imageLoader; // 图片加载工具实例
    private DisplayImageOptions displayOption;// 加载图片需要的配置
    private int itemWidth = 0;
    private int itemHeight = 0;
    
    private Context context;
    
    public RecommendVideoGridAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<VideoBaseInfo>();
        imageLoader = ImageLoaderHelper.newInstance();
        displayOption = ImageLoaderHelper
                .configurationOption(R.drawable.default_vertical_image, R.drawable.default_vertical_image);
    }

    /**
     * Copies the entries into the existing list, treats null as empty, and always refreshes the
     * grid.
     */
    public void setData(List<VideoBaseInfo> datas){
        items.clear();
        if (datas != null)
            items.addAll(datas);
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        
        MediaItemViewHolder holder;
        if (convertView == null) {
            holder = new MediaItemViewHolder();
            convertView = inflater.inflate(R.layout.video_details_recommend_item, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.video_recommend_item_logo);
            // 获取 logo 实际展示的宽高
            if (itemWidth == 0 || itemHeight == 0) {
                itemWidth = LayoutUtils.getGridViewItemWidth((Activity) context);
                itemHeight = LayoutUtils.getGridViewItemHeight((Activity) context);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.logo.setLayoutParams(lp);
            holder.title = (CustomTextView) convertView.findViewById(R.id.video_recommend_item_title);

            // The title bar matches the poster width and takes its height from a dimension
            // resource. It is pinned to the parent's bottom and placed below the poster, so the
            // poster and title stack vertically.
            int titleH = context.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height);
            RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(itemWidth, titleH);
            textlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textlp.addRule(RelativeLayout.BELOW, R.id.video_recommend_item_logo);
            holder.title.setLayoutParams(textlp);
            convertView.setTag(holder);
        }
        else
            holder = (MediaItemViewHolder) convertView.getTag();
        VideoBaseInfo info = items.get(position); 
        bindItem(info, position, holder);
        return convertView;
    }
    
    /**
     * A null info leaves the holder unchanged, so a recycled cell keeps showing the previous
     * item's title and image.
     */
    private void bindItem(VideoBaseInfo info, int position, MediaItemViewHolder holder) {
        if(info != null && holder != null){
            holder.title.setText(info.title);
            ImageLoaderHelper.loadingImage(imageLoader, info.bpic, holder.logo, displayOption, null, null);
        }
    }

    /**传入gridview item默认宽高*/
    public void setItemWidthAndHeight(int w,int h){
        // Affects only cells inflated afterwards, because existing cells keep the params they were
        // given. Passing 0 for either value makes the next inflation recompute both values from
        // the Activity.
        this.itemWidth = w ;
        this.itemHeight = h;
    }
    
}
