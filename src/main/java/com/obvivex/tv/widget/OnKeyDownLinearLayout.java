/*
 * Linear layout that routes chosen key codes to listeners before its own key handling. Codes set
 * with setOnKeyDownListener are reported and consumed. Codes set with
 * setOnKeyDownReturnSuperListener are reported, and then the method returns false. A null listener
 * or a null array turns that check off.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.obvivex.tv.callback.KeyDownListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;

public class OnKeyDownLinearLayout extends LinearLayout {
    private KeyDownHandlerListener onKeyDownListener;
    private KeyDownListener onKeyDownReturnSuperListener;
    private int[] keyCodes;
    private int[] returnSuperKeyCodes;

    public OnKeyDownLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnKeyDownLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnKeyDownLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checked first, so a code present in both arrays is consumed here.
        if (onKeyDownListener != null && keyCodes != null) {
            for (int specialCode : keyCodes) {
                if (specialCode == keyCode) {
                    onKeyDownListener.onkeyDown(this, keyCode, event);
                    return true;
                }
            }
        }
        if (onKeyDownReturnSuperListener != null && returnSuperKeyCodes != null) {
            for (int superCode : returnSuperKeyCodes) {
                if (superCode == keyCode) {
                    onKeyDownReturnSuperListener.onkeyDown(this, keyCode, event);
                    // Returns false without calling the base class, so the key is reported as
                    // unhandled and the layout's own handling is skipped.
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnKeyDownListener(KeyDownHandlerListener onKeyDownListener, int[] keyCodes) {
        this.onKeyDownListener = onKeyDownListener;
        this.keyCodes = keyCodes;
    }

    public void setOnKeyDownReturnSuperListener(KeyDownListener onKeyDownListener, int[] keyCodes) {
        onKeyDownReturnSuperListener = onKeyDownListener;
        returnSuperKeyCodes = keyCodes;
    }
}
