/*
 * Receives the parent menu item that was chosen and the child filter that was chosen, with its
 * position.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.entities.DecadeFilter;
import com.obvivex.tv.entities.FeatureThrTagInfo;

public interface MenuSelectionCallback {

    void onParentItemSelected(FeatureThrTagInfo item);

    void onChildItemSelected(DecadeFilter item, int position);

}
