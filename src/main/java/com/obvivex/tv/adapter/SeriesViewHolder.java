/*
 * Holds the term, title and two summary text views of one series row and is tied to the given
 * VideoDetailSeriesAdapter.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.CustomTextView;

class SeriesViewHolder {
	final VideoDetailSeriesAdapter adapter;

	CustomTextView termView;// 期号
	CustomTextView titleView;// 标题
	CustomTextView text1View;// 摘要1
	CustomTextView text2View;// 摘要2

	SeriesViewHolder(VideoDetailSeriesAdapter adapter) {
		this.adapter = adapter;
	}
}
