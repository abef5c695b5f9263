/*
 * Grid that drives a separate focus-frame image through FocusAnimator and hands edge navigation to
 * a DirectionKeyListener. setFocusImageView must run first: it records the frame's origin and
 * hides the frame. When the grid gains focus, onFocusChanged sizes the frame to the first child
 * (or to its title when isItemViewScale is false), selects item 0 and moves the frame by the
 * offset between that child and the origin. On focus loss the frame is hidden. dispatchKeyEvent
 * uses the row and column helpers, all built on getCustomNumColumns, to decide which D-pad presses
 * leave the grid through the nav listener.
 */
package com.obvivex.tv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.callback.DirectionKeyListener;

public class OnKeyDownGridView extends GridView {

    private Context context;
    CustomTextView selectedTextView;
    FocusAnimator focusFlyHelper;
    int[] focusOriginXY;
    int normalTextColor;
    int selectedTextColor;
    private boolean scaleFocusView = true; //获得焦点时是否先调整焦点框的大小再移动
    boolean isItemViewScale = true; //焦点框应该使用grid 的item view去移动还是自定义去移动(默认使用item view)
    private boolean focusWidthWithGridView = false; //判断焦点框的长度是否同grid view一样长(默认是false)
    boolean showSelectedTextColor = false; // 显示选中时字体的颜色效果(默认是false)
    /**
     * Scale factors passed to the frame on each move; replaced through setScaleEffect.
     */
    float scaleX = 1.105f;
    float scaleY = 1.35f;
    private int navPosition;
    private DirectionKeyListener navListener;
    private int customNumColumns = 2; // API 11以下使用的列数,默认是2
    int defaultSelectedItem;
    public OnKeyDownGridView(Context context) {
        super(context);
        this.context = context;
        focusFlyHelper = new FocusAnimator();
        setTextColor(context.getResources().getColor(R.color.font_white), context.getResources().getColor(R.color.font_green));
    }

