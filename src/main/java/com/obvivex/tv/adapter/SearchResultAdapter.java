/*
 * Shows music search results in a grid. Each cell has a title and the bpic image, loaded through
 * ImageLoaderHelper with a vertical default as placeholder and failure image. Results live in an
 * internal list that setData refills, and cells are reused through a LateralGridItemHolder stored
 * in the view tag.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.LateralGridItemHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOption;
	private static final int itemLayoutId = R.layout.mv_search_result_grid_view_item;
	private List<MusicInfo> data;

	public SearchResultAdapter(Context paramContext) {
		this.context = paramContext;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));
		this.data = new ArrayList<MusicInfo>();
		this.imageLoader = ImageLoaderHelper.newInstance();
		this.displayOption = ImageLoaderHelper.configurationOption(
				R.drawable.default_vertical_image,
				R.drawable.default_vertical_image);
	}

	@Override
	public int getCount() {
		// An empty list reports 0.
		return (this.data != null) && (this.data.size() > 0) ? this.data.size()
				: 0;
	}

	@Override
	public Object getItem(int paramInt) {
		// With an empty list this returns null for any position; with rows present it indexes
		// directly, so a position at or past the size throws.
		return (this.data != null) && (this.data.size() > 0) ? this.data
				.get(paramInt) : null;
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		LateralGridItemHolder vh;
		// The item is read before the view is checked, so the position has to be valid even on the
		// inflation path.
		MusicInfo file = this.data.get(paramInt);
		if (paramView == null) {
			vh = new LateralGridItemHolder();
			// Inflates the same layout as itemLayoutId.
			paramView = this.inflater.inflate(
					R.layout.mv_search_result_grid_view_item, null);
			vh.logo = ((ImageView) paramView
					.findViewById(R.id.mv_search_grid_view_item_logo));
			vh.title = ((CustomTextView) paramView
					.findViewById(R.id.mv_search_grid_view_item_title));
			paramView.setTag(vh);
		} else {
			vh = (LateralGridItemHolder) paramView.getTag();
		}
		// Title and image are rewritten on every call, so a reused cell shows only the current
		// result.
		vh.title.setText(file.title);
		ImageLoaderHelper.loadingImage(this.imageLoader, file.bpic, vh.logo,
				this.displayOption, null, null);
		return paramView;
	}

	/**
	 * A null argument keeps the current results but still notifies observers, so the grid redraws
	 * the same rows.
	 */
	public void setData(List<MusicInfo> data) {
		if (data != null) {
			this.data.clear();
			this.data.addAll(data);
		}
		notifyDataSetChanged();
	}
}
