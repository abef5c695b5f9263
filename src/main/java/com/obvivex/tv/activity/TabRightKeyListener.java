/*
 * On a DPAD right key down while backgroundIndexA is 2, the background item, moves focus into the
 * background list and reselects the row at backgroundIndexB.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class TabRightKeyListener implements View.OnKeyListener {
	final SettingPreferenceSetupActivity activity;

	TabRightKeyListener(SettingPreferenceSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((event.getAction() == 0) && (keyCode == 22))
			switch (this.activity.backgroundIndexA) {
			case 2:
				// A missing or empty list leaves the event unconsumed, as do indexes 0 and 1.
				if (this.activity.backgroundListView != null) {
					if (this.activity.backgroundListView.getCount() > 0) {
						flag = true;
						this.activity.backgroundListView.requestFocus();
						this.activity.backgroundListView.setSelection(this.activity.backgroundIndexB);
					}
				}
				break;
			}
		return flag;
	}
}
