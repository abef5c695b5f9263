/*
 * Supplies the recommendation grid on a video-details page. Each cell has a poster, a title bar
 * and an optional top badge driven by the item's classId and states. New cells are sized from the
 * hosting Activity and tagged with a MediaItemViewHolder. The badge views are looked up again on
 * each bind and their visibility is reset, because recycled cells may still show a previous item's
 * badge. setData swaps in new entries and refreshes the grid.
 */
package com.obvivex.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Name: VideoDetailsRecommendAdapter <BR>
 * Description: 影片详情推荐列表展示的gridView的Adapter
 */
public class VideoDetailsRecommendAdapter extends BaseAdapter {
    
    private static final int itemLayoutId = R.layout.video_details_recommend_item;
    
    private List<VideoBaseInfo> items;
    private LayoutInflater inflater = null;
    
    private ImageLoader imageLoader; // 图片加载工具实例
    private DisplayImageOptions displayOption;// 加载图片需要的配置
    private Context context;
    
    public VideoDetailsRecommendAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = new ArrayList<VideoBaseInfo>();
        imageLoader = ImageLoaderHelper.newInstance();
        displayOption = ImageLoaderHelper
                .configurationOption(R.drawable.default_vertical_image, R.drawable.default_vertical_image);
    }
    
    @Override
    public int getCount() {
        
        // Reports 0 instead of failing when the list is empty, and getItem likewise returns null
        // in that case.
        return items != null && items.size() > 0 ? items.size() : 0;
    }
    
    @Override
    public Object getItem(int position) {
        
        return items != null && items.size() > 0 ? items.get(position) : null;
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
            convertView = inflater.inflate(R.layout.video_details_recommend_item, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.video_recommend_item_logo);
            holder.title = (CustomTextView) convertView.findViewById(R.id.video_recommend_item_title);
            holder.fetureTitle = (CustomTextView)convertView.findViewById(R.id.video_feature_title);
            // The cast requires the Context to be an Activity. The title bar takes the poster
            // width and a resource-defined height, and is pinned to the bottom and below the
            // poster.
            int w = LayoutUtils.getGridViewItemWidth((Activity) context);
            int h = LayoutUtils.getGridViewItemHeight((Activity) context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            holder.logo.setLayoutParams(lp);
            int titleH = context.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height);
            RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(w, titleH);
            textlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textlp.addRule(RelativeLayout.BELOW, R.id.video_recommend_item_logo);
            holder.title.setLayoutParams(textlp);
            convertView.setTag(holder);
        }
        else
            holder = (MediaItemViewHolder) convertView.getTag();
        
        // The badge starts hidden on every bind, so classId "M" and any code not handled below
        // show no badge, even in a recycled cell.
        holder.topLayout = (LinearLayout) convertView.findViewById(R.id.video_details_item_top_layout);
        holder.topLayout.setVisibility(View.GONE);
        if(!"M".equals(info.classId)){
            
            // Codes T and C show allcount in the middle view. When states is "0", the prefix view
            // is hidden and the suffix is 集全. For "1" or any other value, the prefix shows and the
            // suffix is 集. For example, allcount "24" with states "0" displays 24集全.
            if("T".equals(info.classId) || "C".equals(info.classId)){
                
                holder.topLayout = (LinearLayout) convertView.findViewById(R.id.video_details_item_top_layout);
                holder.topPreTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_pre);
                holder.topMiddleTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_middle);
                holder.topLastTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_last);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.topMiddleTextView.setText(info.allcount);
                // states is compared as text, so a null or unexpected value falls through to the
                // last branch.
                if("0".equals(info.states)){
                    
                    holder.topPreTextView.setVisibility(View.GONE);
                    holder.topLastTextView.setText("集全");
                    
                }else if("1".equals(info.states)){
                    
                    holder.topPreTextView.setVisibility(View.VISIBLE);
                    holder.topLastTextView.setText("集");
                    
                }else{
                    holder.topPreTextView.setVisibility(View.VISIBLE);
                    holder.topLastTextView.setText("集");
                }
            }else if("E".equals(info.classId) || "D".equals(info.classId)){
                
                // Codes E and D follow the same states rules, but they show subTitle in the middle
                // view and use 期全 or 期 as the suffix. Because every branch sets the prefix
                // visibility, a recycled cell never keeps an earlier state.
                holder.topLayout = (LinearLayout) convertView.findViewById(R.id.video_details_item_top_layout);
                holder.topPreTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_pre);
                holder.topMiddleTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_middle);
                holder.topLastTextView = (CustomTextView) convertView.findViewById(R.id.video_details_item_top_last);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.topMiddleTextView.setText(info.subTitle);
                if("0".equals(info.states)){
                    
                    holder.topPreTextView.setVisibility(View.GONE);
                    holder.topLastTextView.setText("期全");
                    
                }else if("1".equals(info.states)){
                    
                    holder.topPreTextView.setVisibility(View.VISIBLE);
                    holder.topLastTextView.setText("期");
                    
                }else{
                    
                    holder.topPreTextView.setVisibility(View.VISIBLE);
                    holder.topLastTextView.setText("期");
                }
                
            }
        }
        holder.title.setText(info.title);
        // The feature title is hidden for every item. The title and poster are rebound each time,
        // which overwrites any recycled content.
        holder.fetureTitle.setVisibility(View.GONE);
        ImageLoaderHelper.loadingImage(imageLoader, info.bpic, holder.logo, displayOption, null, null);
        return convertView;
    }
    
    /**
     * A null list leaves the current entries untouched, but observers are still notified.
     */
    public void setData(List<VideoBaseInfo> datas){
        if(null != datas){
            items.clear();
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
