/*
 * Binds a list of ClientSettingItem entries to rows that each show a logo, a name and one of three
 * action states. getView reuses rows through AppListItemHolder and passes each bound row to
 * updateItemState. That method picks installed, downloading or not installed from StringUtils2 and
 * the shared ToolUtils.mAppProgress map. A row in the downloading state registers its progress bar
 * in mBars under the trimmed download URL, and outside code can reach it through getmBars.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.ClientSettingItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCenterAdapter extends BaseAdapter {

	static final String TAG = AppCenterAdapter.class.getSimpleName();

	private List<ClientSettingItem> data;
	private LayoutInflater inflater = null;
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private static final int ITEM_LAYOUT = R.layout.application_center_item_layout;

	/**
	 * Keyed by the same trimmed download URL that is used to look up ToolUtils.mAppProgress;
	 * entries are added while rows are bound.
	 */
	private Map<String, ProgressBar> mBars = new HashMap<String, ProgressBar>();

	public AppCenterAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = new ArrayList<ClientSettingItem>();
		imageLoader = ImageLoaderHelper.newInstance();
		displayOptions = ImageLoaderHelper.configurationOption(0, 0);
	}

	/**
	 * Each branch sets the visibility of all three views, because a recycled row may still show
	 * the state of the item it held before. The installed check is tested first, so it wins over
	 * any recorded download progress for the same item.
	 */
	private void updateItemState(AppListItemHolder holder, ClientSettingItem item) {
		String packageName = item.getMinute();
		String down_url = StringUtils2.subString(item.getDownload());
		if (StringUtils2.isInstallByread(packageName)) {// 安装了
			holder.mLoadingProgressBar.setVisibility(View.GONE);
			holder.mDownLoadAppIV.setVisibility(View.GONE);
			holder.mOpenAppIV.setVisibility(View.VISIBLE);
		} else if (ToolUtils.mAppProgress.get(down_url) != null) {// 在下载
			mBars.put(down_url, holder.mLoadingProgressBar);
			holder.mDownLoadAppIV.setVisibility(View.GONE);
			holder.mOpenAppIV.setVisibility(View.GONE);
			holder.mLoadingProgressBar.setVisibility(View.VISIBLE);
			// Only the value stored at the moment the row is bound is shown here; after that the
			// bar is reachable through mBars.
			holder.mLoadingProgressBar.setProgress(ToolUtils.mAppProgress.get(down_url));
		} else {// 未安装
			holder.mLoadingProgressBar.setVisibility(View.GONE);
			// Progress is reset so that a recycled bar does not carry over a previous item's
			// value.
			holder.mLoadingProgressBar.setProgress(0);
			holder.mOpenAppIV.setVisibility(View.GONE);
			holder.mDownLoadAppIV.setVisibility(View.VISIBLE);
		}
	}

	public Map<String, ProgressBar> getmBars() {
		return mBars;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AppListItemHolder holder;
		if (convertView == null) {
			holder = new AppListItemHolder(this);
			convertView = inflater.inflate(ITEM_LAYOUT, null);
			holder.initViews3(convertView);
			holder.initViews2();
			convertView.setTag(holder);
		} else {
			holder = (AppListItemHolder) convertView.getTag();
		}

		ClientSettingItem item = data.get(position);
		if (item != null) {
			imageLoader.displayImage(item.getPic(), holder.mAppLogoIV, displayOptions);
			holder.mNameTV.setText(item.getVisible());
			updateItemState(holder, item);
		}
		return convertView;
	}

	/**
	 * Copies the given entries into the adapter's own list, so later changes to the caller's list
	 * are not seen; null simply empties the adapter.
	 */
	public void setData(List<ClientSettingItem> data) {
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
		notifyDataSetChanged();
	}

}
