/*
 * Seek bar that shows a popup time label above its thumb. createWindow builds the popup after a
 * 200 ms delay. showSeekDialog places the popup once the bar has a size; until then SeekBarHandler
 * polls for one. The handler, popup views, size fields, text and location array are package fields
 * shared with SeekBarHandler and SeekPopupInitializer.
 */
package com.obvivex.common.player.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {

	
	private static final String TAG = "=CustomSeekBar=";
	
	/**
	 * Half of this is added to the popup's x position in setPopu.
	 */
	private final int dragOffset = 24;

	public Handler mHandler;
	

	
	PopupWindow popupWindow; //滑动的提示条
	
	View popupView;
	
    CustomTextView timeText;
	
	int viewWidth; //seekbar 的宽度
	
   int viewHeight; //seekbar 的高度
	
	String text; // 当前seekbar显示的时间点

    int[] location ;
    

	public CustomSeekBar(Context context) {
		this(context, null);
	}
	
	
	public CustomSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler= new SeekBarHandler(this);
	}
	
    private int measureWidth(View pView) {
        pView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
        return pView.getMeasuredWidth();
    }
         
    private int measureHeight(View pView) {
        pView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
        return pView.getMeasuredHeight();
    }
    
	
	public void getWidthHeight() {
		if(viewWidth < 0 && viewHeight < 0) {
			mHandler.sendEmptyMessage(1);
		} else {
			mHandler.removeMessages(1);
		}
	}

	
	/**
	 * Needs createWindow's initializer to have run first, because timeText is assigned there and
	 * is used before any null check.
	 */
	final void setPopu(String pText) {
		timeText.setText(pText);	
		// Maps progress to a pixel offset along a track 20 px narrower than the view; for example
		// width 520, max 100 and progress 50 give 500 / 100 * 50 = 250.
		int length  = (int) ( 1f * (viewWidth - 20) / getMax() * getProgress() );
		if(popupWindow != null) {			
			getLocationOnScreen(location);
			popupWindow.showAsDropDown(this, location[0], location[1]);
			int xBuffer = measureWidth(popupView) /2;
			// For example, a bar at screen y 660 puts the popup at y 660 / 11 + 5 = 65.
			int yBuffer = location[1]/11 + 5;
			int QuitX = (location[0] + length - xBuffer) + dragOffset / 2;
			popupWindow.update(QuitX, yBuffer, measureWidth(popupView), measureHeight(popupView));	
		}
	}
	
	public void createWindow(Context context) {	
		mHandler.postDelayed(new SeekPopupInitializer(this, context), 200);
	}
	
	
	public void hideSeekDialog() {
		if(popupWindow != null){
			popupWindow.dismiss();
		}
	}


	public void showSeekDialog(String pText) {
		this.text = pText;
		if (0 < viewWidth && 0 < viewHeight) {
			setPopu(pText);
		} else {
			mHandler.sendEmptyMessage(1);
		}
	}




	
}
