/*
 * Caches one row's image and title views for NewsWindowAdapter, along with the adapter that
 * created it.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;

import com.obvivex.tv.widget.CustomTextView;

class NewsWindowViewHolder {
	ImageView logo;
	CustomTextView title;
	final NewsWindowAdapter adapter;

	NewsWindowViewHolder(NewsWindowAdapter orjAdapter) {
		super();
		adapter = orjAdapter;

	}
}
