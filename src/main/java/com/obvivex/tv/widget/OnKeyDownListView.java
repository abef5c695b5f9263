/*
 * List that highlights one row's text, moves a FocusAnimator frame onto that row, and can show or
 * hide a bottom arrow while scrolling. prePosition and preTextView are the shared state:
 * setPrePosition and setItemTextSelectedColor set them, onFocusChanged repaints that row and sizes
 * or hides the frame, and onScroll reads prePosition to place the arrow. The frame works only from
 * API 11 and needs setFocusImageView before focus arrives. Row views must carry an ItemViewHolder
 * tag. With a KeyEventCallback set, left and right presses go to it before the input method.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.LayoutUtils;

public class OnKeyDownListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Text view of the row last highlighted; resolved lazily from prePosition while null.
	 */
	public CustomTextView preTextView;
	public int prePosition = 0;	
	int normalTextColor;
	int selectedTextColor;
	/**
	 * Starts true; setFocusWidthAndheight clears it whenever it schedules a first fly.
	 */
	boolean skipFocusRedraw = true;
	int[] focusImageLocation;
	/**
	 * When false, setFocusWidthAndheight still resizes the frame but never moves it.
	 */
	private boolean isOnFocusFly = true;
	boolean isUpdateTextColor = true;
	/**
	 * Chooses whether the frame on focus gain takes the whole row's size (true) or the row text's
	 * size.
	 */
	boolean useChildSize;
	FocusAnimator effectFly = new FocusAnimator();
	private ImageView bottomArrow;
	private FocusCallback listViewFocusListener;
	private KeyEventCallback sportMenuKeyListener;
	
	public OnKeyDownListView(Context context) {
		super(context);
		setTextColor(context.getResources().getColor(R.color.font_white), context.getResources().getColor(R.color.font_green));
		setOnScrollListener(this);
	}

	public OnKeyDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(context.getResources().getColor(R.color.font_white), context.getResources().getColor(R.color.font_green));
		setOnScrollListener(this);
	}

	public OnKeyDownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextColor(context.getResources().getColor(R.color.font_white), context.getResources().getColor(R.color.font_green));
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean flag = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// Left and right down-presses are consumed here only when a listener is set; without
			// one they follow the normal path.
			if (sportMenuKeyListener != null && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
				sportMenuKeyListener.onKeyDown(event, this);
				flag = true;
			} else {
				flag = super.dispatchKeyEventPreIme(event);
			}
		} else {
			flag = super.dispatchKeyEventPreIme(event);
		}
		return flag;
	}
	
	public FocusAnimator getEffectFly() {
		return effectFly;
	}
	
	public boolean isFirstRow() {
		return getSelectedItemPosition() == 0;
	}
	
	public boolean isLastRow() {
		int selectPosition = getSelectedItemPosition();
		return getCount() - 1 == selectPosition;
	}
	
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		View target = null;
		if (listViewFocusListener != null) {
			// The listener hears every focus change before any repainting.
			listViewFocusListener.focus(gainFocus);
		}
		// prePosition is an adapter position; getChildAt uses visible-child indexes, so the first
		// visible position is subtracted.
		target = getChildAt(prePosition - getFirstVisiblePosition());
		if (preTextView == null) {
			if (target != null) {
				ItemViewHolder holder = (ItemViewHolder) target.getTag();
				preTextView = holder.text;
			}
		}
		// On gain the row's text gets selectedTextColor, and the frame is sized to that row and,
		// unless flying is disabled, sent there.
		if (gainFocus) {
			if (preTextView != null && isUpdateTextColor) {
				preTextView.setTextColor(selectedTextColor);
			}
			if (Build.VERSION.SDK_INT >= 11) {
				setFocusWidthAndheight(prePosition - getFirstVisiblePosition(), useChildSize);
			}
		} else if (!gainFocus) {
			// On loss the text goes back to normalTextColor and the frame is hidden.
			if (preTextView != null && isUpdateTextColor) {
				preTextView.setTextColor(normalTextColor);
			}
			if (Build.VERSION.SDK_INT >= 11) {
				effectFly.setFocusViewVisible(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Nothing happens until setBottomArraw supplies a view.
		if (bottomArrow != null) {
			Logger2.d("OnKeyDownListView => VisibleItemCount:" + visibleItemCount);
			Logger2.d("OnKeyDownListView => TotalItemCount:" + totalItemCount);
			Logger2.d("OnKeyDownListView => PrePosition:" + prePosition);
			// The arrow shows only when rows overflow the screen and the highlight is more than
			// two rows from the end: with 10 items and 6 visible, prePosition 8 hides it (8+2 >=
			// 10) while 5 shows it.
			if (totalItemCount > visibleItemCount) {
				bottomArrow.setVisibility(View.VISIBLE);
				if (prePosition + 2 >= totalItemCount) {
					bottomArrow.setVisibility(View.INVISIBLE);
				}
			} else {
				bottomArrow.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	public void setArrawImage(int visibility) {
		if (bottomArrow != null) {
			bottomArrow.setVisibility(visibility);
		}
	}
	
	/**
	 * 设置底部的向下箭头
	 * 
	 * @param view
	 */
	public void setBottomArraw(ImageView view) {
		bottomArrow = view;
	}
	
	public void setFirstFocus(View target,int pos) {
		if (Build.VERSION.SDK_INT >= 11) {
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one, normally the UI thread. The fly task runs 100 ms later.
			Handler handler = new Handler();
			handler.postDelayed(new ListFlyToViewTask(this,target), 100L);
		}

	}
	
	public void setFlyItemViewHeightAndWidth(boolean isItemViewScale) {
		useChildSize = isItemViewScale;
	}
	
	public void setFocusImageView(ImageView focusView, View targetView) {
		if (Build.VERSION.SDK_INT >= 11) {
			if (targetView == null) {
				// A null target gives an origin of (0,0).
				focusImageLocation = new int[2];
			} else {
				focusImageLocation = LayoutUtils.getViewLocationXY(targetView);
			}
			effectFly.setFocusView(focusView);
			effectFly.setFocusViewVisible(View.INVISIBLE);
		}
	}
	
	/**
	 * Sizes the frame to child 0 at full row size and flies there.
	 */
	public void setFocusWidthAndheight() {
		if (Build.VERSION.SDK_INT >= 11) {
			setFocusWidthAndheight(0, true);
		}
	}
	
	public void setFocusWidthAndheight(int pos) {
		if (Build.VERSION.SDK_INT >= 11) {
			setFocusWidthAndheight(pos, true);
		}
	}
	
	/**
	 * The full form, with the first fly enabled.
	 */
	public void setFocusWidthAndheight(int pos, boolean isItemViewScale) {
		setFocusWidthAndheight(pos, isItemViewScale, true);
	}

	/**
	 * pos is a child index, not an adapter position. The frame is sized to the row or to its text.
	 * Then, if isFirstFly and isOnFocusFly are both true, skipFocusRedraw is cleared and a delayed
	 * fly to that same view is scheduled.
	 */
	public void setFocusWidthAndheight(int pos, boolean isItemViewScale, boolean isFirstFly) {
		if (Build.VERSION.SDK_INT >= 11) {
			View target = getChildAt(pos);
			if (target != null) {
				// The tag must be an ItemViewHolder whenever the text size or the text fly is
				// used.
				ItemViewHolder holder = (ItemViewHolder) target.getTag();
				if (isItemViewScale) {
					effectFly.setFocusViewWidthAndHeight(target.getWidth(), target.getHeight());
				} else {
					effectFly.setFocusViewWidthAndHeight(holder.text.getWidth(), holder.text.getHeight());
				}
				if (isFirstFly && isOnFocusFly) {
					skipFocusRedraw = false;
					if (isItemViewScale) {
						setFirstFocus(target, pos);
					} else {
						setFirstFocus(holder.text, pos);
					}
				}
			}
		}
	}
	
	/**
	 * The argument becomes isFirstFly; sizing always uses child 0's whole row.
	 */
	public void setFocusWidthAndheight(boolean isItemViewScale) {
		
		setFocusWidthAndheight(0, true, isItemViewScale);
	}
	
	public void setIsOnFocusFly(boolean isOnFocusFly) {
		this.isOnFocusFly = isOnFocusFly;
	}
	
	public void setIsUpdateTextColor(boolean isUpdateTextColor) {
		this.isUpdateTextColor = isUpdateTextColor;
	}
	
	/**
	 * Treats pos as a child index. The previous text is painted selectedTextColor and the new row
	 * normalTextColor, and the reference moves, only when isUpdateTextColor is true. An off-screen
	 * row leaves everything but prePosition unchanged.
	 */
	public void setItemTextSelectedColor(int pos) {
		prePosition = pos;
		View tagetView = getChildAt(prePosition);
		if(tagetView != null){		
			if (preTextView != null && isUpdateTextColor) {
				preTextView.setTextColor(selectedTextColor);
			}
			ItemViewHolder holder = (ItemViewHolder) tagetView.getTag();
			if (holder != null && isUpdateTextColor) {
				holder.text.setTextColor(normalTextColor);
				preTextView = holder.text;
			}
		}
	}
	
	public void setOnGridViewItemClickListener(ItemClickCallback itemClickCallback) {
		super.setOnItemClickListener(new ListItemClickListener(this, itemClickCallback));

	}
	
	public void setOnGridViewItemSelectedListener(VerticalSmoothGridSelectCallback selectCallback) {
		super.setOnItemSelectedListener(new ListItemSelectListener(this, selectCallback));
	}
	
	public void setOnListViewFocusListener(FocusCallback listener) {
		listViewFocusListener = listener;
	}
	
	public void setOnSportMenuKeyListener(KeyEventCallback keyListener) {
		sportMenuKeyListener = keyListener;
	}	
	
	/**
	 * Only stores the adapter position; the colour change waits for the next focus change.
	 */
	public void setPrePosition(int pos) {
		prePosition = pos;
	}
	
	/**
	 * The constructors set selectedTextColor to font_white, so this paints white.
	 * setSelectedItemToSelectedColor below paints normalTextColor, font_green.
	 */
	public void setSelectedItemToNormalColor() {
		if (preTextView != null && isUpdateTextColor) {
			preTextView.setTextColor(selectedTextColor);
		}
	}
	
	public void setSelectedItemToSelectedColor() {
		if (preTextView != null && isUpdateTextColor) {
			preTextView.setTextColor(normalTextColor);
		}
	}
	
	public void setTextColor(int selectedFirst, int normalFirst) {
		selectedTextColor = selectedFirst;
		normalTextColor = normalFirst;
	}
}
