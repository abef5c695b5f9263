/*
 * A ListView that sends D-pad left and right key-down events to a registered ItemKeyDownListener
 * before the input method sees them; all other keys follow normal ListView handling.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

/**
 * Custom adapter view.
 */
public class MVFilterListView extends ListView {
	private ItemKeyDownListener lineKeyListener;
	public MVFilterListView(final Context context) {
		super(context);
	}

	public MVFilterListView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public MVFilterListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean flag = false;
		// Left and right key-downs are consumed here and never reach ListView's own handling,
		// while their key-up events go to super. setOnMVLineKeyListener must be called before such
		// a key arrives.
		if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT  || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT )) {
			lineKeyListener.onKeyDown(event,this);
			flag = true;
		} else {
			flag = super.dispatchKeyEventPreIme(event);
		}
		return flag;
	}
	
	public void setOnMVLineKeyListener(ItemKeyDownListener lineKeyListener){
		this.lineKeyListener = lineKeyListener ;
	}
}
