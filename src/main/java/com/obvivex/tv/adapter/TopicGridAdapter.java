/*
 * Builds the grid of videos that belong to a topic, each cell a poster with its title laid over
 * the bottom. Sizes come from the hosting Activity on each new inflation and are stored in the
 * cell's layout params. Recycled cells keep those params and reuse their MediaItemViewHolder tag.
 * setItem loads data but leaves the refresh to the caller.
 */
package com.obvivex.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.TopicVideoInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Name: TopicGridAdapter <BR>
 * Description: 展示专题影片列表的 adapter
 */
public class TopicGridAdapter extends ArrayAdapter<TopicVideoInfo> {
    
    /**
     * Public and not final, so reassigning it changes the layout that the ArrayAdapter constructor
     * receives and that new cells inflate.
     */
    public static int RESOURCE_ID = R.layout.topic_details_gridview_item;
    
    private List<TopicVideoInfo> items = null;
    private LayoutInflater inflater = null;
    
    private ImageLoader imageLoader; // 图片加载工具实例
    private DisplayImageOptions displayOption;// 加载图片需要的配置
    private Context context;
    
    public TopicGridAdapter(Context context) {
        super(context, RESOURCE_ID);
        
        this.context = context;
        items = new ArrayList<TopicVideoInfo>();
        
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        imageLoader = ImageLoaderHelper.newInstance();
        displayOption = ImageLoaderHelper
                .configurationOption(R.drawable.default_vertical_image, R.drawable.default_vertical_image);
    }
    
    @Override
    public int getCount() {
        
        return items.size();
    }
    
    @Override
    public TopicVideoInfo getItem(int position) {
        
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        TopicVideoInfo info = items.get(position);
        MediaItemViewHolder holder;
        if (convertView == null) {
            holder = new MediaItemViewHolder();
            convertView = inflater.inflate(RESOURCE_ID, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.topic_details_gridview_item_logo);
            holder.title = (CustomTextView) convertView.findViewById(R.id.topic_details_gridview_item_title);

            // 获取 logo 实际展示的宽高
            int w = LayoutUtils.getGridViewItemWidth((Activity) context);
            // The width and height are fetched again for every inflated cell rather than cached.
            // The cast requires the Context to be an Activity.
            int h = LayoutUtils.getGridViewItemHeight((Activity) context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            holder.logo.setLayoutParams(lp);
            // The title spans the poster width with wrapped height and sits at the parent's
            // bottom; the parent is assumed to be a RelativeLayout.
            RelativeLayout.LayoutParams textlp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.title.setLayoutParams(textlp);
            // The row height equals the poster height h, so the bottom-aligned title lies over the
            // lower edge of the poster instead of below it.
            AbsListView.LayoutParams lp2 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, h);
            convertView.setLayoutParams(lp2);
            convertView.setTag(holder);
        }
        else
            holder = (MediaItemViewHolder) convertView.getTag();
        // The title and image are set on every bind, replacing whatever a recycled cell showed
        // before.
        holder.title.setText(info.title);
        ImageLoaderHelper.loadingImage(imageLoader, info.bpic, holder.logo, displayOption, null, null);
        
        return convertView;
    }
    
    /**
     * Clears and refills the list, treating null as empty. No notifyDataSetChanged happens here,
     * so the grid shows the change only when views are next requested, for example after the
     * caller notifies.
     */
    public void setItem(List<TopicVideoInfo> list) {
        
        items.clear();
        if (null != list) {
            items.addAll(list);
        }
    }
    
}
