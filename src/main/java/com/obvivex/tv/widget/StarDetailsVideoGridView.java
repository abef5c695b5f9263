/*
 * Grid view that measures its height with a huge at-most limit, so it grows tall enough to show
 * all its rows instead of scrolling on its own.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StarDetailsVideoGridView extends GridView {
	public StarDetailsVideoGridView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by 2 keeps the size inside the 30 bits a MeasureSpec leaves after its two mode
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); 

		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
