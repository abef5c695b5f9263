/*
 * Builds a horizontal row of source buttons, one per resource entry, where each entry's key picks
 * an icon from parallel tables and one button can show its pressed icon as the selection.
 * setItemList copies the entries and calls setHorScollView, which fills the buttons array by index
 * and records the first item as the selection. setSelection and setDefaultFocusBtn rely on that
 * array, so they work only after the row was built. Each button gets focus, click and key
 * listeners that receive this view, and the end buttons swallow direction keys so focus stays in
 * the row.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.OnBtnFocusListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.VideoDetailResourceInfo;
import com.obvivex.tv.callback.DirectionKeyListener;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollSourceListView extends LinearLayout {
	private Context context;
	/**
	 * Holds the button for each item at the item's index, filled by setHorScollView; it has 100
	 * slots.
	 */
	private OnKeyDownImageView[] buttons = new OnKeyDownImageView[100];
	private boolean focusEnabled = true;
	private boolean keyMissing = false;
	private LayoutInflater inflater = null;
	List<VideoDetailResourceInfo> items = null;
	OnResourceItemClickListener itemClickListener;
	int selectedPosition = 0;
	String label;
	private int[] focusLocation;
	OnBtnFocusListener focusListener;
	/**
	 * selectedItem, selectedButton and selectedPosition are set together, either by
	 * setHorScollView for item 0 or by setSelection.
	 */
	VideoDetailResourceInfo selectedItem;
	CustomTextView primaryText;
	CustomTextView secondaryText;
	CustomTextView tertiaryText;

	// source keys; each index matches the same index in normalIcons and pressIcons
	static final String[] keyNames = { "cntv", "cntv_hd", "ifeng", "funshion", "letv",
					"mangguo", "m1905", "pps", "pptv", "qiyi", "sina",
					"sohu", "qq", "tv189", "tudou", "56", "xunlei",
					"youku" ,"xinlan"};

	static final int[] pressIcons = { R.drawable.cntv_press,
					R.drawable.cntv_hd_press, R.drawable.fenghuang_press, R.drawable.fengxing_press,
					R.drawable.letv_press,R.drawable.mangguo_press,
					R.drawable.movie_press, R.drawable.pps_press,R.drawable.pptv_press,
					R.drawable.qiyi_press, R.drawable.sina_press, R.drawable.souhu_press,
					R.drawable.tengxun_pressed, R.drawable.tianyi_press, R.drawable.tudou_press,
					R.drawable.wole_press, R.drawable.xunlei_press,
					R.drawable.youku_press,R.drawable.xinlan_press};

	static final int[] normalIcons = { R.drawable.cntv_normal,
					R.drawable.cntv_hd_normal, R.drawable.fenghuang_normal, R.drawable.fengxing_normal,
					R.drawable.letv_normal,R.drawable.mangguo_normal,
					R.drawable.movie_normal, R.drawable.pps_normal, R.drawable.pptv_normal,
					R.drawable.qiyi_normal, R.drawable.sina_normal, R.drawable.souhu_normal,
					R.drawable.tengxun_normal, R.drawable.tianyi_normal , R.drawable.tudou_normal,
					R.drawable.wole_normal, R.drawable.xunlei_normal,
					R.drawable.youku_normal,R.drawable.xinlan_normal };

	public HorizontalScrollSourceListView(Context context) {
		super(context);
		this.context = context;
		items = new ArrayList<VideoDetailResourceInfo>();
	}

	public HorizontalScrollSourceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		items = new ArrayList<VideoDetailResourceInfo>();
	}

	private void setHorScollView(LinearLayout go) {
		go.removeAllViews();
		if (items == null)
			return;

		LayoutInflater inflater;
		int length = items.size();
		for (int i = 0; i < length; i++) {
			inflater = LayoutInflater.from(context);
			View goLayout = inflater.inflate(R.layout.video_details_resource_item, null);
			OnKeyDownImageView btn = (OnKeyDownImageView) goLayout.findViewById(R.id.video_details_resource_item_btn);
			btn.setTag(i);
			VideoDetailResourceInfo bean = items.get(i);

			// Compares the entry's key against every name; a match sets the normal icon at the
			// same index, and no match leaves the layout's own image. Item 0 becomes the selection
			// only when its key is found.
			for (int j = 0; j < keyNames.length; j++) {
				if (keyNames[j].equals(bean.key_en)) {
					if (i == 0) {
						btn.setImageResource(normalIcons[j]);
						selectedItem = bean;
						selectedButton = btn;
						selectedPosition = i;

					} else
						btn.setImageResource(normalIcons[j]);
				}else{
					keyMissing = true;
				}
			}
			Logger2.i("======isContains===="+":"+keyMissing);
			buttons[i] = btn;

			// keys swallowed by the button so focus does not leave the row at its ends
			int[] keys = null;
			// Example with three items: item 0 swallows up and left, item 1 only up, and item 2 up
			// and right; a single item swallows up, left and right.
			if (i == 0) {
				if (length == 1) {
					keys = new int[] {KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_LEFT,KeyEvent.KEYCODE_DPAD_RIGHT};
				} else {
					keys = new int[] {KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_LEFT};
				}
			} else if (i == length - 1) {
				keys = new int[] {KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_RIGHT};
			} else {
					keys = new int[] {KeyEvent.KEYCODE_DPAD_UP};
			}

			btn.setOnFocusChangeListener(new ListFocusListener(this));
			
			btn.setOnClickListener(new ListClickListener(this));
			btn.setOnKeyDownReturnTrueListener(new SourceListKeyListener(this), keys);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.details_star_actorName_amrgin), 0);
			// Only non-last items take the right-margin params; the last keeps the default params
			// that addView supplies.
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
	/**
	 * Copies the given entries into this view's own list, so a null argument empties the row, then
	 * rebuilds all buttons.
	 */
	public void setItemList(List<VideoDetailResourceInfo> items) {
		this.items.clear();
		if(items!=null){
			this.items.addAll(items);
		}
		setHorScollView(this);
	}

	/**
	 * Stores the on-screen location of tag that LayoutUtils returns.
	 */
	public void setFocusImageView(View v, View tag) {
		focusLocation = LayoutUtils.getViewLocationXY(tag);
	}
	
	
	public void setResourceItemClickListener(OnResourceItemClickListener listener) {
		this.itemClickListener = listener;
	}
	/**
	 * Expects pposition within the built buttons. Every button whose item key is known is first
	 * reset to its normal icon. Then the button at pposition gets the pressed icon for key, which
	 * is looked up on its own and need not equal that item's key. For example, a key equal to
	 * keyNames[3] shows pressIcons[3], and an unknown key sets no pressed icon.
	 */
	public void setSelection(int pposition,String key) {
		if(items!=null){
			selectedItem = items.get(pposition);
			selectedButton = buttons[pposition];
			selectedPosition = pposition;
			for (int i = 0; i < items.size(); i++) {
				String k = items.get(i).key_en;
				for (int j = 0; j < keyNames.length; j++) {
					if (keyNames[j].equals(k)) {
						buttons[i].setImageResource(normalIcons[j]);
					}
				}
			}
			
			for (int j = 0; j < keyNames.length; j++) {
				if (keyNames[j].equals(key)) {
					buttons[pposition].setImageResource(pressIcons[j]);
					break;
				}
			}
		}
	}
	OnKeyDownImageView selectedButton;
	/**
	 * Does nothing until a selection has been recorded.
	 */
	public void setDefaultFocusBtn() {
		if (selectedButton != null)
			selectedButton.requestFocus();
	}

	public int getCount() {
		return items.size();
	}
	public int getCurSelectedPosition() {
		return selectedPosition;
	}
	/**
	 * Only stores the three text views and the title; no text is set here.
	 */
	public void setJishuText(CustomTextView txt_Now, CustomTextView txt_all, CustomTextView txt_play_now, String title) {
		this.primaryText = txt_Now;
		this.secondaryText = txt_all;
		this.tertiaryText = txt_play_now;
		this.label = title;
	}
	DirectionKeyListener onFocusInter;
	public void setOnFocusInter(DirectionKeyListener onFocusInterListener) {
		this.onFocusInter = onFocusInterListener;
	}
	public void setOnBtnFocusListener(OnBtnFocusListener focusListener) {
		this.focusListener = focusListener;
	}
}
