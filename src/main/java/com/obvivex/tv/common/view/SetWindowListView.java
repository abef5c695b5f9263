package com.obvivex.tv.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.obvivex.tv.R;

/**
 * Starts listening to scrolls at the first D-pad up or down press and, once a scroll stops, steps
 * the list down by one item height.
 */
public class SetWindowListView extends ListView implements View.OnKeyListener ,AbsListView.OnScrollListener{
	private static final int MODE_ONE = 1;
	private static final int MODE_TWO = 2;
	private static final int MODE_THREE = 3;
	private static final int MODE_FOUR = 4;
	
	private Context context;
	private int lastPosition = -1;
	private boolean selfScrolling = false;
	
	public SetWindowListView(Context context) {
		super(context);
		this.context = context;
	}

	public SetWindowListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SetWindowListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	
	/**
	 * Never returns past the last index; an empty list yields -1.
	 */
	private int getNextFocusDownItem() {
		int selectedItemPosition = getSelectedItemPosition();
		int firstItemCount = getCount();
		int lastItemCount = getCount(); // 获得所有item的数量
		// 当前焦点小于最后一个选项的下标
		if (selectedItemPosition + firstItemCount < lastItemCount) {
			return selectedItemPosition + firstItemCount;
		} else {
			return lastItemCount - 1;
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				// Scroll callbacks only start after the first up or down press.
				setOnScrollListener(this);
				break;

			case KeyEvent.KEYCODE_DPAD_DOWN:
				setOnScrollListener(this);
				
			default:
				break;
			}
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Keeps focus on the list through each scroll state change.
		view.requestFocus();
		view.requestFocusFromTouch();
		
		switch (scrollState) {
		// 0 is SCROLL_STATE_IDLE: after a scroll settles, scroll one item height over 100 ms and
		// select the next row; the idle that ends this view's own scroll is skipped.
		case 0:
			if (selfScrolling) {
				selfScrolling = false;
				break;
			}
			selfScrolling = true;
			int lastItem = getSelectedItemPosition();

			// 向下滚动
			int distance = context.getResources()
					.getDimensionPixelSize(R.dimen.item_height);
			smoothScrollBy(distance, 100);
			setSelection(lastItem + 1);
			break;
		}
	}
}
