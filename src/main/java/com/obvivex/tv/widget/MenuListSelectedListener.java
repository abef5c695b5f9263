package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.FeatureSecTagInfo;
import android.widget.AdapterView.OnItemSelectedListener;

class MenuListSelectedListener implements OnItemSelectedListener {

    final LeftMenuLinearLayout owner;

    MenuListSelectedListener(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedList = parent;
        FeatureSecTagInfo tagInfo = (FeatureSecTagInfo) parent.getItemAtPosition(position);
        owner.layoutListener.onItemListSelected(tagInfo.value);
        LeftMenuLinearLayout.PRE_MENU_ITEM_FLAG = position;
    }

    /**
     * Empty, so the stored list, the flag and the last reported value stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
