/*
 * Lists the terms of a variety show or documentary for selection, one row per resource, with its
 * deTitle as the term and its description as the title. The row whose deTitle equals the recorded
 * selectedTitle has all four text views colored green, and every other row is white. setItem and
 * setTitleRecord change the data and the selection without redrawing, so the caller notifies the
 * list.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 综艺或纪录片的期数选择适配
 *
 */
public class VideoDetailSeriesAdapter extends ArrayAdapter<VideoDetailResourceInfo> {
    private static final int layoutRes = R.layout.video_details_zongyi_popupwindow_right_item;
    private LayoutInflater inflater = null;
    private List<VideoDetailResourceInfo> items = null;
    /**
     * Compared with each resource's deTitle using equals; a null value matches no row.
     */
    private String selectedTitle = "";// 选泽后的期数title记录
    private Context context = null;

    public VideoDetailSeriesAdapter(Context context, String title) {
        super(context, layoutRes);
        selectedTitle = title;
        this.context = context;
        items = new ArrayList<VideoDetailResourceInfo>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ItemViewHolder holder;
        // Views are looked up only when a row is inflated; on reuse, the holder in the tag
        // supplies them.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(layoutRes, null); // 期号
            holder.term = (CustomTextView) convertView
                    .findViewById(R.id.video_details_zongyi_right_item_term);
            holder.title = (CustomTextView) convertView
                    .findViewById(R.id.video_details_zongyi_right_item_title);
            holder.text1 = (CustomTextView) convertView
                    .findViewById(R.id.video_details_zongyi_text1);
            holder.text2 = (CustomTextView) convertView
                    .findViewById(R.id.video_details_zongyi_text2);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // text1 and text2 get no text here, only a color.
        holder.term.setText(resourceInfo.deTitle);
        holder.title.setText(resourceInfo.description);
        // Example: with selectedTitle "Episode 3", the row whose deTitle is "Episode 3" turns
        // green, and a row with a null deTitle is always white.
        if (resourceInfo.deTitle != null && resourceInfo.deTitle.equals(selectedTitle)) {
            holder.term.setTextColor(context.getResources().getColor(R.color.font_green));
            holder.title.setTextColor(context.getResources().getColor(R.color.font_green));
            holder.text1.setTextColor(context.getResources().getColor(R.color.font_green));
            holder.text2.setTextColor(context.getResources().getColor(R.color.font_green));
        } else {
            holder.term.setTextColor(context.getResources().getColor(R.color.font_white));
            holder.title.setTextColor(context.getResources().getColor(R.color.font_white));
            holder.text1.setTextColor(context.getResources().getColor(R.color.font_white));
            holder.text2.setTextColor(context.getResources().getColor(R.color.font_white));
        }
        return convertView;
    }

    /**
     * Copies items into the adapter's own list, or empties the list on null.
     */
    public void setItem(List<VideoDetailResourceInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Stores the new selection; rows are recolored only when the list is redrawn.
     */
    public void setTitleRecord(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }
}