    public OnKeyDownGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        focusFlyHelper = new FocusAnimator();
        setTextColor(context.getResources().getColor(R.color.font_white), context.getResources().getColor(R.color.font_green));
    }

    public OnKeyDownGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        focusFlyHelper = new FocusAnimator();
        setTextColor(context.getResources().getColor(R.color.font_white), context.getResources().getColor(R.color.font_green));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Starts true, so a branch that assigns nothing reports the key as consumed.
        boolean flag = true;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Up on the top row calls the nav listener with navPosition and is consumed without
            // moving the grid. Right on the last column, or down on the last row, with a nav
            // listener set falls into the empty branch below and is also consumed, so focus stays
            // in the grid.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isFirstRow() && navListener != null) {
                navListener.onKeyForPosition(2, navPosition);
            } else if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && isLastColumnInCurRow() && navListener != null)
                    || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && isLastRow() && navListener != null)) {
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && isFirstColumnInCurRow() && navListener != null) {
                // Left on the first column notifies the listener and still lets the grid handle
                // the key.
                navListener.onKey(0);
                flag = super.dispatchKeyEvent(event);
            } else {
                flag = super.dispatchKeyEvent(event);
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    @SuppressLint("NewApi")
    public int getCustomNumColumns() {
        // getNumColumns exists from API 11; older platforms use the value given to
        // setCustomNumColumns, default 2.
        return (Build.VERSION.SDK_INT >= 11) ? getNumColumns() : customNumColumns;
    }

    public boolean isFirstColumnInCurRow() {
        // With no selection getSelectedItemPosition returns -1, and in Java -1 % n is -1, so this
        // returns false.
        return getSelectedItemPosition() % getCustomNumColumns() == 0;
    }

    public boolean isFirstRow() {
        // With 3 columns, positions 0 to 2 count as the first row; -1 (no selection) also passes.
        return getSelectedItemPosition() < getCustomNumColumns();
    }

    public boolean isLastColumnInCurRow() {
        int selectPosition = getSelectedItemPosition();
        // True at the last column or at the final item of a short last row: with 3 columns and 8
        // items, positions 5 and 7 both qualify.
        return (selectPosition % getCustomNumColumns() == (getCustomNumColumns() - 1))
                || selectPosition == getCount() - 1;
    }

    public boolean isLastRow() {
        int selectPosition = getSelectedItemPosition();
        // Compares row numbers by integer division: 8 items in 3 columns put the last item in row
        // 7/3 = 2, so positions 6 and 7 are on the last row and 5 is not.
        return (getCount() - 1) / getCustomNumColumns() == selectPosition / getCustomNumColumns();
    }

    /**
     * 焦点改变
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The base class runs first. The frame is then shown and placed only if a child exists, so
        // gaining focus with no children leaves the frame as it was.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        View firstView = getChildAt(0);
        if (gainFocus && firstView != null) {
            focusFlyHelper.setFocusViewVisible(View.VISIBLE);
            // scaleFocusView true resizes the frame before moving it; false only moves it.
            if (scaleFocusView) {
                setFocusWidthAndheight(firstView);
            } else {
                setFirstFocus(firstView);
            }
        } else if (!gainFocus) {
            focusFlyHelper.setFocusViewVisible(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void setCustomNumColumns(int numColumns) {
        customNumColumns = numColumns;
    }
    
    public void setDefaultSelectedItem(int selectedItem){
    	defaultSelectedItem = selectedItem;
    }

    public void setFirstFocus(View target) {
        // Stays {0,0} when title mode finds no holder, so the offset below becomes the negated
        // origin.
        int[] xy = new int[2];
        if (isItemViewScale) {
            xy = LayoutUtils.getViewWindowXY(target);
        } else {
            MediaItemViewHolder holder = (MediaItemViewHolder) target.getTag();
            if (holder != null) {
                xy = LayoutUtils.getViewWindowXY(holder.title);
            }
        }
        // Selects item 0 before the move, matching the child the frame is sent to.
        this.setSelection(0);
        // focusOriginXY must already be set by setFocusImageView. Example: an item at window
        // (300,200) with origin (100,50) gives an offset of (200,150).
        focusFlyHelper.flyMoveAndScal(xy[0] - focusOriginXY[0], xy[1] - focusOriginXY[1], 0L, scaleX, scaleY);
    }

    public void setFocusImageView(ImageView focusView, View targetView) {
        // A null target leaves the origin at (0,0), so the offsets become the item's own window
        // coordinates.
        if (targetView == null) {
            focusOriginXY = new int[2];
        } else {
            focusOriginXY = LayoutUtils.getViewLocationXY(targetView);
        }
        focusFlyHelper.setFocusView(focusView);
        // The frame starts hidden until the grid gains focus.
        focusFlyHelper.setFocusViewVisible(View.INVISIBLE);
    }

    public void setFocusWidthAndheight(View target) {
        int tempWidth, tempHeight;
        if (target != null) {
            // Title mode sizes the frame to the holder's title. This assumes every child is tagged
            // with a MediaItemViewHolder.
            if (!isItemViewScale) {
                MediaItemViewHolder holder = (MediaItemViewHolder) target.getTag();
                View title = holder.title;
                tempWidth = title.getWidth();
                tempHeight = title.getHeight();
            } else {
                // focusWidthWithGridView stretches the frame to the full grid width while keeping
                // the item's height.
                if (focusWidthWithGridView) {
                    tempWidth = getWidth();
                } else {
                    tempWidth = target.getWidth();
                }
                tempHeight = target.getHeight();
            }
            focusFlyHelper.setFocusViewWidthAndHeight(tempWidth, tempHeight);
            // Sizing comes before setFirstFocus so the move happens at the new size, and the frame
            // is made visible afterwards.
            setFirstFocus(target);
            focusFlyHelper.setFocusViewVisible(View.VISIBLE);
        }
    }

    public void setFocusWidthWithGridViewWidth(boolean isSame) {
        focusWidthWithGridView = isSame;
    }

    public void setIsItemVidewScaleforFocusImageView(boolean isItemViewScale) {
        this.isItemViewScale = isItemViewScale;
    }

    public void setOnGridViewItemClickListener(ItemClickCallback itemClickCallback) {
        super.setOnItemClickListener(new GridItemClickListener(this, itemClickCallback));
    }

    public void setOnGridViewItemSelectedListener(VerticalSmoothGridSelectCallback gridSelectCallback) {
        super.setOnItemSelectedListener(new GridFocusSelectListener(this, gridSelectCallback));
    }

    /**
     * navPosition is passed back unchanged to onKeyForPosition when Up leaves the top row.
     */
    public void setOnNavFocusListener(int position, DirectionKeyListener listener) {
        navPosition = position;
        navListener = listener;
    }

    public void setScaleEffect(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    public void setSelectedItemToNormalColor() {
        if (selectedTextView != null) {
            // Paints selectedTextColor, which the constructors set to font_white.
            selectedTextView.setTextColor(selectedTextColor);
        }
    }

    public void setShowSelectedTextColor(boolean show) {
        showSelectedTextColor = show;
    }

    /**
     * The constructors pass font_white first and font_green second.
     */
    public void setTextColor(int selectedFirst, int normalFirst) {
        selectedTextColor = selectedFirst;
        normalTextColor = normalFirst;
    }

}
