/*
 * Keeps one row's text highlighted in an expandable list and routes left and right presses to a
 * listener. Before the input method sees a key, dispatchKeyEventPreIme hands left and right
 * down-presses to the listener set by setOnlineKeyListener and consumes them, while other keys
 * take the normal path. selectedPosition and selectedTextView are shared state.
 * setItemTextSelectedColor and setRequestFocusTextColor move the highlight between rows,
 * setRequestNormalTextColor resets it toward row 0, and onFocusChanged repaints the remembered row
 * when the list loses focus. Row views are expected to carry an ItemViewHolder as their tag.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obvivex.tv.R;

public class OnKeyDownExpandableListView extends ExpandableListView {

	int normalTextColor;
	int selectedTextColor;
	int selectedPosition = 0; // 记录更新当前选中中的那个组件，初始化为0
	/**
	 * Text view currently painted with selectedTextColor; each highlight move first paints it back
	 * to normalTextColor before pointing at the new row.
	 */
	TextView selectedTextView;
	private ListKeyDownListener keyListener;
	boolean isUpdateItemTextColor = true; //焦点变化时是否更新选中项的文字颜色，为false时不更新文字颜色

	public OnKeyDownExpandableListView(Context context) {
		super(context);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
	}

	public OnKeyDownExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
	}

	public OnKeyDownExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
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
			// Left and right down-presses are consumed here and never reach the list's own
			// navigation, so setOnlineKeyListener must have been called before any such key
			// arrives.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
				keyListener.onKeyDown(event, this);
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
		// When the flag is false, only the text recoloring is skipped; the base class still sees
		// every focus change.
		if (isUpdateItemTextColor) {
			// The remembered text view is looked up lazily, from the child at index
			// selectedPosition, only while none is held.
			View target = getChildAt(selectedPosition);
			if (selectedTextView == null) {
				if (target != null) {
					selectedTextView = ((ItemViewHolder) target.getTag()).text;
				}

			}
			// Only focus loss repaints; on gain the row keeps whatever colour it already has. The
			// repaint happens before the base class handles the change.
			if (!gainFocus) {
				if (selectedTextView != null) {
					selectedTextView.setTextColor(selectedTextColor);
				}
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
	 * Takes an adapter position and subtracts the first visible position to get a child index,
	 * e.g. position 7 with row 4 first on screen gives child 3. If that row is off screen, only
	 * selectedPosition is stored and no colour changes.
	 */
	public void setItemTextSelectedColor(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		View tagetView = getChildAt(selectedPosition - getFirstVisiblePosition());
		if(tagetView != null){
			if (selectedTextView != null) {
				selectedTextView.setTextColor(normalTextColor);
			}
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			if (holder != null) {
				holder.text.setTextColor(selectedTextColor);
				selectedTextView = holder.text;
			}
		}
	}

	/* 点击单项 */
	public void setOnGridViewItemClickListner(ItemClickCallback itemClickCallback) {
		super.setOnItemClickListener(new ExpandableClickListener(this, itemClickCallback));
	}

	/**
	 * 选择切换
	 */
	public void setOnGridViewItemSelectedListener(VerticalSmoothGridSelectCallback gridSelectCallback) {
		super.setOnItemSelectedListener(new ExpandableSelectListener(this, gridSelectCallback));
	}

	public void setOnlineKeyListener(ListKeyDownListener keyDownListener) {
		this.keyListener = keyDownListener;
	}

	/**
	 * Takes a child index. The old highlight is cleared even when no child exists at that index,
	 * and a found child must carry a non-null ItemViewHolder tag.
	 */
	public void setRequestFocusTextColor(int position) {
		View tagetView = getChildAt(position);
		if (selectedTextView != null) {
			selectedTextView.setTextColor(normalTextColor);
		}

		if (tagetView != null) {
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			holder.text.setTextColor(selectedTextColor);
			selectedTextView = holder.text;
		}
	}
	
	/**
	 * Resets selectedPosition to 0 and paints the old highlight normal. The reference moves to row
	 * 0's text only if one was held, and row 0 itself is not repainted.
	 */
	public void setRequestNormalTextColor() {
		selectedPosition = 0;
		View tagetView = getChildAt(selectedPosition);
		if(tagetView != null){
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			if (selectedTextView != null) {
				selectedTextView.setTextColor(normalTextColor);
				selectedTextView = holder.text;
			}
		}
	}

	/**
	 * The constructors pass font_white_gray as the normal colour and font_green as the selected
	 * one.
	 */
	public void setTextColor(int normalFirst, int selectedTextFirst) {
		normalTextColor = normalFirst;
		selectedTextColor = selectedTextFirst;
	}

}
