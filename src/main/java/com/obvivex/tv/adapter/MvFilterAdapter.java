/*
 * Lists filter names as buttons, colours the button at selectedPosition green and all others
 * white, and reports clicks with the row position to a MvRadioItemClickListener. Each getView call
 * attaches a new FilterItemClickListener carrying the current position, because a recycled button
 * may now belong to a different row. firTagButton remembers the last button painted green, so that
 * highlight can be cleared when the selected row is bound again.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.OnKeyDownButton;

import java.util.ArrayList;
import java.util.List;

public class MvFilterAdapter extends ArrayAdapter<String> {

    private int selectedPosition = 0;
    private List<String> items;
    private LayoutInflater inflater;
    private static final int ITEM_LAYOUT = R.layout.mv_filter_listview_item;
    private Context context;

    MvRadioItemClickListener listener;
    /**
     * Set in getView to whichever button was last bound at selectedPosition; it stays null until
     * that row is first shown.
     */
    public OnKeyDownButton firTagButton;
    public MvFilterAdapter(Context context) {
        super(context, ITEM_LAYOUT);
        this.context = context;
        this.items = new ArrayList<String>();

        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String itemName = items.get(position);
        FilterViewHolder holder;
        if (convertView == null) {
            holder = new FilterViewHolder(this);
            convertView = inflater.inflate(ITEM_LAYOUT, null);
            holder.tagButton = (OnKeyDownButton) convertView.findViewById(R.id.mv_filter_listviewitem_btn);
            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        holder.tagButton.setText(itemName);

        holder.tagButton.setOnClickListener(new FilterItemClickListener(this  , position));
        if (selectedPosition == position) {
            // Clearing the previous highlight first matters when the selected row is rebound on a
            // different recycled button. If it is the same button, it turns white here and then
            // green again just below.
            if (firTagButton != null) {
                firTagButton.setTextColor(context.getResources().getColor(R.color.white));
            }
            holder.tagButton.setTextColor(context.getResources().getColor(R.color.green));
            firTagButton = holder.tagButton;
        } else
            holder.tagButton.setTextColor(context.getResources().getColor(R.color.white));
        return convertView;
    }

    /**
     * Triggers a full rebind, so the new position gets the green colour on the next getView pass;
     * the default is 0, the first item.
     */
    public void setCurrentSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    
    public void setOnMVRadioListviewItemListener(MvRadioItemClickListener listener){
        this.listener = listener;
    }
    
}
