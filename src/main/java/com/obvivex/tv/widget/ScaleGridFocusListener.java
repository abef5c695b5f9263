/*
 * Forwards the grid's focus changes to a delegate, then schedules the scale animation 100 ms
 * later. Gaining focus runs ScaleGridFocusInTask; losing it clears isAnimating and runs
 * ScaleGridFocusOutTask.
 */
package com.obvivex.tv.widget;

import android.os.Handler;
import android.view.View;

class ScaleGridFocusListener implements View.OnFocusChangeListener {

    final ScaleEffectGridView owner;
    private final ViewFocusListener delegate;

    ScaleGridFocusListener(ScaleEffectGridView owner, ViewFocusListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onFocusChange(View v, boolean gainFocus) {
        delegate.onFocusChange(v, gainFocus);
        if (gainFocus) {
            new Handler().postDelayed(new ScaleGridFocusInTask(this), 100);
        } else {
            // With isAnimating cleared, the next selection after focus returns only re-arms the
            // flag instead of shrinking the old view a second time.
            owner.isAnimating = false;
            new Handler().postDelayed(new ScaleGridFocusOutTask(this), 100);
        }
    }

}
