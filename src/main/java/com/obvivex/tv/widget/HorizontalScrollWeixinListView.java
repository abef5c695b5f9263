package com.obvivex.tv.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Horizontally scrolling list whose items come from a ListAdapter. Only the visible items are
 * laid out; firstPosition is the adapter position just left of the first visible child, so child
 * i shows position firstPosition + 1 + i. scrollOffset is the scroll target in pixels, moved by
 * drags and flings and applied at the next layout.
 */
public class HorizontalScrollWeixinListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	int firstPosition = -1;
	private int lastPosition = 0;
	private int currentX;
	int scrollOffset;
	private int maxX = Integer.MAX_VALUE;
	private int displayOffset = 0;
	boolean dataChanged = false;
	OnItemClickListener clickListener;
	OnItemSelectedListener itemSelectedListener;
	OnItemLongClickListener longClickListener;
	private Scroller scroller;
	private GestureDetector gesture;
	private Queue<View> removedViews = new LinkedList<View>();
	private DataSetObserver dataObserver = new WeixinDataSetObserver(this);

	public HorizontalScrollWeixinListView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalScrollWeixinListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private synchronized void init(Context context) {
		firstPosition = -1;
		lastPosition = 0;
		displayOffset = 0;
		currentX = 0;
		scrollOffset = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(context);
		gesture = new GestureDetector(context, new WeixinGestureListener(this));
	}

	/**
	 * Drops every child and starts again from the first item.
	 */
	synchronized void reset() {
		init(getContext());
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		longClickListener = listener;
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null)
			return;
		if (dataChanged) {
			int oldX = currentX;
			init(getContext());
			removeAllViewsInLayout();
			scrollOffset = oldX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrX();
		}
		if (scrollOffset <= 0) {
			scrollOffset = 0;
			scroller.forceFinished(true);
		}
		if (scrollOffset >= maxX) {
			scrollOffset = maxX;
			scroller.forceFinished(true);
		}
		int dx = currentX - scrollOffset;
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = scrollOffset;
		if (!scroller.isFinished()) {
			post(new WeixinLayoutRunnable(this));
		}
	}

	private void fillList(int dx) {
		View child = getChildAt(getChildCount() - 1);
		fillListRight(child != null ? child.getRight() : 0, dx);
		child = getChildAt(0);
		fillListLeft(child != null ? child.getLeft() : 0, dx);
	}

	private void fillListRight(int rightEdge, int dx) {
		while (rightEdge + dx < getWidth() && lastPosition < adapter.getCount()) {
			View child = adapter.getView(lastPosition, removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (lastPosition == adapter.getCount() - 1) {
				maxX = currentX + rightEdge - getWidth();
			}
			if (maxX < 0) {
				maxX = 0;
			}
			lastPosition++;
		}
	}

	private void fillListLeft(int leftEdge, int dx) {
		while (leftEdge + dx > 0 && firstPosition >= 0) {
			View child = adapter.getView(firstPosition, removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			firstPosition--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			firstPosition++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			lastPosition--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth + child.getPaddingRight();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gesture.onTouchEvent(ev);
		return handled;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	boolean handleDown(MotionEvent e) {
		scroller.forceFinished(true);
		return true;
	}
}
