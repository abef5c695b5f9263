/*
 * Shows search hot words as text cells, reading each SearchParam's search word into the title view
 * of a MediaItemViewHolder. The inflater is fetched only when a new cell has to be created, and
 * recycled cells reuse the holder kept in their tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.SearchParam;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.MediaItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchHotWordAdapter extends BaseAdapter {

    private List<SearchParam> data;
    private Context context;

    public SearchHotWordAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<SearchParam>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the title field of the shared holder type is filled in for these cells.
        MediaItemViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.search_hot_word_gridview_item , null);
            holder = new MediaItemViewHolder();
            holder.title = (CustomTextView) convertView.findViewById(R.id.search_hot_word_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (MediaItemViewHolder)convertView.getTag();
        }
        
        SearchParam p = data.get(position);
        holder.title.setText(p.getSearchWord());
        return convertView;
    }

    /**
     * Copies the entries without calling notifyDataSetChanged, so callers refresh the view
     * themselves; null leaves the list empty.
     */
    public void setData(List<SearchParam> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
    }

}
