/*
 * A Button whose key-down handling can be redirected through two key-code lists: codes for a full
 * override and codes that only notify a listener. While a FocusAnimator animation is running, all
 * key-downs are swallowed.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Button;

import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.callback.KeyDownListener;
import com.obvivex.tv.common.utils.FocusAnimator;

public class OnKeyDownButton extends Button {
	
	/** 自定义KeyDown事件 */
	private int[] keyDownCodes;
	/** 部分KeyDown操作转给父类执行 */
	private int[] returnSuperKeyCodes;

	private KeyDownHandlerListener keyDownListener;
	private KeyDownListener returnSuperListener;

	private FocusAnimator effectFly;

	public OnKeyDownButton(Context context) {
		super(context);
	}
	public OnKeyDownButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public OnKeyDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Every key-down is consumed while the focus animation runs, so no list and no superclass
		// handling sees it.
		if(effectFly != null) {
			if(effectFly.isAnimation()) {
				return true;
			}
		}

		// The override list is checked first, so a code that appears in both arrays reaches only
		// keyDownListener and is consumed.
		if(keyDownListener != null && keyDownCodes != null) {
			for(int code : keyDownCodes) {
				if(code == keyCode) {
					keyDownListener.onkeyDown(this, keyCode, event);
					return true;
				}
			}
		}
		
		if(returnSuperListener != null && returnSuperKeyCodes != null) {
			for(int code : returnSuperKeyCodes) {
				if(code == keyCode) {
					// The listener is notified, then false is returned without calling the
					// superclass. The button's own handling is skipped, and the key is reported as
					// unhandled.
					returnSuperListener.onkeyDown(this, keyCode, event);
					return false;
				}
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}

	public void setEffectFly(FocusAnimator effectFly) {
		this.effectFly = effectFly;
	}

	public void setOnKeyDownListener(KeyDownHandlerListener keyDownListener, int[] keyDownCodes) {
		this.keyDownListener = keyDownListener;
		this.keyDownCodes = keyDownCodes;
	}

	public void setOnKeyDownReturnSuperListener(KeyDownListener returnSuperListener, int[] returnSuperKeyCodes) {
		this.returnSuperListener  = returnSuperListener;
		this.returnSuperKeyCodes = returnSuperKeyCodes;
	}

}
