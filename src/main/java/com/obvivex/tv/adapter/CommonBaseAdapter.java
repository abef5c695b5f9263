/*
 * Base for list adapters whose rows all come from one layout. getView obtains a CommonViewHolder
 * for the row through CommonViewHolder.get, passes it with the item to the subclass's convert, and
 * returns the holder's view. Items live in a list that setDatas swaps and addDatas appends to;
 * both then notify the list.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseAdapter<T> extends BaseAdapter{

    protected List<T> items;
    protected LayoutInflater inflater;
    protected Context context;
    protected final int layoutId;

    public CommonBaseAdapter(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<T>();
        this.layoutId = layoutId;
    }

    /**
     * Keeps the given list by reference, so changes the caller makes to it appear here after the
     * next notifyDataSetChanged.
     */
    public CommonBaseAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }
    
    // 各自子类的 convert 方法
    public abstract void convert(CommonViewHolder viewHolder, T item, int position);

    private CommonViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.get(context, convertView, parent, layoutId, position);
    }
    
    public void addDatas(List<T> temp) {
        if(null != temp) {
            items.addAll(temp);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in temp by reference, so a later addDatas adds into the caller's own list; a null
     * argument is ignored and the current data stays.
     */
    public void setDatas(List<T> temp) {
        if(null != temp) {
            this.items = temp;
            notifyDataSetChanged();
        }
    }
    
    // 下面基本是一样的代码了
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommonViewHolder viewHolder = obtainHolder(position, convertView, parent);
        this.convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }


}
