package com.obvivex.tv.widget;

/**
 * 推荐列表视图持有者
 *
 * @ClassName: RecommendHolder
 * @PackageName: com.obvivex.tv.widget
 */
class RecommendHolder {

    /**
     * Holds the text and image views of one recommend item; it is stored as the item view's tag.
     */
    final HorizontalScrollRecommendListView owner;

    CustomTextView itemView;
    OnKeyDownImageView imageView;


    RecommendHolder(HorizontalScrollRecommendListView owner) {
        this.owner = owner;
    }
}
