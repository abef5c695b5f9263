/*
 * Builds a horizontal row of source buttons from a list of resource entries, with one inflated
 * item per entry showing its label and a button tagged with its index. setItemList copies the
 * entries and rebuilds the row. Each button is wired to focus and click listeners that receive
 * this view. Edge focus is set so D-pad navigation stops at the row's ends.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollSourceChooseListView extends LinearLayout{
	private Context context;
	/**
	 * Never null after construction; setItemList replaces its contents rather than the list
	 * itself.
	 */
	List<VideoDetailResourceInfo> items = null;
	OnResourceItemClickListener itemClickListener = null;
	int selectedPosition = 0;

	public HorizontalScrollSourceChooseListView(Context context) {
		super(context);
		this.context = context;
		items = new ArrayList<VideoDetailResourceInfo>();
	}
	public HorizontalScrollSourceChooseListView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		items = new ArrayList<VideoDetailResourceInfo>();
	}
	/**
	 * Rebuilds the row from scratch on each call. Example with three entries: items 0 and 1 get
	 * the right margin, and item 0 also keeps left focus on itself. Item 2 gets no margin and
	 * keeps right focus on itself. With one entry only the right-edge rule applies.
	 */
	private void setHorScollView(LinearLayout go) {
		go.removeAllViews();
		if (items == null)
			return;

		LayoutInflater inflater;
		int length = items.size();
		for (int i = 0; i < length; i++) {
			inflater = LayoutInflater.from(context);
			View goLayout = inflater.inflate(R.layout.source_choose_item, null);
			ImageView btn = (ImageView) goLayout.findViewById(R.id.source_choose_item_btn);
			TextView title = (TextView) goLayout.findViewById(R.id.source_choose_item_text);
			btn.setTag(i);
			VideoDetailResourceInfo bean = items.get(i);
			title.setText(bean.key+i);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			btn.setOnFocusChangeListener(new ChooseFocusListener(this));
			
			btn.setOnClickListener(new ChooseClickListener(this));
			lp.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.details_star_actorName_amrgin), 0);
			// the first item keeps focus on the left edge, the last item on the right edge
			if (i != length - 1) {
				if (i == 0) {
					btn.setNextFocusLeftId(btn.getId());
				}
				goLayout.setLayoutParams(lp);
			} else {
				btn.setNextFocusRightId(btn.getId());
			}

			go.addView(goLayout);
		}
	}
	public void setItemList(List<VideoDetailResourceInfo> items) {
		this.items.clear();
		if(items!=null){
			this.items.addAll(items);
		}
		setHorScollView(this);
	}
	
	
	public void setResourceItemClickListener(OnResourceItemClickListener listener) {
		this.itemClickListener = listener;
	}
	public void setSelection(int pposition) {
	}
	public int getCount() {
		return items.size();
	}
	public int getCurSelectedPosition() {
		return selectedPosition;
	}
}
