/*
 * List for a sport menu that recolours one row's text on focus changes and hands left and right
 * presses to a KeyEventCallback. dispatchKeyEventPreIme consumes every left and right down-press,
 * so setOnlineKeyListener must be called before such keys arrive. selectedPosition and preTextView
 * are shared state: the setter methods move the highlight between child indexes, and
 * onFocusChanged repaints the remembered row. setTextColor stores its first argument in
 * selectedTextColor and its second in normalTextColor, so the constructors leave font_white_gray
 * for focus gain and font_green for focus loss.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.obvivex.tv.R;

public class OnKeyDownSportMenuListView extends ListView {

	CustomTextView preTextView;
	int selectedTextColor;
	int normalTextColor;
	private KeyEventCallback sportMenuKeyListener;
	boolean isUpdateItemTextColor = true; //焦点变化时是否更新选中项的文字颜色，为false时不更新文字颜色
	int selectedPosition = 0; // 记录更新当前选中中的那个组件，初始化为0

	public OnKeyDownSportMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
	}

	public OnKeyDownSportMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
	}

	public OnKeyDownSportMenuListView(Context context) {
		super(context);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean flag = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				sportMenuKeyListener.onKeyDown(event, this);
				flag = true;
			} else {
				flag = super.dispatchKeyEventPreIme(event);
			}
		} else {
			flag = super.dispatchKeyEventPreIme(event);
		}
		return flag;
	}
	
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// With the flag false, only the item text recoloring is skipped.
		if (isUpdateItemTextColor) {
			// selectedPosition is used as a child index, and the remembered text is looked up only
			// while none is held.
			View target = getChildAt(selectedPosition);
			if (preTextView == null) {
				if (target != null) {
					ItemViewHolder holder = (ItemViewHolder) target.getTag();
					preTextView = holder.text;
				}

			}
			// Gain paints selectedTextColor and loss paints normalTextColor, both before the base
			// class handles focus.
			if (gainFocus) {
				if (preTextView != null) {
					preTextView.setTextColor(selectedTextColor);
				}

			} else if (!gainFocus && preTextView != null) {
				preTextView.setTextColor(normalTextColor);
			}
		}
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
	
	/**
	 * 是否在焦点变化时更新选中项的文字颜色(默认是true)
	 * 
	 * @param isUpdateItemTextColor
	 */
	public void setIsUpdateItemTextColor(boolean isUpdateItemTextColor) {
		this.isUpdateItemTextColor = isUpdateItemTextColor;
	}
	
	/**
	 * Takes a child index. The previous text gets selectedTextColor and the new row
	 * normalTextColor. With no child at that index, nothing changes except selectedPosition.
	 */
	public void setItemTextSelectedColor(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		View tagetView = getChildAt(selectedPosition);
		if(tagetView != null){
			if (preTextView != null) {
				preTextView.setTextColor(selectedTextColor);
			}
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			if (holder != null) {
				holder.text.setTextColor(normalTextColor);
				preTextView = holder.text;
			}
		}
	}
	
	/**
	 * 选择切换
	 */
	public void setOnGridViewItemSelectedListener(VerticalSmoothGridSelectCallback gridSelectCallback) {
		super.setOnItemSelectedListener(new SportMenuSelectListener(this, gridSelectCallback));
	}
	
	public void setOnlineKeyListener(KeyEventCallback keyDownListener) {
		sportMenuKeyListener = keyDownListener;
	}
	
	/**
	 * The previous text is repainted even when no child exists at the index, and a found child
	 * must carry a non-null ItemViewHolder tag.
	 */
	public void setRequestFocusTextColor(int position) {
		View tagetView = getChildAt(position);
		if (preTextView != null) {
			preTextView.setTextColor(selectedTextColor);
		}

		if (tagetView != null) {
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			holder.text.setTextColor(normalTextColor);
			preTextView = holder.text;
		}
	}
	
	/**
	 * Resets to row 0. The old text is repainted, and the reference moves to row 0's text only if
	 * one was held; row 0 itself keeps its colour.
	 */
	public void setRequestNormalTextColor() {
		selectedPosition = 0;
		View tagetView = getChildAt(selectedPosition);
		if(tagetView != null){
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			if (preTextView != null) {
				preTextView.setTextColor(selectedTextColor);
				preTextView = holder.text;
			}
		}
	}
	
	public void setTextColor(int normalFirst, int selectedTextFirst) {
		selectedTextColor = normalFirst;
		normalTextColor = selectedTextFirst;
	}
}
