/*
 * GridView for remote-control navigation that takes over D-pad handling near the edges of the
 * visible rows and of the grid. dispatchKeyEvent classifies the selected item with the row and
 * column helpers and getVisibleRowZone. It then scrolls smoothly by moveInstance, jumps the
 * selection, or reports the key unhandled, and every other case falls through to the standard
 * GridView. Each time the grid gains focus it selects item 0 and snaps the FocusAnimator's frame
 * onto that item's logo, shifted by flyOffset. While keyEventLocked is set, every key is
 * swallowed.
 */
package com.obvivex.tv.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;

public class VerticalSmoothLateralGridView extends GridView {

	private static final int DIRECTION_DOWN = 1;

	private static final int DIRECTION_UP = 2;

	private static final int DIRECTION_LEFT = 3;

	private static final int DIRECTION_RIGHT = 4;

	private static final int FOCUS_ZONE_TOP = 0;

	private static final int FOCUS_ZONE_BOTTOM = 1;

	private static final int scrollDuration = 500;
	/**
	 * Scroll step in pixels for one row move; partial up-scrolls use a third or two thirds of it.
	 * Starts as a dimension resource and is tripled by
	 * setGridViewRelHeightAndMoveInstanceHorizontal.
	 */
	private int moveInstance;
	int lastDirection = -1;
	/**
	 * Column count used only below API level 11, where getNumColumns is unavailable;
	 * setCustomNumColumns changes nothing on newer devices.
	 */
	private int defaultColumns = 3;
	private int rowCount = 3;
	float flyScaleX = 1.105f;
	float flyScaleY = 1.105f;
	/**
	 * Location of the reference view passed to setFocusImageView, subtracted from item window
	 * coordinates before moving the frame; all zeros when that view is null.
	 */
	int[] flyOffset = new int[2];
	boolean keyEventLocked = false;
	// 当前选中的TextView
	CustomTextView selectedTextView;
	// 选中的TextView文字颜色
	int selectedTextColor;
	int normalTextColor;
	FocusAnimator focusFlyManager;
	/**
	 * When true, episodeLayout is shown while the grid has focus and hidden when it loses focus.
	 */
	boolean showEpisodeLayout;

	private ImageView arrowImage;

	LinearLayout episodeLayout;
	private Context context;
	private boolean firstFocusPending = true;
	private boolean leftAutoFocus = false;
	private boolean rightAutoFocus = false;
	/** 控制右边是否自由聚焦. false:右边可以自由获得焦点, true:右边不可以自由获得焦点 */
	private boolean rightFocusBlocked = true;

	public VerticalSmoothLateralGridView(Context paramContext) {
		super(paramContext);
		this.context = paramContext;
		focusFlyManager = new FocusAnimator();
		setTextColor(paramContext.getResources().getColor(R.color.font_white_gray), paramContext.getResources().getColor(R.color.font_white));
		moveInstance = paramContext.getResources().getDimensionPixelSize(R.dimen.mv_search_grid_view_move_instance);
	}

	public VerticalSmoothLateralGridView(Context paramContext,
            AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
		focusFlyManager = new FocusAnimator();
		setTextColor(paramContext.getResources().getColor(R.color.font_white_gray), paramContext.getResources().getColor(R.color.font_white));
		moveInstance = paramContext.getResources().getDimensionPixelSize(R.dimen.mv_search_grid_view_move_instance);
	}

	public VerticalSmoothLateralGridView(Context paramContext,
            AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		this.context = paramContext;
		focusFlyManager = new FocusAnimator();
		setTextColor(paramContext.getResources().getColor(R.color.font_white_gray), paramContext.getResources().getColor(R.color.font_white));
		moveInstance = paramContext.getResources().getDimensionPixelSize(R.dimen.mv_search_grid_view_move_instance);
	}

	/**
	 * Returns FOCUS_ZONE_TOP when the selection is in the first visible row, FOCUS_ZONE_BOTTOM
	 * when it is in visible row number rowCount, else -1. Example with 3 columns and rowCount 3:
	 * first visible 6 and selected 13 give diff 7, which lies in 6..8, so the result is bottom.
	 */
	private int getVisibleRowZone()
	{
		int rowdiff = -1;
		int firstVisibleItemPostion = getFirstVisiblePosition();
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		int diff = currentItemPosition - firstVisibleItemPostion;
		int realRows = rowCount;

		if (diff < maxColNumber)
			rowdiff = 0;
		else if ((diff >= (realRows - 1) * maxColNumber) && (diff < realRows * maxColNumber)) {
			rowdiff = 1;
		}

		return rowdiff;
	}

