/*
 * A ListView for D-pad use that scrolls with a 300 ms animation when the selection moves onto the
 * edge row. A Down press that lands on the last visible item, or an Up press that lands on the
 * first visible item, brings that item to the top and consumes the key. At either end of the list
 * the key still goes to the default handler, which moves the selection. While keysLocked is true
 * every key event is swallowed. measureFloag is true from onMeasure until the next onLayout.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

public class VerticalListView extends ListView {
	private static final int SCROLL_DURATION = 300;
	/**
	 * When true, dispatchKeyEvent consumes every key event without handling it.
	 */
	boolean keysLocked = false;
	/**
	 * Position the last Up or Down press aimed at: one step from the selection, clamped to the
	 * list bounds.
	 */
	int lastSelectedPosition = 0;
	/**
	 * Set in onMeasure and cleared in onLayout, so it reads true only between a measure pass and
	 * its layout pass.
	 */
	public boolean measureFloag = false;

	public VerticalListView(Context context) {
		super(context);
	}

	public VerticalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (!keysLocked) {
			int nextSelectedPosition;
			// Example: count 10, selection 4, last visible 5. Down gives 5, which equals the last
			// visible position, so item 5 scrolls to the top and the key is consumed.
			int selectedPosition = getSelectedItemPosition();
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
					if (selectedPosition + 1 < getCount())
						nextSelectedPosition = selectedPosition + 1;
					else
						nextSelectedPosition = selectedPosition;
					lastSelectedPosition = nextSelectedPosition;
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
						if (lastSelectedPosition == getLastVisiblePosition()) {
							smoothScrollToPositionFromTop(lastSelectedPosition,
									0, SCROLL_DURATION);
							// On the last item the key also goes to super so the default handler
							// moves the selection onto it.
							if (lastSelectedPosition == getCount() - 1)
								return super.dispatchKeyEvent(event);
							return true;
						}
					}
				} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
					if (selectedPosition - 1 >= 0)
						nextSelectedPosition = selectedPosition - 1;
					else
						nextSelectedPosition = selectedPosition;
					lastSelectedPosition = nextSelectedPosition;
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
						if (lastSelectedPosition == getFirstVisiblePosition()) {
							smoothScrollToPositionFromTop(lastSelectedPosition,
									0, SCROLL_DURATION);
							// At position 0 there is nothing above, so the default handler still
							// gets the key after the scroll.
							if (lastSelectedPosition == 0)
								return super.dispatchKeyEvent(event);
							return true;
						}
					}
				}
				
				
			}
			return super.dispatchKeyEvent(event);
		}
		else
			return true;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		measureFloag = false;
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureFloag = true;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Wraps the callback in a VerticalListScrollListener that also receives this list.
	 */
	public void setOnListViewScrollListener(
			com.obvivex.tv.widget.VerticalListScrollCallback vItemSelectCb) {
		setOnScrollListener(new com.obvivex.tv.widget.VerticalListScrollListener(this, vItemSelectCb));
	}
}
