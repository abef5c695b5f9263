/*
 * Caches one row's image and title views for MvWindowAdapter, along with the adapter that created
 * it.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;

import com.obvivex.tv.widget.CustomTextView;

class MvWindowViewHolder {
	ImageView logo;
	CustomTextView title;
	final MvWindowAdapter adapter;

	MvWindowViewHolder(MvWindowAdapter orjAdapter) {
		super();
		adapter = orjAdapter;

	}
}
