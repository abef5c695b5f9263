/*
 * Feeds a grid of MusicInfo entries, each with a poster, a title and an operation layout that is
 * visible only while MVCollectActivity.ISEDIT is set. With no data the grid still shows
 * defaultCount placeholder cells, and getItem returns null for them. Posters load through the
 * shared image loader, or fall back to the small default drawable when an entry has no poster URL.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.MVCollectActivity;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.MusicInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MvGridAdapter extends BaseAdapter {

    private int defaultCount = 10;

    private List<MusicInfo> data;
    private Context context;
    private LayoutInflater inflater = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private static final int ITEM_LAYOUT = R.layout.mv_gv_item;

    public MvGridAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = new ArrayList<MusicInfo>();

        imageLoader = ImageLoaderHelper.newInstance();
        displayOptions = ImageLoaderHelper.configurationOption(R.drawable.mv_default_horizental_small,
                R.drawable.mv_default_horizental_small);
        
    }

    // 无数据时显示默认数量的占位项
    @Override
    public int getCount() {
        // For example, an empty list gives 10 cells, while a list of 3 entries gives exactly 3
        // cells and no placeholders.
        return data.size() == 0 ? defaultCount : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.size() == 0 ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MvGridViewHolder holder;
        // While the list is empty, every call inflates a new row and ignores convertView, so
        // placeholder cells hold nothing but the layout's own contents.
        if (convertView == null || data.size() == 0) {
            holder = new MvGridViewHolder(this);
            convertView = inflater.inflate(ITEM_LAYOUT, null);
            holder.mPosterIv = (ImageView)convertView.findViewById(R.id.mv_item_poster_iv);
            holder.mosterSubtIv = (ImageView)convertView.findViewById(R.id.mv_item_poster_subt_iv);
            holder.mPosterOperatLayout = (LinearLayout)convertView.findViewById(R.id.mv_item_poster_operat_layout);
            holder.mTitleTv = (TextView)convertView.findViewById(R.id.mv_item_title_tv);
            convertView.setTag(holder);
        } else {
            holder = (MvGridViewHolder)convertView.getTag();
        }
        // Placeholder cells skip all binding, so position is used as a list index only when the
        // list has entries.
        if(data.size() != 0){
            MusicInfo info = data.get(position);
            holder.mTitleTv.setText(info.title);
            
            if(TextUtils.isEmpty(info.bpic)){
                holder.mPosterIv.setImageResource(R.drawable.mv_default_horizental_small);
            }else{
                ImageLoaderHelper.loadingImage(imageLoader, info.bpic, holder.mPosterIv, displayOptions,null , null);
            }
            
            // ISEDIT is a static flag read at bind time, so toggling it shows or hides the
            // operation layout only after the grid rebinds its cells, for example through setData.
            if(MVCollectActivity.ISEDIT){
                holder.mPosterOperatLayout.setVisibility(View.VISIBLE);
            }else{
                holder.mPosterOperatLayout.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Copies the entries and refreshes the grid; null or an empty list switches the grid back to
     * placeholders.
     */
    public void setData(List<MusicInfo> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

}
