/*
 * Supplies list rows that each show a ChannelNameInfo's zh_name, taken from the adapter's own
 * list, which setItem replaces. Each row is recycled through an ItemViewHolder kept as the view
 * tag, so the text view is looked up only once per inflated row.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.ChannelNameInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelClassifyAdapter extends ArrayAdapter<ChannelNameInfo> {
    private static final int layoutId = R.layout.channel_classify_item;
    private List<ChannelNameInfo> items = null;
    private LayoutInflater inflater = null;
    private Context context;

    public ChannelClassifyAdapter(Context context) {
        // The layout id given to ArrayAdapter does not supply the data; getCount, getItem and
        // getView read the items list below instead.
        super(context, layoutId);
        this.context = context;
        items = new ArrayList<ChannelNameInfo>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChannelNameInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        final ChannelNameInfo info = items.get(position);

        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.text = (CustomTextView) convertView.findViewById(R.id.channel_classify_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.text.setText(info.zh_name);
        // The row's position is set as the text view's tag on every bind, so a recycled row never
        // keeps the position of the item it showed before.
        holder.text.setTag(position);

        return convertView;
    }

    /**
     * Replaces the contents with the elements of list; null leaves the adapter empty. Nothing here
     * calls notifyDataSetChanged, so the caller must do so for a visible list to redraw.
     */
    public void setItem(List<ChannelNameInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }
}
