/*
 * Image view that lets a caller claim chosen key codes in onKeyDown. Codes registered with
 * setOnKeyDownReturnTrueListener go to that listener and are consumed. Codes registered with
 * setOnKeyDownReturnSuperListener go to their listener and are then still handled by ImageView.
 * Each list is checked only when its listener is set and only for down actions.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.obvivex.tv.callback.KeyDownListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;

/**
 * OnkeyDown 事件专用类
 *
 */
public class OnKeyDownImageView extends ImageView {

    private KeyDownHandlerListener onKeyDownReturnTrueListener;
    private KeyDownListener onKeyDownReturnSuperListener;

    private int[] returnTrueKeyCodes;
    private int[] returnSuperKeyCodes;

    public OnKeyDownImageView(Context context) {
        super(context);
    }

    public OnKeyDownImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnKeyDownImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad center never reaches either listener. The array must be non-null whenever its
        // listener is set. The consuming list is checked first, so a code in both lists reaches
        // only the consuming listener.
        if (KeyEvent.KEYCODE_DPAD_CENTER != keyCode && onKeyDownReturnTrueListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (int specialCode : returnTrueKeyCodes) {
                if (keyCode == specialCode) {
                    onKeyDownReturnTrueListener.onkeyDown(this, keyCode, event);
                    return true;
                }
            }
        }
        if (KeyEvent.KEYCODE_DPAD_CENTER != keyCode && onKeyDownReturnSuperListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (int superCode : returnSuperKeyCodes) {
                if (keyCode == superCode) {
                    onKeyDownReturnSuperListener.onkeyDown(this, keyCode, event);
                    // After the notification the key follows the normal ImageView path, so the
                    // base class's return value decides whether it is consumed.
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnKeyDownReturnSuperListener(KeyDownListener onKeyDownListener, int[] keyCodes) {
        onKeyDownReturnSuperListener = onKeyDownListener;
        returnSuperKeyCodes = keyCodes;
    }

    public void setOnKeyDownReturnTrueListener(KeyDownHandlerListener onKeyDownListener, int[] keyCodes) {
        onKeyDownReturnTrueListener = onKeyDownListener;
        returnTrueKeyCodes = keyCodes;
    }

}
