/*
 * Drives the grid's scale effect on each selection. It shrinks the previously focused view while
 * an animation is active, otherwise it just sets isAnimating. It then grows the new view and
 * stores it as focusedView, records the position and finally calls the delegate.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

class ScaleGridSelectListener implements AdapterView.OnItemSelectedListener {
    final ScaleEffectGridView owner;
    private final ItemSelectedListener delegate;

    ScaleGridSelectListener(ScaleEffectGridView owner, ItemSelectedListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first selection after focus loss finds isAnimating false, so it only sets the flag.
        if (owner.focusedView != null && owner.isAnimating) {
            owner.showLooseFocusAinimation(owner.focusedView);
        } else {
            owner.isAnimating = true;
        }

        if (view != null) {
            owner.showOnFocusAnimation(view);
            owner.focusedView = view;
        }
        // selectedPosition is what ScaleGridFocusInTask compares against before replaying the
        // focus animation.
        owner.selectedPosition = position;
        delegate.onItemSelected(parent, view, position, id);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