	/**
	 * Position the given number of rows below the selection, clamped to the last item: with 3
	 * columns, 9 items and selection 4, two rows down is 10, clamped to 8.
	 */
	final int getNextDownItemPosition(int position) {
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		int itemTotalNum = getCount();
		int nextDownItem = currentItemPosition + maxColNumber * position;

		if (nextDownItem >= itemTotalNum) {
			nextDownItem = itemTotalNum - 1;
		}
		Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView-getNextFocusDownItem" + nextDownItem);
		return nextDownItem;
	}

	/**
	 * Compares zero-based row indices; with 10 items in 3 columns the last row is 9/3 = 3, so only
	 * position 9 is in it.
	 */
	private boolean isInLastRow() {
		boolean result = false;
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		int itemTotalNum = getCount();
		int lastRow = (itemTotalNum - 1) / maxColNumber;
		int currentRow = currentItemPosition / maxColNumber;

		if (lastRow == currentRow) {
			result = true;
		}
		return result;
	}

	private boolean isInFirstRow() {
		boolean result = false;
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();

		if (currentItemPosition < maxColNumber) {
			result = true;
		}
		return result;
	}

	/**
	 * 判断当前项是否在倒数第二行或倒数第三行
	 */
	private boolean isInSecondToLastRow() {
		boolean result = false;
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		int itemCount = getCount();
		// Rows here are one-based and totalRow rounds up: with 10 items in 3 columns totalRow is
		// 4, so rows 2 and 3 (positions 3 to 8) return true.
		int currentRow = currentItemPosition / maxColNumber + 1;
		int totalRow = 0;

		if (itemCount % maxColNumber == 0) {
			totalRow = itemCount / maxColNumber;
		} else {
			totalRow = itemCount / maxColNumber + 1;
		}
		Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView:count:" + itemCount);
		if (((currentRow + 1 == totalRow) || (currentRow + 2 == totalRow))) {
			result = true;
		}

		return result;
	}

	/**
	 * 判断当前项是否在中间行
	 */
	private boolean isInMiddleRows() {
		boolean result = false;
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		// Matches the grid's second and third rows (positions maxColNumber to 3*maxColNumber-1),
		// whatever rowCount is.
		if (currentItemPosition > maxColNumber - 1 && currentItemPosition < maxColNumber * 3) {
			result = true;
		}
		return result;
	}

	private boolean isFirstColumn() {
		boolean result = false;
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		if (currentItemPosition % maxColNumber == 0) {
			result = true;
		}
		return result;
	}

	private boolean isLastColumn() {
		boolean result = false;
		int currentItemPosition = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		if (currentItemPosition % maxColNumber == maxColNumber - 1) {
			result = true;
		}
		return result;
	}

	private int getSelectedRow() {
		int position = getSelectedItemPosition();
		int maxColNumber = getCustomNumColumns();
		return position / maxColNumber + 1;
	}

