/*
 * A GridView for TV remotes that intercepts D-pad keys and moves by whole pixel steps
 * (moveDistance) instead of the default row-by-row scroll. When the selection is at an edge it
 * reports the key to a DirectionKeyListener, using a direction code and the caller's navPosition,
 * so focus can leave the grid. A shared focus frame, driven by FocusAnimator, is moved and scaled
 * onto the selected item's logo, or onto the whole item when useViewLocation is set. The frame's
 * offsets are measured from focusLocation. Callers size the grid with one of the
 * setGrid...HeightAndMoveInstance methods, which also fix moveDistance. They must call
 * setFocusImageView before the frame is moved by itemSelected or by gaining focus. Every row
 * calculation uses getCount, so setmCount can override the adapter's count.
 */
package com.obvivex.tv.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class VerticalSmoothGridView extends GridView{
	private static final int SCROLL_DURATION = 500;// 滚动所需要的时间
	private static final int NAV_RIGHT = 1;
	private static final int NAV_UP = 2;
	private static final int NAV_DOWN = 3;
	private static final int NAV_BACK = 4;
	
	private CustomTextView selectedTitle;
	private Context context;
	private FocusAnimator flyHelper;
	/**
	 * Records the last scroll the key handler made: 1 for Down, 2 for Up, 3 for Left with auto
	 * focus, 4 for Right with auto focus. It is -1 until the first such move.
	 */
	int lastMoveDirection = -1;
	private int defaultNumColumns = 5;
	/**
	 * Pixels scrolled per key step; it starts as the gridView_item_height dimension and the sizing
	 * methods replace it.
	 */
	private int moveDistance;
	private float flyScaleX = 1.105f;
	private float flyScaleY = 1.105f;
	private int navPosition;
	private int normalTextColor;
	private int focusTextColor;
	/**
	 * Window position subtracted from item positions, so the frame is moved relative to this
	 * point.
	 */
	private int[] focusLocation = new int[2];
	boolean keysLocked = false;
	private boolean firstFocusPending = true;
	private boolean leftAutoFocus = false;
	private boolean rightAutoFocus = false;
	private boolean leftOnKeyDown = true;
	private boolean rightOnKeyDown = true;
	private boolean showEpisodeLayout;
	private boolean useViewLocation = false;
	private LinearLayout selectedLayout;
	/**
	 * When positive, it replaces the adapter count in getCount and so in all row and column
	 * calculations.
	 */
	private int countOverride = 0;
	
	private DirectionKeyListener navListener;

	public VerticalSmoothGridView(Context context) {
		super(context);
		this.context = context;
		flyHelper = new FocusAnimator();
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources()
				.getColor(R.color.font_white));
		moveDistance = context.getResources().getDimensionPixelSize(
				R.dimen.gridView_item_height);
	}
	
	public VerticalSmoothGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		flyHelper = new FocusAnimator();
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources()
				.getColor(R.color.font_white));
		moveDistance = context.getResources().getDimensionPixelSize(
				R.dimen.gridView_item_height);
	}
	
	public VerticalSmoothGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		flyHelper = new FocusAnimator();
		setTextColor(context.getResources().getColor(R.color.font_white_gray), context.getResources()
				.getColor(R.color.font_white));
		moveDistance = context.getResources().getDimensionPixelSize(
				R.dimen.gridView_item_height);
	}

	/**
	 * True when the selection is at least one full row below the first visible item. Example: 5
	 * columns, first visible 10, selected 16 gives 6 >= 5.
	 */
	private boolean isBelowFirstRowVisible() {
		int firstPosition = getFirstVisiblePosition();
		int selectedPosition = getSelectedItemPosition();
		return selectedPosition - firstPosition >= getCustomNumColumns();
	}
	
	/**
	 * Row index of the last item equals the selection's row. Example: count 12, 5 columns, (12 -
	 * 1) / 5 = 2, so positions 10 and 11 qualify. A grid of 0 or 1 items never has a last row
	 * here.
	 */
	private boolean isLastRow() {
		int selectedPosition = getSelectedItemPosition();
		int numColumns = getCustomNumColumns();
		int count = getCount();
		return numColumns > 0
				&& count > 1
				&& (count - 1) / numColumns == selectedPosition / numColumns;
	}

	private boolean isFirstRow() {
		return getSelectedItemPosition() < getCustomNumColumns();
	}

	private boolean isFirstColumn() {
		int selectedPosition = getSelectedItemPosition();
		int numColumns = getCustomNumColumns();
		return numColumns > 0 && selectedPosition % numColumns == 0;
	}

	private boolean isLastColumn() {
		int selectedPosition = getSelectedItemPosition();
		int numColumns = getCustomNumColumns();
		return numColumns > 0 && selectedPosition % numColumns == numColumns - 1;
	}
	
	/**
	 * cRow is the selection's 1-based row and eRow the total row count rounded up. Example: count
	 * 12, 5 columns gives eRow 3, and selection 7 is in cRow 2, so the result is true.
	 */
	private boolean isPenultimateRow(){
		int selectedPosition = getSelectedItemPosition();
    	int numColumns = getCustomNumColumns();
    	int count = getCount();
    	if(!(numColumns<1)&&count>=1){
    		int cRow = selectedPosition/numColumns+1;
        	int eRow;
        	if(count%numColumns==0){
        		eRow = count/numColumns;
        	}else{
        		eRow = count/numColumns + 1;
        	}
        	Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView:count:"+count);
        	return ((cRow + 1) == eRow);
    	}else{
    		return false;
    	}
	}
	
	/**
	 * True for positions numColumns through 2 * numColumns - 1.
	 */
	private boolean isInSecondRow(){
		int selectedPosition = getSelectedItemPosition();
    	int numColumns = getCustomNumColumns();
		return ((selectedPosition > numColumns-1) &&( selectedPosition < numColumns *2));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A locked grid consumes all keys.
		if (!keysLocked) {
			int selectedPosition = getSelectedItemPosition();
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// At the top row, Up restores the focus color on the current title and hands focus
				// out as NAV_UP. Without a listener the key falls through to the default handler.
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
						&& isFirstRow()) {
					if (selectedTitle != null) {
						selectedTitle.setTextColor(focusTextColor);
					}
					if (navListener != null) {
						navListener.onKeyForPosition(NAV_UP, navPosition);
						return true;
					}
					
				}
				Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView-isSecondRow:"+isBelowFirstRowVisible());
				// A Down press below the visible first row scrolls the content instead of letting
				// the default handler move the selection. From the row before the last it jumps
				// straight to the same column in the last row, clamped to the last item by
				// getNextFocusDownPosition.
				if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
						&& !isLastRow()
						&& !isFirstRow()
						&& isBelowFirstRowVisible()
						) {
					lastMoveDirection = 1;
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
						Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView-KEYCODE_DPAD_DOWN:----"+ selectedPosition);
						if(isPenultimateRow()){
							int lastRowPosition = getNextFocusDownPosition(1);
							setSelection(lastRowPosition);
						}else{
							Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView-Down-smoothScrollBy:"+moveDistance);
							smoothScrollBy(moveDistance, SCROLL_DURATION);
						}
					}
					return true;
				}else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
						&& !isLastRow()
						&& !isFirstRow()
						&& !isBelowFirstRowVisible()
						){
					lastMoveDirection = 2;
					// From the second row the grid scrolls only half a step. On pre-Honeycomb
					// devices this branch falls through to the default handler instead of
					// consuming the key.
					if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
						if(isInSecondRow()){
							smoothScrollBy(-moveDistance/2, SCROLL_DURATION);
						}else{
							smoothScrollBy(-moveDistance, SCROLL_DURATION);
						}
						return true;
					}
				}else if( event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
						&& isFirstColumn()){
					// Without auto focus, the key is reported as direction 0 when a listener is
					// set and leftOnKeyDown is true. Otherwise false is returned and super is not
					// called.
					if (!leftAutoFocus){
						if (navListener != null && leftOnKeyDown) 
						{
							navListener.onKeyForPosition(0, navPosition);
						}else{
							return false;
						}return true;
					}else {
						
						// Auto focus wraps to the previous item, the end of the row above. In the
						// top visible row it scrolls up a step instead, and the key is always
						// consumed.
						if(isBelowFirstRowVisible() && !isFirstRow()){
							setSelection(selectedPosition-1);
							
						}else if(!isBelowFirstRowVisible() && !isFirstRow())
						{
							lastMoveDirection = 3;
							if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
								smoothScrollBy(-moveDistance, SCROLL_DURATION);
							}
						}
					}return true;
				}else if( event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
						&& (isLastColumn() || selectedPosition == getCount()-1) ){
					// rightOnKeyDown starts true, so rightAutoFocus has an effect only after
					// setIsRightOnKeyDown(false). In that path NAV_RIGHT is reported and false is
					// returned.
					if (rightOnKeyDown){ if (navListener != null){
						navListener.onKeyForPosition(NAV_RIGHT, navPosition);
					}return false;}
					if (rightAutoFocus)
					{
						// Below the first visible row the grid scrolls down a step. In the top
						// visible row the selection moves to the next item.
						if (isBelowFirstRowVisible() && !isLastRow()){
							lastMoveDirection = 4;
							if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
							smoothScrollBy(moveDistance, SCROLL_DURATION);
							}
						}else if(!isBelowFirstRowVisible() && !isLastRow()){
							setSelection(getSelectedItemPosition() +1 );
						}
					} return true;
				}else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
						&&isLastRow() && navListener != null //如果在最后一行并且没有其他焦点视图，则拦截焦点
					    ){ return true ;}
				else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && navListener != null){
					navListener.onKeyForPosition(NAV_BACK,navPosition);
					return true;
				}
			}

			return super.dispatchKeyEvent(event);
		}
		else
			return true;
	}
	public void flyItemSelected() {
		itemSelected(getSelectedView());
	}

	@Override
	public int getCount() {
		// A value of 0 or less falls back to the adapter count.
		return (countOverride > 0) ? countOverride : super.getCount();
	}
	@SuppressLint("NewApi")
	public int getCustomNumColumns() {
		// From Honeycomb the real column count is used. Below it, the value set by
		// setCustomNumColumns is used, 5 by default.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			return getNumColumns();
		else
			return defaultNumColumns;
	}
	/**
	 * Moves diff rows down and clamps to the last item. Example: selection 7, 5 columns, diff 1,
	 * count 11 gives 12, clamped to 10.
	 */
	public int getNextFocusDownPosition(int diff){
		int currentPosition = getSelectedItemPosition();
		int numColumns = getCustomNumColumns();
		int count = getCount();
		int nextPosition = currentPosition + numColumns*diff;
		if(nextPosition>=count){
			nextPosition = count-1;
		}
		Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView-getNextFocusDownItem"+nextPosition);
		return nextPosition;
	}
	
	/**
	 * The result is not clamped: selection 3 with 5 columns and diff 1 gives -2.
	 */
	public int getNextFocusUpPosition(int diff){
		int currentPosition = getSelectedItemPosition();
		int numColumns = getCustomNumColumns();
		int nextPosition = currentPosition - numColumns*diff;
		return nextPosition;
	}
	/**
	 * Expects the view's tag to be a MediaItemViewHolder. Moves the frame over 300 ms to the
	 * item's logo, or to the whole view with useViewLocation, scaled by flyScale. It then swaps
	 * the focus color from the old title to the new one. The episode layout of the old item is
	 * hidden, and the new one is shown only while the grid has focus.
	 */
	public void itemSelected(View selectedView) {
		if (selectedView != null) {
			MediaItemViewHolder holder = (MediaItemViewHolder) selectedView.getTag();

			int[] location = LayoutUtils.getViewWindowXY(holder.logo);
			if(useViewLocation){
				location = LayoutUtils.getViewWindowXY(selectedView);
			}
			flyHelper.flyMoveAndScal(location[0] - focusLocation[0],
					location[1] - focusLocation[1], 300, flyScaleX, flyScaleY);
			holder.title.setTextColor(focusTextColor);
			if (selectedTitle != null) {
				selectedTitle.setTextColor(normalTextColor);
			}
			selectedTitle = holder.title;
			
			if (selectedLayout != null && showEpisodeLayout) {
				selectedLayout.setVisibility(View.GONE);
			}
			if (holder.topLayout != null && showEpisodeLayout
					&& isFocused()) {
				holder.topLayout.setVisibility(View.VISIBLE);
			}
			selectedLayout = holder.topLayout;
			
		}
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		// Gaining focus always resets the selection to item 0 and snaps the frame there without
		// animation, whatever was selected before. The episode layout follows the focus state.
		if (gainFocus) {
			View firstChild = getChildAt(0);
			if (firstFocusPending && firstChild != null) {
				firstFocusPending = false;
			}
			if (firstChild != null) {
				setFirstFocus(firstChild);
			}
			if (selectedLayout != null && showEpisodeLayout) {
				selectedLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (selectedLayout != null && showEpisodeLayout) {
				selectedLayout.setVisibility(View.GONE);
			}
		}
	}

	public void setCustomNumColumns(int numColumns) {
		this.defaultNumColumns = numColumns;
	}

	public void setEffectFlyVisible(int visible){
		flyHelper.getFocusView().setVisibility(visible);
	}
	
	public void setFirstFocus(View child) {

		// The duration of 0 makes the frame jump onto the child instead of animating.
		setSelection(0);
		int[] childLocation;
		if(useViewLocation){
			childLocation = LayoutUtils.getViewWindowXY(child);
		}else
			childLocation = LayoutUtils.getViewWindowXY(((MediaItemViewHolder) child
					.getTag()).logo);
		flyHelper.flyMoveAndScal(childLocation[0] - focusLocation[0],
				childLocation[1] - focusLocation[1], 0, flyScaleX,
				flyScaleY);
		
	}
	

	public void setFlyScale(float scaleX, float scaleY) { 
		flyScaleX = scaleX;
		flyScaleY = scaleY;
	}

	public void setFlyWidthAndHeight(View focusView){
		flyHelper.setFocusViewWidthAndHeight(focusView.getWidth(),
				focusView.getHeight());
	}
	
	public void setFocusImageView(ImageView focusView, View location) {
		// A null anchor leaves the offsets at 0, so positions are used as window coordinates. The
		// frame stays invisible until shown.
		if (location == null)
			focusLocation = new int[2];
		else
			focusLocation = LayoutUtils.getViewLocationXY(location);

		flyHelper.setFocusView(focusView);
		flyHelper.setFocusViewVisible(View.INVISIBLE);
	}
	
	public void setGridViewHeightAndMoveInstance(Activity activity) {
		setGridViewRelHeightAndMoveInstance(activity, 0,false);
	}
	
	public void setGridViewHeightAndMoveInstance(Activity activity,boolean mTopic) {
		
		if(mTopic)
		{
			int spacing = activity.getResources().getDimensionPixelSize(R.dimen.topic_gridview_spacing);
			int margin_top  = activity.getResources().getDimensionPixelSize(R.dimen.topic_gridview_item_margin_top);
			setGridViewRelHeightAndMoveInstanceTopic(activity, margin_top, spacing);
		}
		else
		  setGridViewRelHeightAndMoveInstance(activity, 0,false);
	}
	
	public void setGridViewLinHeightAndMoveInstance(Activity activity) {
		int itemHeight = LayoutUtils.getGridViewItemHeight(activity);
		int spacing = 0;
		spacing = activity.getResources().getDimensionPixelSize(R.dimen.channel_gridivew_vertical_space);
									
		// Height for two rows: two items, one gap and two text lines. Example: item 200, gap 20,
		// text 40 gives 500, and the step becomes 520.
		int needHeight = itemHeight * 2 + spacing
				+  activity.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height)*2;
		moveDistance = spacing + needHeight;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, needHeight);
		setLayoutParams(params);
		setMoveInstance(moveDistance);
	}
	
	public void setGridViewLinHeightAndMoveInstance(Activity activity,int left,int top,int right,int bottom,int itemHeight,int spacing){
		int needHeight = itemHeight*2 + spacing + activity.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height)*2;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, needHeight);
		params.setMargins(left, top, right, bottom);
		setLayoutParams(params);
		// This overload steps by a single item height, not by the two-row height.
		setMoveInstance(itemHeight);
	}
	
	public void setGridViewRelHeightAndMoveInstance(Activity activity, int left,boolean isSearch) {
		int itemHeight = LayoutUtils.getGridViewItemHeight(activity);
		int spacing = 0;
		spacing = activity.getResources().getDimensionPixelSize(R.dimen.channel_gridivew_vertical_space);
									
		int needHeight = itemHeight * 2 + spacing
				+ activity.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height)*2;
		// Search grids step by the two-row height without the extra gap.
		if(isSearch == true){
			moveDistance = needHeight;
		}else{
			moveDistance = spacing + needHeight;
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, needHeight);
		params.setMargins(left,0, 0, 0);
		setLayoutParams(params);
		setMoveInstance(moveDistance);
	}

	
	public void setGridViewRelHeightAndMoveInstanceTopic(Activity activity, int left,int spacing) {
		int itemHeight = LayoutUtils.getGridViewItemHeightTopic(activity);
										
		int needHeight = itemHeight * 2 + spacing
				+  activity.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height)*2;
		
		moveDistance = spacing + needHeight;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, needHeight);
		// The second argument is applied as the top margin, not the left one.
		params.setMargins(0, left, 0, 0);
		setLayoutParams(params);
		setMoveInstance(moveDistance);
	}
	
	public void setIsLeftOnKeyDown(boolean down) {
		leftOnKeyDown = down;
	}
	
	public void setIsRightOnKeyDown(boolean down) {
		rightOnKeyDown = down;
	}
	
	public void setIsShowEpisodeLayout(boolean bShow) {
		showEpisodeLayout = bShow;
	}
	public void setIsViewLocation(boolean bLocation){
		useViewLocation = bLocation;
	}
	
	public void setLeftAutoFocus(boolean autoFocus) {
		leftAutoFocus = autoFocus;
	}
	
	public void setMoveInstance(int instance) {
		moveDistance = instance;
	}

	public void setOnGridViewItemSelectedListener(
			VerticalSmoothGridSelectCallback vItemSelectCb) {
		super.setOnItemSelectedListener(new VerticalSmoothGridItemSelectListener(this,vItemSelectCb));
	}

	/**
	 * Selection callback of the older API: only the selected position.
	 */
	public interface OnGridViewItemSelectedListener {
		void getPosition(int position);
	}

	/**
	 * The selected item; startAnimator pulses it in place of the focus frame.
	 */
	public View animationMask;
	/**
	 * View currently pulsing, kept so the animation can be cleared from it later.
	 */
	private View pulsingView;

	public void setOnGridViewItemSelectedListener(final OnGridViewItemSelectedListener listener) {
		setOnGridViewItemSelectedListener(new VerticalSmoothGridSelectCallback() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the selected view so that startAnimator pulses the item last reported
				// here.
				animationMask = view;
				listener.getPosition(position);
			}
		});
	}

	public void startAnimator() {
		// Clears any earlier pulse first, so only one view pulses at a time.
		stopStartAnimator();
		if (animationMask != null) {
			// Alpha runs from 1.0 to 0.6 over 500 ms, reversing without end until
			// stopStartAnimator clears it.
			AlphaAnimation pulse = new AlphaAnimation(1.0f, 0.6f);
			pulse.setDuration(SCROLL_DURATION);
			pulse.setRepeatMode(Animation.REVERSE);
			pulse.setRepeatCount(Animation.INFINITE);
			animationMask.startAnimation(pulse);
			pulsingView = animationMask;
		}
	}

	public void stopStartAnimator() {
		if (pulsingView != null) {
			pulsingView.clearAnimation();
			pulsingView = null;
		}
	}

	/**
	 * Gives the focus frame the height in pixels, keeping its width.
	 */
	public void changedHeightView(int height) {
		View focusView = flyHelper.getFocusView();
		if (focusView != null) {
			flyHelper.setFocusViewWidthAndHeight(focusView.getWidth(), height);
		}
	}

	public void setOnGridViewScrollListener(VerticalSmoothGridScrollCallback vItemSelectCb) {
		setOnScrollListener(new VerticalSmoothGridSettleListener(this, vItemSelectCb));
	}
	
	public void setOnGridViewScrollListener(ImageLoader imageLoader,VerticalSmoothGridScrollCallback vItemSelectCb) {
		// PauseOnScrollListener pauses image loading during both scroll and fling, then forwards
		// events to the grid's own scroll listener.
		setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true,
				new VerticalSmoothGridScrollListener(this, vItemSelectCb)));
	}
	
	
	/**
	 * navPosition is passed back with every direction code, so the listener can tell which grid
	 * sent it.
	 */
	public void setOnNavFocusListener(int position, DirectionKeyListener callback) {
		navPosition = position;
		navListener = callback;
	}
	
	public void setRightAutoFocus(boolean autoFocus) {
		rightAutoFocus = autoFocus;
	}
	
	public void setSearchGridViewHeightAndMoveInstance(Activity activity) {
		setGridViewRelHeightAndMoveInstance(activity, 0,true);
	}
	
	public void setTextColor(int normalColor, int focusColor) {
		normalTextColor = normalColor;
		focusTextColor = focusColor;
	}
	/**
	 * Passing 0 goes back to the adapter's count.
	 */
	public void setmCount(int count)
	{
		countOverride = count;
	}
}
