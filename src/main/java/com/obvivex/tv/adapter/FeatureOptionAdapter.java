/*
 * Shows FeatureThrTagInfo entries as one-line text rows in the channel_feture_category_item
 * layout. The adapter keeps its own item list and overrides getCount and getItem to read from it,
 * leaving ArrayAdapter's internal storage empty, so only setData changes the rows. Each recycled
 * row carries its ItemViewHolder in the view tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.FeatureThrTagInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Name: FeatureOptionAdapter <BR>
 * Description: 专题分类Adapter类，主要完成专题的分类列表展示
 */
public class FeatureOptionAdapter extends ArrayAdapter<FeatureThrTagInfo>  {
    
    public static final int RESOURCE = R.layout.channel_feture_category_item;
    
    private List<FeatureThrTagInfo> items = null;
    private LayoutInflater inflater = null;
    private int selectedPosition = 0; // 当前选中的频道对应位置
    private Context context;

    
    
    public FeatureOptionAdapter(Context context) {
        super(context, RESOURCE);
        this.context = context;
        items = new ArrayList<FeatureThrTagInfo>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        
        return items.size();
    }
    
    @Override
    public FeatureThrTagInfo getItem(int position) {
        
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        FeatureThrTagInfo categoryInfo = items.get(position);
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.channel_feture_category_item, null);
            holder.text = (CustomTextView) convertView.findViewById(R.id.video_details_popupwindow_listview_item_btn);
            convertView.setTag(holder);
            
        }
        else
            holder = (ItemViewHolder) convertView.getTag();
     
        // The label is set on every call, including for reused rows, so stale text from a previous
        // position is overwritten.
        holder.text.setText(categoryInfo.value);
        
        return convertView;
    }
    
    /**
     * Clears the list and then copies the given entries in, so the caller can change its own list
     * afterwards without affecting this adapter. A null argument leaves the adapter empty.
     * Observers are not notified from here.
     */
    public void setData(List<FeatureThrTagInfo> list){
        
        items.clear();
        if (list != null)
            items.addAll(list);
    }
    
    /**
     * Stores the position and redraws every visible row through notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        
        this.selectedPosition = selectedPosition;
        
        notifyDataSetChanged();
    }
}
