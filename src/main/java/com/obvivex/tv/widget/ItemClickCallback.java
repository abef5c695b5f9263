/*
 * Callback interface relaying an item click with its parent, view, position and id.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickCallback {
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id);
}