	/**
	 * 整个页面倒数第二行按"下"键，直接到最后一行，中间控制的三行按"下键"每次滑动一行;
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		if (keyEventLocked) {
			return result;
		}
		int currentItemPosition = this.getSelectedItemPosition();

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// 点击"上"键并且当前聚集第一行时,主剧集TextView为选中状态
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && this.isInFirstRow() && selectedTextView != null) {
				selectedTextView.setTextColor(selectedTextColor);
			}

			// Down is intercepted only inside the grid (neither first nor last row) with the
			// selection on the bottom visible row; elsewhere the default GridView movement
			// applies.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && !isInLastRow() && !isInFirstRow() && getVisibleRowZone() == FOCUS_ZONE_BOTTOM) {
				lastDirection = DIRECTION_DOWN;

				// 3.0以下版本不支持
				if (Build.VERSION.SDK_INT >= 11) {
					// In the second- or third-to-last row the selection jumps two rows, clamped to
					// the last item; otherwise only the content scrolls by moveInstance.
					if (isInSecondToLastRow()) {
						int position = getNextDownItemPosition(2);
						this.setSelection(position);
					} else {
						this.smoothScrollBy(moveInstance, scrollDuration);
					}
					// Below API 11 this return is never reached, so the event goes on to the
					// left/right checks and the default handling.
					return true;
				}
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && !isInLastRow() && !isInFirstRow() && getVisibleRowZone() == FOCUS_ZONE_TOP) {
				lastDirection = DIRECTION_UP;

				// 3.0以下版本不支持
				if (Build.VERSION.SDK_INT >= 11) {
					// Up from grid row 2 scrolls a third of a step and from row 3 two thirds; with
					// moveInstance 300 that is -100 and -200, because the division truncates
					// before the doubling.
					if (isInMiddleRows()) {
						if (getSelectedRow() == 2) {
							this.smoothScrollBy(-moveInstance / 3, scrollDuration);
						} else {
							this.smoothScrollBy(-moveInstance / 3 * 2, scrollDuration);
						}
					} else {
						this.smoothScrollBy(-moveInstance, scrollDuration);
					}
					return true;
				}
			}

			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && isFirstColumn()) {
				if (!leftAutoFocus) {
					// Without leftAutoFocus the key is reported unhandled, leaving it to the view
					// hierarchy's default focus search.
					return false;
				} else {
					// With leftAutoFocus, left from the first column wraps: on the bottom visible
					// row it selects the last item of the previous row, and on the top visible row
					// it scrolls up one step; otherwise it is consumed with no effect.
					if (getVisibleRowZone() == FOCUS_ZONE_BOTTOM && !isInFirstRow()) {
						this.setSelection(currentItemPosition - 1);
						return true;
					} else if (getVisibleRowZone() == FOCUS_ZONE_TOP && !isInFirstRow()) {
						this.lastDirection = DIRECTION_LEFT;
						// 3.0以下版本不支持
						if (Build.VERSION.SDK_INT >= 11) {
							this.smoothScrollBy(-moveInstance, scrollDuration);
						}
					}
					return true;
				}
			}
			// Right is intercepted from the last column or from the final item, even when that
			// item sits in an earlier column.
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && (isLastColumn() || currentItemPosition == getCount() - 1)) {
				// 右边不可以自由获得焦点
				if (rightFocusBlocked) {
					// Reported unhandled while rightFocusBlocked is set.
					return false;
				}
				// 右边可以自由获得焦点
				else {
					// With rightAutoFocus, right wraps forward: on the bottom visible row it
					// scrolls down a step, and on the top visible row it selects the next item. In
					// the last row, or without rightAutoFocus, the key is consumed with no effect.
					if (this.rightAutoFocus) {
						if (getVisibleRowZone() == FOCUS_ZONE_BOTTOM && !isInLastRow()) {
							this.lastDirection = DIRECTION_RIGHT;
							// 3.0以下版本不支持
							if (Build.VERSION.SDK_INT >= 11) {
								this.smoothScrollBy(moveInstance, scrollDuration);
							}
						} else if (getVisibleRowZone() == FOCUS_ZONE_TOP && !isInLastRow()) {
							this.setSelection(this.getSelectedItemPosition() + 1);
						}
					}
					return true;
				}
			}
		}

		result = super.dispatchKeyEvent(event);
		return result;
	}

	@SuppressLint("NewApi")
	public int getCustomNumColumns() {
		int result = 0;
		if (Build.VERSION.SDK_INT >= 11) {
			result = this.getNumColumns();
		} else {
			result = defaultColumns;
		}

		return result;
	}

	public int getRows() {
		return rowCount;
	}

	@Override
	protected void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);
		// Every focus gain, not only the first, reselects item 0 and snaps the frame there,
		// provided a child view exists.
		if (hasFocus) {
			View firstChild = getChildAt(0);
			if (this.firstFocusPending && firstChild != null) {
				this.firstFocusPending = false;
			}
			if (firstChild != null) {
				this.setFirstFocus(firstChild);
			}
			if (episodeLayout != null && showEpisodeLayout) {
				episodeLayout.setVisibility(VISIBLE);
			}
		} else {
			if (episodeLayout != null && showEpisodeLayout) {
				episodeLayout.setVisibility(GONE);
			}
		}
	}

	public void setArrawImageVisibility(int paramInt) {
		if (this.arrowImage != null)
			this.arrowImage.setVisibility(paramInt);
	}

	public void setBottomArraw(ImageView paramImageView) {
		this.arrowImage = paramImageView;
	}

	public void setCustomNumColumns(int paramInt) {
		this.defaultColumns = paramInt;
	}

	public void setEffectFlyVisible(int paramInt) {
		this.focusFlyManager.getFocusView().setVisibility(paramInt);
	}

	/**
	 * Moves the frame instantly (duration 0) to the logo of the view's LateralGridItemHolder tag
	 * minus flyOffset, scaled by flyScaleX and flyScaleY; the view's tag must be of that holder
	 * type.
	 */
	public void setFirstFocus(View paramView) {
		setSelection(0);
		int[] arrayOfInt = LayoutUtils.getViewWindowXY(((LateralGridItemHolder) paramView.getTag()).logo);
		this.focusFlyManager.flyMoveAndScal(arrayOfInt[0] - this.flyOffset[0], arrayOfInt[1] - this.flyOffset[1], 0L, this.flyScaleX, this.flyScaleY);
	}

