package com.obvivex.tv.widget;

import android.view.View;
import android.widget.RelativeLayout;

class WeixinClickListener implements View.OnClickListener {

    final HorizontalScrollWeixinHelperListView owner;
    private final RelativeLayout layout;

    WeixinClickListener(HorizontalScrollWeixinHelperListView owner,
                        final RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        // The same layout object is passed on every click of this view.
        owner.clickListener.onClick(v, layout);

    }
}
