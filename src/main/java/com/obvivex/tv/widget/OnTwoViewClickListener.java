package com.obvivex.tv.widget;

import android.view.View;

/**
 * Click on an item that has a second view of its own, such as a delete overlay.
 */
public interface OnTwoViewClickListener {
	void onClick(View clickView, View otherView);
}