	public void setFlyScale(float scaleX, float scaleY) {
		this.flyScaleX = scaleX;
		this.flyScaleY = scaleY;
	}

	/**
	 * Copies the view's current width and height, so the view must already be laid out or both are
	 * zero.
	 */
	public void setFlyWidthAndHeight(View paramView) {
		this.focusFlyManager.setFocusViewWidthAndHeight(paramView.getWidth(), paramView.getHeight());
	}

	/**
	 * Installs the frame view on the animator and hides it; the optional second view's location
	 * becomes flyOffset.
	 */
	public void setFocusImageView(ImageView focusImageView, View empty) {
		if (empty == null) {
			this.flyOffset = new int[2];
		} else {
			this.flyOffset = LayoutUtils.getViewLocationXY(empty);
		}
		this.focusFlyManager.setFocusView(focusImageView);
		this.focusFlyManager.setFocusViewVisible(View.INVISIBLE);
	}

	public void setGridViewHeightAndMoveInstanceHorizontal(Activity act) {
		setGridViewRelHeightAndMoveInstanceHorizontal(act, 0);
	}

	/**
	 * Uses RelativeLayout params with a fixed height from the item-height dimension and a left
	 * margin of paramInt2, so the grid expects a RelativeLayout parent; each scroll step becomes
	 * three times the base move dimension.
	 */
	public void setGridViewRelHeightAndMoveInstanceHorizontal(Activity act, int paramInt2) {
		int vheight = act.getResources().getDimensionPixelSize(R.dimen.mv_search_grid_view_item_height);
		moveInstance = context.getResources().getDimensionPixelSize(R.dimen.mv_search_grid_view_move_instance) * 3;
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, vheight);
		ll.setMargins(paramInt2, 0, 0, 0);
		setLayoutParams(ll);
		setMoveInstance(moveInstance);
	}

	public void setGridViewVerticalSpacing() {
		int paramInt = context.getResources().getDimensionPixelSize(R.dimen.mv_search_grid_view_vertical_spacing);
		setVerticalSpacing(paramInt);
	}

	public void setIsShowEpisodeLayout(boolean isShow) {
		this.showEpisodeLayout = isShow;
	}

	public void setLeftAutoFocus(boolean autoFocus) {
		this.leftAutoFocus = autoFocus;
	}

	public void setMoveInstance(int moveInstance) {
		this.moveInstance = moveInstance;
	}

	public void setOnGridViewItemSelectedListener(final LateralGridSelectCallback paramOnLateralGridViewItemSelectedListener) {
		super.setOnItemSelectedListener(new LateralGridItemSelectListener(this,paramOnLateralGridViewItemSelectedListener));
	}

	public void setOnGridViewScrollListener(LateralGridScrollCallback paramOnLateralGridViewScrollListener) {
		setOnScrollListener(new LateralGridScrollListener(this, paramOnLateralGridViewScrollListener));
	}

	public void setRightAutoFocus(boolean autoFocus) {
		this.rightAutoFocus = autoFocus;
	}

	public void setRows(int paramInt) {
		this.rowCount = paramInt;
	}

	public void setTextColor(int paramInt1, int paramInt2) {
		this.normalTextColor = paramInt1;
		this.selectedTextColor = paramInt2;
	}
}
