/*
 * Reacts to clicks in the sport left menu's child list. It looks up the DecadeFilter at the
 * clicked position, reports it with the position through the owner's menuSelectedListener and
 * stores the position in CHILD_PRE_MENU_ITEM_FLAG. It then shows the child arrow image unless the
 * last row was clicked.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.DecadeFilter;

class LeftMenuChildClickListener implements AdapterView.OnItemClickListener {

    final LeftMenuSportLinearLayout owner;

    LeftMenuChildClickListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DecadeFilter info = (DecadeFilter) parent.getItemAtPosition(position);
        owner.menuSelectedListener.onChildItemSelected(info, position);
        owner.CHILD_PRE_MENU_ITEM_FLAG = position;

        // With childListSize 5, position 4 gives 5 >= 5 and hides the arrow, while position 3
        // gives 4 and shows it.
        if (position + 1 >= owner.childListSize) {
            owner.childArrowImage.setVisibility(View.INVISIBLE);
        } else {
            owner.childArrowImage.setVisibility(View.VISIBLE);
        }
    }

}
