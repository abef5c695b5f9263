package com.obvivex.tv.widget;

/**
 * 条目的视图持有者
 *
 * @ClassName: StarHolder
 * @PackageName: com.obvivex.tv.widget
 */
class StarHolder {

    /**
     * Holds the text and image views of one star item; it is stored as the item view's tag.
     */
    final HorizontalScrollStarListView owner;

    CustomTextView textView;
    OnKeyDownImageView imageView;

    StarHolder(HorizontalScrollStarListView owner) {
        this.owner = owner;
    }
}
