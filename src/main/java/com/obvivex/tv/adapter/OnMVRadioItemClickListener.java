/*
 * Callback through which MvRadioGridAdapter's tag buttons report a click, with the clicked view
 * and its grid position.
 */
package com.obvivex.tv.adapter;

import android.view.View;

public abstract interface OnMVRadioItemClickListener {
	public abstract void onMVRadioItemClick(View view, int position);
}
