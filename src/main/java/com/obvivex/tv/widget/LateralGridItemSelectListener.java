/*
 * Reacts to selection changes in a VerticalSmoothLateralGridView. It first forwards each event to
 * the supplied callback, then moves the grid's focus highlight to the new item and swaps title
 * colours. The grid's selectedTextView field carries the previously highlighted title from one
 * call to the next.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.obvivex.tv.common.utils.LayoutUtils;

class LateralGridItemSelectListener implements OnItemSelectedListener {

	final VerticalSmoothLateralGridView listView;
	private final LateralGridSelectCallback callback;

	LateralGridItemSelectListener(VerticalSmoothLateralGridView listView,
			LateralGridSelectCallback callback) {
		this.listView = listView;
		this.callback = callback;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int itemPosition,
			long rowId) {
		callback.onItemSelected(parent, view, itemPosition, rowId);
		if (null != view) {
			// The row view's tag must be a LateralGridItemHolder, or this cast throws.
			LateralGridItemHolder holder = (LateralGridItemHolder) view.getTag();
			int[] position = LayoutUtils.getViewWindowXY(holder.logo);
			// The highlight target is the logo's window position minus the grid's flyOffset,
			// animated over 300 ms using the grid's scale factors.
			listView.focusFlyManager.flyMoveAndScal(position[0]
					- listView.flyOffset[0], position[1]
					- listView.flyOffset[1], 300L, listView.flyScaleX,
					listView.flyScaleY);
			holder.title.setTextColor(listView.selectedTextColor);
			// The old title is reset to the normal colour; it is null on the first selection.
			if (null != listView.selectedTextView) {
				listView.selectedTextView
						.setTextColor(listView.normalTextColor);
			}
			listView.selectedTextView = holder.title;
			// The episode layout is hidden only while showEpisodeLayout is set.
			if (listView.episodeLayout != null && listView.showEpisodeLayout) {
				listView.episodeLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
