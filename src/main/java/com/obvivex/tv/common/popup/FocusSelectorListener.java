/*
 * Swaps a grid's selector on focus change: the hollow frame drawable while focused, a transparent
 * colour otherwise, so no highlight remains on an unfocused grid.
 */
package com.obvivex.tv.common.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import com.obvivex.tv.R;

/**
 * 浮层焦点变化
 */
class FocusSelectorListener implements View.OnFocusChangeListener {
	final FilterPopupWindow popup;

         FocusSelectorListener( FilterPopupWindow popup ) {
            super();
            this.popup = popup;
         }

	public void onFocusChange( final View v, final boolean hasFocus ) {
		// The cast means this listener must only be attached to GridView instances.
		GridView g = (GridView) v;
		if( hasFocus ) {
			g.setSelector( R.drawable.hollow_selected_1);
		} else {
			g.setSelector( new ColorDrawable( Color.TRANSPARENT ) );
		}
	}

}
