/*
 * Holds the logo and title views of one category row so HomeCategoryAdapter avoids repeated view
 * lookups.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;

import com.obvivex.tv.widget.CustomTextView;

class CategoryViewHolder {

    CustomTextView title;
    ImageView logo;
    final HomeCategoryAdapter adapter;

    CategoryViewHolder(HomeCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
