/*
 * Item-click callback interface with the same parameters as AdapterView item clicks.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

public interface LateralGridItemClickCallback {
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id);
}
