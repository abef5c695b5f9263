package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;

/**
 * 条目点击事件
 *
 * @ClassName: StarClickListener
 * @PackageName: com.obvivex.tv.widget
 */
class StarClickListener implements View.OnClickListener {

    final HorizontalScrollStarListView owner;

    StarClickListener(HorizontalScrollStarListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // >>>>>>>>>>>>>>>>>>>>>>>>>>> 获取当前条目的Bean
        StarHolder currentHolder = (StarHolder) v.getTag();

        owner.selectedHolder.textView.setTextColor(owner.context.getResources()
                .getColor(R.color.font_white));

        // >>>>>>>>>>>>>>>>>>>>>>>>>>> 设置当前点击的Bean
        if (owner.itemClickListener != null) {
            // The value sent is the text view's tag converted with toString, not the text the view
            // displays.
            String text = currentHolder.textView.getTag().toString();
            owner.itemClickListener.OnBack(text);
        }

        // This runs after the callback, and whether or not a callback is set, so the green marking
        // follows every click.
        owner.selectedHolder = currentHolder;
        owner.selectedHolder.textView.setTextColor(owner.context.getResources()
                .getColor(R.color.font_green));

    }
}
