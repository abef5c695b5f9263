/*
 * Caches the avatar, name, time and content views of one CommentAdapter row and is saved as the
 * row's tag.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;

import com.obvivex.tv.widget.CustomTextView;

class CommentViewHolder {

	final CommentAdapter adapter;

	ImageView logo;

	CustomTextView nameView;

	CustomTextView timeView;

	CustomTextView contentView;

	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}

}
