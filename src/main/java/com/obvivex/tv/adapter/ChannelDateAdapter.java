/*
 * Shows one EpgDate per row as two lines of text, week above date, from a list that setItem
 * replaces. Rows reuse an ItemViewHolder kept in the view tag, so the text view is looked up only
 * once per inflated row.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.EpgDate;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChannelDateAdapter extends ArrayAdapter<EpgDate> {
    private static final int layoutId = R.layout.channel_date_item;
    private List<EpgDate> items = null;
    private LayoutInflater inflater = null;
    private Context context;

    public ChannelDateAdapter(Context context) {
        // Items live in the local list that getCount, getItem and getView read, not in the storage
        // ArrayAdapter keeps for this layout.
        super(context, layoutId);
        this.context = context;
        items = new ArrayList<EpgDate>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EpgDate getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        final EpgDate info = items.get(position);

        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.text = (CustomTextView) convertView.findViewById(R.id.channel_date_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The newline puts week on the first line and date on the second.
        holder.text.setText(String.valueOf(info.week) + "\n" + info.date);

        return convertView;
    }

    /**
     * Replaces the contents with the elements of list, or empties the adapter on null. It does not
     * notify observers, so the caller must trigger the redraw.
     */
    public void setItem(List<EpgDate> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }
}
