/*
 * Relays each item click from the expandable list straight to the supplied click callback, with
 * the same parent, view, position and id, adding no behavior of its own.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

class ExpandableClickListener implements AdapterView.OnItemClickListener {

    final OnKeyDownExpandableListView owner;
    private final ItemClickCallback delegate;

    ExpandableClickListener(OnKeyDownExpandableListView owner, ItemClickCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        delegate.onItemClick(parent, view, position, id);
    }

}
