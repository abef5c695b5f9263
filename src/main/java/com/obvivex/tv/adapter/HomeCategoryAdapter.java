/*
 * Shows home category entries, each as a local image resource and a title, using a view holder to
 * reuse inflated rows. The adapter keeps its own list and overrides count and item lookup. As a
 * result, rows come only from the list that setItem fills, not from ArrayAdapter's built-in
 * storage.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.entities.HomeRecCategoryInfo;
import com.obvivex.tv.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends ArrayAdapter<HomeRecCategoryInfo> {

    private ArrayList<HomeRecCategoryInfo> items = null;
    private HomeFragmentActivity activity;
    private LayoutInflater inflater = null;
    private static final int ITEM_LAYOUT = R.layout.home_rec_category_item;

    public HomeCategoryAdapter(Context context) {
        super(context, ITEM_LAYOUT);
        // Because of this cast, the adapter can only be built from a HomeFragmentActivity; any
        // other Context throws ClassCastException here.
        this.activity = (HomeFragmentActivity) context;
        this.items = new ArrayList<HomeRecCategoryInfo>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HomeRecCategoryInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeRecCategoryInfo info = items.get(position);
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder(this);
            convertView = inflater.inflate(ITEM_LAYOUT, null);
            holder.logo = (ImageView) convertView.findViewById(R.id.home_rec_item_logo);
            holder.title = (CustomTextView) convertView.findViewById(R.id.home_rec_item_title);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        // The image comes from a resource id, so binding does no network or asynchronous loading.
        holder.logo.setImageResource(info.getCateImgRes());
        holder.title.setText(info.getTitle());
        return convertView;
    }

    /**
     * Replaces the whole list and refreshes the view; a null or empty argument leaves the adapter
     * with no rows.
     */
    public void setItem(List<HomeRecCategoryInfo> items) {
        this.items.clear();
        if (items != null && !items.isEmpty())
            this.items.addAll(items);
        notifyDataSetChanged();
    }
}
