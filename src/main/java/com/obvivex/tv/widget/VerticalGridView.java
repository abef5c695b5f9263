/*
 * Grid view for D-pad navigation that moves a separate focus image over the selected item and
 * colours that item's title. Item views must carry a MediaItemViewHolder as their tag, since the
 * highlight is placed over the holder's logo, or over the whole view when isViewLocation is set.
 * Selection offsets are measured from focusLocation, set by setFocusImageView, which should run
 * before any item is highlighted. Row and column checks and focus-jump positions come from the
 * selected position and the column count, and a pending scroll is carried out on the next layout
 * pass. Gaining focus always resets the selection to item 0.
 */
package com.obvivex.tv.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.common.utils.Logger2;

@TargetApi(11)
public class VerticalGridView extends GridView {
	/**
	 * Both fields are captured only during the first layouts, so they describe the first page, not
	 * the current scroll position.
	 */
	private int firstVisiblePosition;
	private int lastVisiblePosition;
	int navIndex;
	DirectionKeyListener navListener;
	/**
	 * Used only when getCustomNumColumns runs below API 11; setCustomNumColumns changes it.
	 */
	private int defaultNumColumns = 5;
	private FocusAnimator flyFocusView;
	private int defaultTextColor;
	private int focusTextColor;
	private float flyScaleX = 1.105f;
	private float flyScaleY = 1.105f;

	/**
	 * Window position that item coordinates are measured from; it is all zeros when no top view is
	 * given.
	 */
	private int[] focusLocation = new int[2];
	private boolean firstFocusPending = true;
	boolean leftAutoFocus = false;
	boolean rightAutoFocus = false;
	boolean isLeftOnKeyDown = true;
	boolean isRightOnKeyDown = true;
	/**
	 * When true, the highlight tracks the whole item view; when false, it tracks the holder's
	 * logo.
	 */
	private boolean isViewLocation=false;
	/**
	 * Any positive value replaces the adapter's count in getCount and in the clamp in
	 * getNextFocusDownPosition.
	 */
	private int customCount=0;
	private Context context;
	/**
	 * Package-private so other classes in this package can request a scroll, which layoutChildren
	 * then performs once.
	 */
	boolean pendingScroll = false;
	int scrollToPosition = 0;
	private boolean firstLayout = true;
	int selectedPosition;

	/**
	 * @title inititlize view
	 */
	private void initView(){

		flyFocusView = new FocusAnimator();
		setTextColor(context.getResources().getColor(R.color.font_white_gray),context.getResources().getColor(R.color.font_white));
		setOnGridViewKeyListener();
	}

	public VerticalGridView(Context context) {
		super(context);
		this.context=context;
		initView();
	}

