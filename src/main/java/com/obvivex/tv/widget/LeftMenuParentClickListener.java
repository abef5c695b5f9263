/*
 * Handles clicks in the sport menu's parent list. It reports the clicked FeatureThrTagInfo through
 * menuSelectedListener and, for the fixed channel string, loads that item's non-empty child
 * contents into the child list. It then records the position in PARENT_PRE_MENU_ITEM_FLAG and
 * shows the parent arrow except on the last row.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.FeatureThrTagInfo;

class LeftMenuParentClickListener implements AdapterView.OnItemClickListener {

    final LeftMenuSportLinearLayout owner;

    LeftMenuParentClickListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeatureThrTagInfo info = (FeatureThrTagInfo) parent.getItemAtPosition(position);
        owner.menuSelectedListener.onParentItemSelected(info);

        // The child list is reloaded only when the item has at least one child entry and the
        // channel matches; otherwise the previous child data and childListSize stay as they were.
        if (info.featureThrContents != null && info.featureThrContents.size() > 0 && "足球".equals(owner.recChannelValue)) {
            // childListSize is what the child click and select listeners compare positions against
            // when deciding the child arrow.
            owner.childListSize = info.featureThrContents.size();
            owner.setChildMenuData(info.featureThrContents);
        }

        owner.PARENT_PRE_MENU_ITEM_FLAG = position;
        Logger2.i("==parentListView:=position=" + position + "==parentListSize=" + owner.parentListSize);

        // Example: parentListSize 8 and position 7 gives 8 >= 8, hiding the arrow; position 6
        // shows it.
        if (position + 1 >= owner.parentListSize) {
            owner.parentArrowImage.setVisibility(View.INVISIBLE);
        } else {
            owner.parentArrowImage.setVisibility(View.VISIBLE);
        }
    }

}
