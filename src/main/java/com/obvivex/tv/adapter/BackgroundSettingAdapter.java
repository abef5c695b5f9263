/*
 * Shows the available background images as a list of thumbnails and marks the one whose path
 * matches the current selection. Callers supply a list and a selected path through setDatas, then
 * move the mark with setSelectPath. Each accepted change calls notifyDataSetChanged, which reruns
 * getView for the visible rows. getView recycles rows through a BackgroundItemHolder kept as the
 * view tag.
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
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.BackGroundInfos.BackGroundInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BackgroundSettingAdapter extends BaseAdapter {
    
    private static final int itemLayoutId = R.layout.setting_setup_bg_item;
    
    private List<BackGroundInfo> items = new ArrayList<BackGroundInfo>();
    private LayoutInflater inflater = null;
    private String selectedPath = "";
    private Context context;
    private DisplayImageOptions displayOption;
    
    public BackgroundSettingAdapter(Context context) {
        this.context = context;
        displayOption = ImageLoaderHelper.configurationOption(R.drawable.other_normal, R.drawable.other_normal);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        BackGroundInfo info = items.get(position);
        BackgroundItemHolder holder;
        if (convertView == null) {
            holder = new BackgroundItemHolder(this);
            convertView = inflater.inflate(itemLayoutId, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.setting_setup_bg_item_bg);
            holder.selectedMark = (ImageView) convertView.findViewById(R.id.setting_setup_bg_item_ok);
            convertView.setTag(holder);
        }
        else
            holder = (BackgroundItemHolder) convertView.getTag();
        // The mark shows only when getBg() is non-empty and its subString form equals
        // selectedPath. Otherwise the mark is hidden explicitly, because a recycled row may still
        // carry it from an earlier item.
        if (!StringUtils2.isEmpty(info.getBg()) && StringUtils2.subString(info.getBg()).equals(selectedPath))
            holder.selectedMark.setVisibility(View.VISIBLE);
        else
            holder.selectedMark.setVisibility(View.GONE);
        // The thumbnail comes from getS_bg(), a different field from the one compared above, and
        // is loaded through the shared ImageLoader singleton.
        ImageLoaderHelper.loadingImage(ImageLoader.getInstance(), info.getS_bg(),
                holder.logo, displayOption, null, null);
        return convertView;
    }
    
    /**
     * If either argument is null, the call is ignored and nothing is refreshed. The list reference
     * is kept as given rather than copied, so later changes the caller makes to that list appear
     * on the next refresh.
     */
    public void setDatas(List<BackGroundInfo> items, String selectPath) {
        if (null != items && null != selectPath) {
            this.items = items;
            this.selectedPath = selectPath;
            notifyDataSetChanged();
        }
    }
    
    public void setSelectPath(String selectPath) {
        if (null != selectPath) {
            this.selectedPath = selectPath;
            notifyDataSetChanged();
        }
    }
}
