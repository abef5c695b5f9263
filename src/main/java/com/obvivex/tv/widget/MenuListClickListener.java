package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.FeatureSecTagInfo;

class MenuListClickListener implements AdapterView.OnItemClickListener {

    final LeftMenuLinearLayout owner;

    MenuListClickListener(LeftMenuLinearLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Kept so the down key handler can later read item 0 of this same list.
        owner.selectedList = parent;
        FeatureSecTagInfo tagInfo = (FeatureSecTagInfo) parent.getItemAtPosition(position);
        owner.layoutListener.onItemListSelected(tagInfo.value);
        // A position of 0 or more marks a list item as current; -1 and -2 come from the filter
        // click and right key handlers.
        LeftMenuLinearLayout.PRE_MENU_ITEM_FLAG = position;
    }

}
