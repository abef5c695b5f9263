/*
 * Feeds a ranking grid of music videos. Each cell shows a poster loaded through ImageLoaderHelper,
 * a title, the artist, a badge for ranks 1 to 3 and an image for the rank's movement. Rank and
 * movement arrive as strings and are matched against fixed literals; any other or empty value
 * hides the matching image. Every bind sets both images' visibility on every branch, so a reused
 * cell never keeps a badge or arrow from an earlier item. Cells are reused through a
 * RankingViewHolder kept in the view tag, and setData replaces the whole list.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.MusicInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MvRankingAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOption;
	private static final int itemLayoutId = R.layout.mv_gv_ranking_item;
	private List<MusicInfo> data;

	public MvRankingAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = new ArrayList<MusicInfo>();
		this.imageLoader = ImageLoaderHelper.newInstance();
		// The same small horizontal drawable serves as placeholder and failure image.
		this.displayOption = ImageLoaderHelper.configurationOption(R.drawable.mv_default_horizental_small, R.drawable.mv_default_horizental_small);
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
		RankingViewHolder holder;
		if (null == convertView) {
			holder = new RankingViewHolder(this);
			convertView = inflater.inflate(itemLayoutId, null);
			// The five views are found once here and read from the holder on every later bind.
			holder.mPosterIv = (ImageView) convertView.findViewById(R.id.mv_item_poster_iv);
			holder.mPosterSubtIv = (ImageView) convertView.findViewById(R.id.mv_item_poster_subt_iv);
			holder.mTitleTv = (TextView) convertView.findViewById(R.id.mv_item_title_tv);
			holder.mArtistNameTv = (TextView) convertView.findViewById(R.id.mv_item_artist_name_tv);
			holder.mRankingSubtIv = (ImageView) convertView.findViewById(R.id.mv_item_ranking_subt_iv);
			convertView.setTag(holder);
		} else {
			holder = (RankingViewHolder) convertView.getTag();
		}
		MusicInfo item = data.get(position);
		ImageLoaderHelper.loadingImage(imageLoader, item.image, holder.mPosterIv, displayOption, null, null);
		holder.mTitleTv.setText(item.title);
		holder.mArtistNameTv.setText(item.actor);
		/**
         * 处理排名
         */
        String rank = item.rank;
        // TextUtils.isEmpty treats null and "" alike, and both hide the badge. Only the exact
        // strings "1", "2" and "3" show one, so "01", " 1" or "4" all hide it.
        if (!TextUtils.isEmpty(rank)) {
        	if ("1".equals(rank)) {
        		holder.mPosterSubtIv.setVisibility(View.VISIBLE);
        		holder.mPosterSubtIv.setImageResource(R.drawable.mv_top_1);
        	} else if ("2".equals(rank)) {
        		holder.mPosterSubtIv.setVisibility(View.VISIBLE);
        		holder.mPosterSubtIv.setImageResource(R.drawable.mv_top_2);
        	} else if ("3".equals(rank)) {
        		holder.mPosterSubtIv.setVisibility(View.VISIBLE);
        		holder.mPosterSubtIv.setImageResource(R.drawable.mv_top_3);
        	} else {
        		holder.mPosterSubtIv.setVisibility(View.GONE);
        	}
        } else {
        	holder.mPosterSubtIv.setVisibility(View.GONE);
        }
        /**
         * 处理排名升降
         */
        String floating = item.floating;
        // "1" shows the up image, "0" the mv_ranking_e image and "-1" the down image; any other
        // text, such as "+1" or "2", hides it.
        if (!TextUtils.isEmpty(floating)) {
        	if ("1".equals(floating)) {
        		holder.mRankingSubtIv.setVisibility(View.VISIBLE);
        		holder.mRankingSubtIv.setImageResource(R.drawable.mv_ranking_up);
        	} else if ("0".equals(floating)) {
        		holder.mRankingSubtIv.setVisibility(View.VISIBLE);
        		holder.mRankingSubtIv.setImageResource(R.drawable.mv_ranking_e);
        	} else if ("-1".equals(floating)) {
        		holder.mRankingSubtIv.setVisibility(View.VISIBLE);
        		holder.mRankingSubtIv.setImageResource(R.drawable.mv_ranking_down);
        	} else {
        		holder.mRankingSubtIv.setVisibility(View.GONE);
        	}
        } else {
        	holder.mRankingSubtIv.setVisibility(View.GONE);
        }
		return convertView;
	}
	
	/**
	 * A null list empties the grid rather than keeping the old rows.
	 */
	public void setData(List<MusicInfo> datas) {
        data.clear();
        if (null != datas) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }
	
}
