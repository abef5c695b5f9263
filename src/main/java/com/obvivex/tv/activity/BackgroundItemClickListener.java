/*
 * Applies the background picked from the list. The clicked adapter item's image path is marked as
 * selected in the adapter and passed to the activity to apply. A missing adapter, item or path is
 * reported to the activity's handler as a failure message instead.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.BackGroundInfos.BackGroundInfo;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
	final SettingPreferenceSetupActivity activity;

	BackgroundItemClickListener(SettingPreferenceSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (this.activity.backgroundAdapter != null) {
				BackGroundInfo item = (BackGroundInfo) this.activity.backgroundAdapter.getItem(position);
				// A null item or an empty image path sends MSG_BACKGROUND_FAILED instead of saving.
				if ((item != null) && (!StringUtils2.isEmpty(item.getBg()))) {
					// The adapter is given the shortened path from subString, while
					// applyBackgroundUrl gets the full one.
					this.activity.backgroundAdapter.setSelectPath(StringUtils2.subString(item.getBg()));
					this.activity.applyBackgroundUrl(item.getBg());
				} else {
					this.activity.handler.obtainMessage(SettingPreferenceSetupActivity.MSG_BACKGROUND_FAILED).sendToTarget();
				}
			} else {
				this.activity.handler.obtainMessage(SettingPreferenceSetupActivity.MSG_BACKGROUND_FAILED).sendToTarget();
			}
		} catch (Exception e) {
		}
	}
}
