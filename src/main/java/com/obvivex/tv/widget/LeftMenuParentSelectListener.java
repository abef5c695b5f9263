/*
 * Handles selection changes in the sport menu's parent list the same way as a click: it reports
 * the selected FeatureThrTagInfo and, for the fixed channel string, reloads the child list from
 * non-empty child contents. It then records the position and toggles the parent arrow by whether
 * the row is the last.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FeatureThrTagInfo;

class LeftMenuParentSelectListener implements VerticalSmoothGridSelectCallback {

    final LeftMenuSportLinearLayout owner;

    LeftMenuParentSelectListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FeatureThrTagInfo info = (FeatureThrTagInfo) parent.getItemAtPosition(position);
        owner.menuSelectedListener.onParentItemSelected(info);

        // A missing or empty featureThrContents, or another channel, leaves the child list and
        // childListSize unchanged.
        if (info.featureThrContents != null && info.featureThrContents.size() > 0 && "足球".equals(owner.recChannelValue)) {
            owner.childListSize = info.featureThrContents.size();
            owner.setChildMenuData(info.featureThrContents);
        }

        owner.PARENT_PRE_MENU_ITEM_FLAG = position;
        Logger2.i("==parentListView:=position=" + position + "==parentListSize=" + owner.parentListSize);

        // Example: with parentListSize 3, selecting position 2 hides the arrow and selecting 0 or
        // 1 shows it.
        if (position + 1 >= owner.parentListSize) {
            owner.parentArrowImage.setVisibility(View.INVISIBLE);
        } else {
            owner.parentArrowImage.setVisibility(View.VISIBLE);
        }
    }

}
