/*
 * A GridView that, when a D-pad press would leave the grid at an edge, passes the press to a
 * DirectionKeyListener with a caller-chosen navPosition instead of moving the selection. Edge
 * tests use the selected position and the column count. The direction is sent as 0 left, 1 right,
 * 2 up or 3 down.
 */
package com.obvivex.tv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.LayoutUtils;

@SuppressLint("NewApi")
public class MVGridView extends GridView {
	private DirectionKeyListener navFocusListener;
	private int[] focusLocationXY;
	private Context context;
	private boolean navEnabled=true;
	private int navPosition;
	private int reservedValue;
	private int reservedCount;
	public MVGridView(final Context context) {
		// The one- and two-argument constructors chain down to the three-argument one, ending with
		// defStyle -1.
		this(context,null);
		this.context = context;
	}

	public MVGridView(final Context context, final AttributeSet attrs) {
		this(context, attrs, -1);
		this.context = context;
	}

	public MVGridView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// Only key-down events are checked, in the order up, right, down, left. Without a
			// listener, every press goes to GridView as usual.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isFirstRow() && navFocusListener != null) {
				navFocusListener.onKeyForPosition(2,navPosition);
				flag = true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && isLastColumnInCurRow() && navFocusListener != null) {
				navFocusListener.onKeyForPosition(1,navPosition);
				flag = true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && navFocusListener != null && isLastRow()) {
				navFocusListener.onKeyForPosition(3,navPosition);
				flag = true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && isFirstColumnInCurRow() && navFocusListener != null) {
				navFocusListener.onKeyForPosition(0,navPosition);
				flag = true;
			} else {
				flag = super.dispatchKeyEvent(event);
			}
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	public boolean isFirstColumnInCurRow() {
		// getSelectedItemPosition returns -1 when nothing is selected. Java's -1 % n is -1, so
		// this is false in that case, while isFirstRow is true because -1 is less than the column
		// count.
		int index = getSelectedItemPosition();
		return index % getNumColumns() == 0;
	}

	public boolean isFirstRow() {
		int index = getSelectedItemPosition();
		return index < getNumColumns() ;
	}

	public boolean isLastColumnInCurRow() {
		int index = getSelectedItemPosition();
		// The last item counts as the last column even in a short row. With 10 items and 4
		// columns, index 9 gives 9 % 4 = 1, not 3, but 9 == 10-1, so the result is true.
		return index % getNumColumns() == getNumColumns()-1 || index == getCount()-1 ;
	}

	public boolean isLastRow() {
		int index = getSelectedItemPosition();
		// rows is the index of the last row. With 10 items and 4 columns it is 9/4 = 2, so index 8
		// (8/4 = 2) is on the last row and index 7 (7/4 = 1) is not.
		int rows = (getCount()-1) / getNumColumns();
		return rows == index / getNumColumns();
	}
	
	/**
	 * The image argument is not kept; only the on-screen location of view is stored, or a zeroed
	 * pair when view is null.
	 */
	public void setFocusImageView(final ImageView focusImageView, View view) {		
		if (view == null){
			focusLocationXY = new int[2];//移动的fly图片在屏幕上的坐标
		}else {
			focusLocationXY = LayoutUtils.getViewLocationXY(view);
		}
	}
	
	public void setOnNavFocusListener(int navPosition,DirectionKeyListener navFocusListener){	
		this.navPosition = navPosition;
		this.navFocusListener = navFocusListener;
	}
}
