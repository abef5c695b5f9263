/*
 * Supplies rows to a grid of playback sources, each item a source key shown with a remote icon and
 * a name looked up in a key-to-name map. The key equal to the current play source gets the
 * normal-suffix icon and green text, and all others get the press-suffix icon and white text.
 * setDatas swaps list, names and source together, while setPlaySource changes only the source;
 * both redraw through notifyDataSetChanged.
 */
package com.obvivex.common.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.common.player.ColorRes;
import com.obvivex.common.player.DrawableRes;
import com.obvivex.common.player.IdRes;
import com.obvivex.common.player.LayoutRes;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class SourceGridAdapter extends BaseAdapter {
	private static final String imageBaseUrl = "http://media.example/image/play/";
	private static final String normalSuffix = "_normal.png";
	private static final String pressSuffix = "_press.png";
	private static final int itemLayoutId = LayoutRes.load_source_gv_item;
	private List<String> datas;
	private Map<String,String> sourceNames;
	private String playSource ;
	private DisplayImageOptions imageOptions;
	//构造
	public SourceGridAdapter(Context context) {
		datas = new ArrayList<String>();
		sourceNames = new HashMap<String,String>();
		// Starts non-null so the equals call in getView cannot throw before setDatas runs.
		playSource = "";
		this.context = context;
		imageOptions = ImageLoaderHelper.configurationOption(DrawableRes.other_normal, DrawableRes.other_normal);
		inflater =(LayoutInflater) context
				  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private Context context;
	private LayoutInflater inflater;
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int index) {
		return datas.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int position, View converView, ViewGroup arg2) {
		String source = datas.get(position);
		ViewHolder holder = null;
		String url;
		// New rows are inflated once and keep their holder in the view tag; recycled rows skip
		// inflation and reuse that holder.
		if (converView == null) {
			holder = new ViewHolder(this);
			converView = inflater.inflate(itemLayoutId , null);
			holder.icon = (ImageView)converView.findViewById(IdRes.load_source_gv_item_iv);
			holder.title =(TextView)converView.findViewById( IdRes.load_source_gv_item_text);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder)converView.getTag();
		}
		// With playSource "a" and items "a","b", row 0 loads the base plus a_normal.png in green,
		// and row 1 loads the base plus b_press.png in white; a null playSource passed through
		// setDatas would throw here.
		if (playSource.equals(source)) {
			url = imageBaseUrl + source + normalSuffix;
			holder.title.setTextColor(context.getResources().getColor(ColorRes.green));
		} else {
			url = imageBaseUrl + source + pressSuffix;
			holder.title.setTextColor(context.getResources().getColor(ColorRes.white));
		}
		ImageLoaderHelper.loadingImage(ImageLoader.getInstance(), url, holder.icon, imageOptions, null,null);
		// A key missing from sourceNames yields null text; a null map passed to setDatas makes
		// this line throw.
		holder.title.setText(sourceNames.get(source));
		return converView;
	}
	
	/**
	 * 設置新的數據
	 * @param datas
	 * @param playSource
	 */
	public void setDatas(List<String> datas ,Map<String,String> sourceNames, String playSource) {
		// A null list keeps all three fields but still notifies; a non-null list is kept by
		// reference, not copied.
		if (datas != null) {
			this.datas = datas;
			this.sourceNames = sourceNames;
			this.playSource = playSource;
		}
		notifyDataSetChanged();
	}
	
	public void setPlaySource(String playSource) {
		if (playSource != null) {
			this.playSource = playSource;
			notifyDataSetChanged();
		}
	}
}