	public VerticalGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}

	public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}

	/**
	 * With 5 columns, positions 0 to 4 count as the first row.
	 */
	final boolean isInFirstRow() {
		return getSelectedItemPosition() < getCustomNumColumns();
	}

	/**
	 * With 5 columns, position 10 gives 10 % 5 = 0, so it is in the first column.
	 */
	final boolean isInFirstColumn() {
		return getSelectedItemPosition() % getCustomNumColumns() == 0;
	}

	/**
	 * With 5 columns, position 9 gives 9 % 5 = 4, which equals 5 - 1, so it is in the last column.
	 */
	final boolean isInLastColumn() {
		final int selectedItemPosition = getSelectedItemPosition();
		final int columnsCount = getCustomNumColumns();
		return selectedItemPosition % columnsCount == columnsCount - 1;
	}

	public void flyItemSelected() {
		itemSelected(getSelectedView());
	}

	@Override
	public int getCount() {
		if(customCount>0){
			return customCount;
		}
		else{
			return super.getCount();
		}
	}

	@SuppressLint("NewApi")
	public int getCustomNumColumns() {
		int result=defaultNumColumns;		
		if(Build.VERSION.SDK_INT>=11){
			result=getNumColumns();
		}
		return result;
	}

	/**GridView高度：jsonCount为1时显示1行，否则显示2行*/
	public int getGridViewHeight(Activity context,int jsonCount){
		int itemHeight=LayoutUtils.getGridViewItemHeight(context);
		int verticalSpace=context.getResources().getDimensionPixelSize(R.dimen.channel_gridivew_vertical_space);
		int textHeight=context.getResources().getDimensionPixelSize(R.dimen.gridView_item_text_height);
		return (jsonCount==1)?itemHeight+textHeight:(itemHeight*2)+verticalSpace+(textHeight*2);
	}

	/**
	 * The parameter counts rows to jump, not columns. With selected position 7, 5 columns, a jump
	 * of 1 and 10 items, 7 + 5 = 12 is clamped to 9.
	 */
	public int getNextFocusDownPosition(int numColumns) {
		int nextFocusDownItem = getSelectedItemPosition();
		int columnCount = getCustomNumColumns();
		int pos = getCount();
		nextFocusDownItem += (columnCount*numColumns);
		if (nextFocusDownItem >= pos)
			nextFocusDownItem = pos - 1;
		Logger2.debug("VerticalSmoothGridView", "VerticalSmoothGridView-getNextFocusDownItem"+nextFocusDownItem);
		return nextFocusDownItem;
	}

	/**
	 * No clamp is applied here, so from position 2 with 5 columns a jump of 1 gives -3.
	 */
	public int getNextFocusUpPosition(int numColumns) {
		int nextFocusDownItem = getSelectedItemPosition();
		int columnCount = getCustomNumColumns();
		nextFocusDownItem -= (columnCount*numColumns);
		return nextFocusDownItem;
	}

	/**
	 * Moves the highlight over 300 ms by the offset between the item's window position and
	 * focusLocation. It then swaps the focus and default title colours between this item and the
	 * previous one, and shows this item's top layout only while the grid has focus.
	 */
	public void itemSelected(View currentView) {
		// 如果是3.0以前,下面移动效果走不通过.
		if (currentView == null || Build.VERSION.SDK_INT < 11)
			return;
		MediaItemViewHolder holder = (MediaItemViewHolder) currentView.getTag();
		int[] imageXY = LayoutUtils.getViewWindowXY(holder.logo);
		if (isViewLocation == true) {
			imageXY = LayoutUtils.getViewWindowXY(currentView);
		}
		int moveXN  = imageXY[0] - focusLocation[0];
		int moveYN = imageXY[1] - focusLocation[1];
		flyFocusView.flyMoveAndScal(moveXN , moveYN, 300, flyScaleX, flyScaleY);
		holder.title.setTextColor(focusTextColor);
		if (lastTitle != null) {
			lastTitle.setTextColor(defaultTextColor);
		}
		lastTitle = holder.title;

		if(lastTopLayout!=null )
			if( showTopLayout)
				lastTopLayout.setVisibility(View.GONE);

		if(holder.topLayout!=null ){
			if( showTopLayout && isFocused())
				holder.topLayout.setVisibility(View.VISIBLE);
		}
		lastTopLayout = holder.topLayout;
	}

	@SuppressLint({ "NewApi", "NewApi" })
	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		if(Build.VERSION.SDK_INT<11)
			return ;
		// If layout runs before at least two items are visible, for example while the adapter is
		// still empty, the page values are recomputed on the next pass.
		if(firstLayout){
			firstVisiblePosition = getFirstVisiblePosition();
			lastVisiblePosition = getLastVisiblePosition();
			// The field is static, so every instance shares the last value computed; for example,
			// positions 0 to 9 visible give 10.
			pageItemCount = lastVisiblePosition-firstVisiblePosition+1;	
			numColumns = getNumColumns();
			Log.e("View", "iPageNum---->>>"+pageItemCount);
			if( pageItemCount > 1){
				firstLayout = false;
			}
		}
		selectedPosition = getSelectedItemPosition();
		Log.e("View", "iFirstView----->>>"+firstVisiblePosition+
				"iLastView--->>>"+lastVisiblePosition+"iselecte-->>>"+selectedPosition);
		if(pendingScroll){
			// The flag is cleared before scrolling, so the layout passes the scroll triggers do
			// not start it again.
			pendingScroll = false;
			Log.e("View", "position---->>>"+scrollToPosition);
			// The target row settles 20 px below the top over SMOOTH_SCROLL_DURATION, which is 500
			// ms.
			smoothScrollToPositionFromTop(scrollToPosition, 20, SMOOTH_SCROLL_DURATION);
		}
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		// On every focus gain the selection returns to position 0 and the highlight jumps to the
		// first child. The last top layout is shown while the grid is focused and hidden when
		// focus leaves.
		if(gainFocus){
			View firstChild = getChildAt(0);
			if(firstFocusPending && firstChild!=null){
				firstFocusPending = false;
			}
			if(firstChild!=null){
				setFirstFocus(firstChild);
			}
			if(lastTopLayout!=null && showTopLayout){
				lastTopLayout.setVisibility(View.VISIBLE);
			}
		}else if(lastTopLayout!=null && showTopLayout){
			lastTopLayout.setVisibility(View.GONE);
		}
	}

	private CustomTextView lastTitle;
	private LinearLayout lastTopLayout;
	private boolean showTopLayout;
	private static final int SMOOTH_SCROLL_DURATION = 500;
	/**
	 * Static, so it is shared by every instance of this class.
	 */
	static int pageItemCount = 0;
	int numColumns;
	public void setCustomNumColumns(int columnCount) {
		defaultNumColumns = columnCount;
	}

	public void setEffectFlyVisible(int visibility) {
		flyFocusView.getFocusView().setVisibility(visibility);
	}

	/**
	 * Moves the highlight with duration 0, so it appears at item 0 at once instead of sliding
	 * there.
	 */
	public void setFirstFocus(View view) {
		setSelection(0);		
		int[] imageViewXY;
		if(isViewLocation){
			imageViewXY = LayoutUtils.getViewWindowXY(view);
		}else{
			imageViewXY = LayoutUtils
					.getViewWindowXY(((MediaItemViewHolder) view.getTag()).logo);
		}
		flyFocusView.flyMoveAndScal(imageViewXY[0] - focusLocation[0],
				imageViewXY[1] - focusLocation[1], 0, flyScaleX, flyScaleY);
	}

	public void setFlyScale(float x, float y) {
		flyScaleX = x;
		flyScaleY = y;
	}

	public void setFlyWidthAndHeight(View view) {
		// Uses the view's current size, which is 0 until that view has been laid out.
		flyFocusView.setFocusViewWidthAndHeight(view.getWidth(),view.getHeight());
	}

	/**
	 * With a null top view, offsets are measured from window origin 0,0; the focus image starts
	 * invisible until setEffectFlyVisible shows it.
	 */
	public void setFocusImageView(ImageView mFocusImageView,View topFilleView) {
		if(topFilleView==null){
			focusLocation = new int[2];
		}
		else{
			focusLocation = LayoutUtils.getViewLocationXY(topFilleView);
		}
		flyFocusView.setFocusView(mFocusImageView);
		flyFocusView.setFocusViewVisible(View.INVISIBLE);
	}

	/**动态设置Layout：两行高度，位于topView下方*/
	public void setGridViewRelHeightAndMoveInstanceMyFriends(Activity context,int left,int top,int topView){
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
				LayoutUtils.getGridViewItemHeight(context)*2+context.getResources().
				getDimensionPixelSize(R.dimen.myfriends_main_grid_vertical_spacing));
		// The left value is used for both side margins, and the bottom margin is 0.
		lp.setMargins(left, top, left, 0);
		lp.addRule(RelativeLayout.BELOW, topView);
		setLayoutParams(lp);
	}

	/**动态设置Layout：一行高度，位于topView下方*/
	public void setGridViewRelHeightAndMoveInstanceMyFriendsAdd(Activity context,int left,int top,int topView){
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
				LayoutUtils.getGridViewItemHeight(context));
		lp.setMargins(left, top, left, 0);
		lp.addRule(RelativeLayout.BELOW, topView);
		setLayoutParams(lp);
	}

	public void setIsLeftOnKeyDown(boolean leftOnKeyDown) {
		this.isLeftOnKeyDown = leftOnKeyDown;
	}

	public void setIsRightOnKeyDown(boolean rightOnKeyDown) {
		this.isRightOnKeyDown = rightOnKeyDown;
	}

	public void setIsViewLocation(boolean isViewLocationGT) {
		this.isViewLocation = isViewLocationGT;
	}

	public void setLeftAutoFocus(boolean leftAutoFocus) {
		this.leftAutoFocus = leftAutoFocus;
	}

	public void setOnGridViewItemSelectedListener(
			VerticalSmoothGridSelectCallback gridSelectCallback) {
		// Wraps the callback with this grid, so item selection events pass through
		// GridItemSelectedListener before they reach the callback.
		super.setOnItemSelectedListener(new GridItemSelectedListener(this,gridSelectCallback));
	}

	public void setOnGridViewKeyListener(){
		this.setOnKeyListener(new GridKeyListener(this));
	}

	public void setOnNavFocusListener(int index,DirectionKeyListener mNavListener) {
		navIndex = index;
		navListener = mNavListener;
	}

	public void setRightAutoFocus(boolean rightAutoFocus) {
		this.rightAutoFocus = rightAutoFocus;
	}

	public void setTextColor(int textColor, int focusTextColor) {
		defaultTextColor = textColor;
		this.focusTextColor = focusTextColor;
	}

	/**
	 * Zero or a negative value makes getCount fall back to the adapter's count.
	 */
	public void setmCount(int mCount) {
		this.customCount = mCount;
	}
}
