/*
 * ListView whose D-pad up and down presses are replaced by a smooth scroll of one item height over
 * 300 ms, plus a call that tells preSelectedListener which index comes next. Other keys go to the
 * standard ListView, and while keyEventLocked is set every key is consumed.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

import com.obvivex.tv.R;

public class VerticalSmoothListView extends ListView {

	private static final int DIRECTION_DOWN = 1;
	private static final int DIRECTION_UP = 2;
	private static final int scrollDuration = 300;
	int lastDirection = -1;
	private IndexSelectedCallback preSelectedListener; // 预选状态监听器
	boolean keyEventLocked = false;
	public boolean measureFloag = false;
	/**
	 * Scroll distance per press, initialized from the item_height dimension and replaceable
	 * through setMoveInstance.
	 */
	private int itemHeight;

	public VerticalSmoothListView(Context paramContext) {
		super(paramContext);
		itemHeight = paramContext.getResources().getDimensionPixelSize(R.dimen.item_height);
	}

	public VerticalSmoothListView(Context paramContext,
								  AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		itemHeight = paramContext.getResources().getDimensionPixelSize(R.dimen.item_height);
	}

	public VerticalSmoothListView(Context paramContext,
								  AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		itemHeight = paramContext.getResources().getDimensionPixelSize(R.dimen.item_height);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		if (!keyEventLocked) {

			int currentPosition = this.getSelectedItemPosition();
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
					smoothScrollBy(itemHeight, scrollDuration);
					lastDirection = DIRECTION_DOWN;
					// The index passed is the current selection plus or minus one, unclamped, so
					// at either end it can be -1 or the item count; preSelectedListener must be
					// set before any up or down press arrives.
					this.preSelectedListener.selected(currentPosition + 1);
					return true;
				} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
					smoothScrollBy(-itemHeight, scrollDuration);
					lastDirection = DIRECTION_UP;
					this.preSelectedListener.selected(currentPosition - 1);
					return true;
				}
			}

			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	protected void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// measureFloag is true from onMeasure until the next onLayout, marking a measure pass
		// whose layout has not run yet.
		measureFloag = false;
		super.onLayout(changed, l, t, r, b);
	}


	@Override
	protected void onMeasure(int arg0, int arg1) {
		measureFloag = true;
		super.onMeasure(arg0, arg1);
	}


	public void setMoveInstance(int paramInt) {
		this.itemHeight = paramInt;
	}


	public void setOnListViewPreSelectedListener(IndexSelectedCallback paramOnListViewPreSelectedListener) {
		this.preSelectedListener = paramOnListViewPreSelectedListener;
	}

	public void setOnListViewScrollListener(SmoothListScrollCallback paramOnListViewScrollListener) {
		setOnScrollListener(new SmoothListScrollListener(this, paramOnListViewScrollListener));
	}

}
