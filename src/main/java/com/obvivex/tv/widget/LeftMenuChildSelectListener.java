/*
 * Reacts to selections, such as D-pad moves, in the sport left menu's child list. It reports the
 * DecadeFilter at the selected position and stores that position in CHILD_PRE_MENU_ITEM_FLAG. It
 * shows the child arrow image except on the last row.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.DecadeFilter;

class LeftMenuChildSelectListener implements VerticalSmoothGridSelectCallback {

    final LeftMenuSportLinearLayout owner;

    LeftMenuChildSelectListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DecadeFilter info = (DecadeFilter) parent.getItemAtPosition(position);
        owner.menuSelectedListener.onChildItemSelected(info, position);
        owner.CHILD_PRE_MENU_ITEM_FLAG = position;

        // The arrow is hidden once position + 1 reaches childListSize, e.g. position 4 of 5;
        // earlier rows show it.
        if (position + 1 >= owner.childListSize) {
            owner.childArrowImage.setVisibility(View.INVISIBLE);
        } else {
            owner.childArrowImage.setVisibility(View.VISIBLE);
        }
    }

}
