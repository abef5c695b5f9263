/*
 * A ListView for EPG rows that sends D-pad left and right key-downs to a ListKeyDownListener
 * before the input method sees them. It also tracks one highlighted row text. Rows are found
 * through the ItemViewHolder stored as each child view's tag; the held text gets the selected
 * colour, and the row it replaces goes back to the normal colour. The constructors set the
 * defaults to font_white_gray for normal and font_green for selected.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.obvivex.tv.R;

/**
 * Custom adapter view.
 */
public class OnKeyDownEPGListView extends ListView {
	boolean updateTextColor = true ;
	int normalTextColor;
	int selectedTextColor;
	private ListKeyDownListener keyListener;
	/**
	 * A child index among the visible rows, not an adapter position; setItemTextSelectedColor
	 * writes it and onFocusChanged reads it.
	 */
	int selectedPosition = 0 ;
	CustomTextView selectedText;
	public OnKeyDownEPGListView(final Context context) {
		super(context);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
		 
	}

	public OnKeyDownEPGListView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));	
	}

	public OnKeyDownEPGListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources().getColor(R.color.font_green));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean flag = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
			// keyListener is called without a null check, so setOnlineKeyListener must be called
			// before such a key arrives. The matching key-up events go to super.
			keyListener.onKeyDown(event,this);
			flag = true;
		} else {
			flag = super.dispatchKeyEventPreIme(event);
		}
		return flag;
	}
	
	@Override
	protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect) {
		// When updateTextColor is false, only the colour update is skipped; the base class still
		// sees every focus change.
		if(updateTextColor){
			View view = this.getChildAt(selectedPosition) ;
			// The held text is taken from the child at selectedPosition only once, when none is
			// held yet; later calls reuse it.
			if(selectedText==null && view != null){
				ItemViewHolder viewHolder= (ItemViewHolder)view.getTag();
				selectedText = viewHolder.text;
			}
			
			// Gaining focus changes no colour. Losing focus paints the held text in the selected
			// colour, so the highlighted row stays marked while focus is elsewhere.
			if(gainFocus && gainFocus ){
			}else if(selectedText != null){
				selectedText.setTextColor(selectedTextColor);
			}
		}
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
	
	/** 为false时不更新条目文字颜色 */
	public void setIsUpdateItemTextColor(boolean isUpdateTextColor){
		this.updateTextColor = isUpdateTextColor ;	
	}
		
	public void setItemTextSelectedColor(int position){
		selectedPosition = position ;
		// position is used directly as a child index. The previous text is reset and the new one
		// painted only when a child exists at that index.
		View view = this.getChildAt(position);
		if(view!= null){
			if(selectedText != null ){
				selectedText.setTextColor(normalTextColor);
			}
			ItemViewHolder viewHolder= (ItemViewHolder)view.getTag();
			if(viewHolder != null){
				viewHolder.text.setTextColor(selectedTextColor);
				selectedText = viewHolder.text ;
			}
		}
	} 
		
	public void setOnGridViewItemSelectedListener(VerticalSmoothGridSelectCallback listener){
		OnItemSelectedListener  onSelectedListener = new EpgItemSelectListener(this,listener);
		super.setOnItemSelectedListener(onSelectedListener);
	}
	
	public void setOnlineKeyListener(ListKeyDownListener lineKeyListener){
		this.keyListener = lineKeyListener;
	}
		
	public void setRequestFocusTextColor(int position){
		// Converts an adapter position to a child index. With the first visible position at 5,
		// position 7 maps to child 2. The previous text is reset even when that child is not
		// visible.
		View view = this.getChildAt(position-this.getFirstVisiblePosition()   );
		if(selectedText != null ){
			selectedText.setTextColor(normalTextColor);
		}
		
		if (view != null){
			ItemViewHolder viewHolder= (ItemViewHolder)view.getTag();
			viewHolder.text.setTextColor(selectedTextColor);
			selectedText = viewHolder.text ;
		}
	}
		
	public void setRequestNormalTextColor(){
	}

	public void setTextColor(final int normalColor,final int selectedColor) {
		 
		this.normalTextColor = normalColor ;
		this.selectedTextColor = selectedColor;
 
	}
	
}
