/*
 * Selection callback interface with the same parameters as AdapterView item selection.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

public interface VerticalSmoothGridSelectCallback {
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id);
}
