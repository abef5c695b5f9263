/*
 * Fills a popup list with text options and marks one of them as selected. setSelectedItemColor
 * stores the selected position and redraws; getView paints that row green and remembers its text
 * view; setDefaultFocusBtn later gives focus to the remembered view. The selection starts as -1,
 * meaning no row.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopupTextAdapter extends ArrayAdapter<String> {

    public static final int RESOURCE = R.layout.video_details_popupwindow_listview_item;
    private List<String> items = null;
    private LayoutInflater inflater = null;
    /**
     * Position drawn in green; -1 matches no row.
     */
    private int selectedPosition = -1;
    /**
     * Text view of the selected row as last drawn by getView; null until getView has drawn that
     * row.
     */
    private CustomTextView selectedView = null;
    private Context context = null;

    public PopupTextAdapter(Context context) {
        super(context, RESOURCE);
        this.context = context;
        items = new ArrayList<String>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public int getCurSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = items.get(position);

        ItemViewHolder holder;

        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflater.inflate(RESOURCE, null);
            holder.text = (CustomTextView) convertView
                    .findViewById(R.id.video_details_popupwindow_listview_item_btn);
            convertView.setTag(holder);
            // Below API level 11 the text view gets a fixed width and height from dimens, applied
            // as LinearLayout parameters.
            if (Build.VERSION.SDK_INT < 11) {
                holder.text.setBackgroundResource(context.getResources().getColor(R.color.transparent));
                int p_w = context.getResources().getDimensionPixelOffset(R.dimen.details_dialog_item_width);
                int p_h = context.getResources().getDimensionPixelOffset(R.dimen.details_dialog_item_height);
                LinearLayout.LayoutParams my_para = new LinearLayout.LayoutParams(p_w, p_h);
                holder.text.setLayoutParams(my_para);
            }
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        if (position == selectedPosition) {
            holder.text.setTextColor(context.getResources().getColor(R.color.green));
            selectedView = holder.text;
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.font_white));
        }

        holder.text.setText(item);
        // Stores the row position on the text view itself, separate from the holder kept in the
        // row's tag.
        holder.text.setTag(position);

        return convertView;
    }

    /**
     * Does nothing until getView has drawn the selected row, because selectedView is set only
     * there.
     */
    public void setDefaultFocusBtn() {

        if (selectedView != null) {
            selectedView.requestFocus();
        }
    }

    /**
     * Keeps the list by reference and does not redraw, so the caller must notify the change.
     */
    public void setItem(List<String> items) {
        this.items = items;
    }

    public void setSelectedItemColor(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

}
