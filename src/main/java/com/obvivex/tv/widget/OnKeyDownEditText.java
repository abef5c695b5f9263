package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.obvivex.tv.callback.KeyDownHandlerListener;

/**
 * An EditText that consumes key-downs whose codes are in a caller-supplied list and sends them to
 * a KeyDownHandlerListener; any other key follows normal EditText handling.
 */
public class OnKeyDownEditText extends EditText {
	
	/** 自定义KeyDown事件 */
	private int[] keyDownCodes;

	private KeyDownHandlerListener keyDownListener;

	public OnKeyDownEditText(Context context) {
		super(context);
	}
	public OnKeyDownEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public OnKeyDownEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both a listener and a code array must be set; otherwise every key goes to EditText's own
		// handling.
		if(keyDownListener != null && keyDownCodes != null) {
			for(int code : keyDownCodes) {
				if(code == keyCode) {
					// Consumed keys never reach EditText, so a listed code no longer edits text or
					// moves the cursor here.
					keyDownListener.onkeyDown(this, keyCode, event);
					return true;
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	public void setOnKeyDownListener(KeyDownHandlerListener keyDownListener, int[] keyDownCodes) {
		this.keyDownListener = keyDownListener;
		this.keyDownCodes = keyDownCodes;
	}
}
