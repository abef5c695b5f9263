/*
 * Links the confirm button to the check box. Checking it makes the button focusable, focusable in
 * touch mode and clickable, and unchecking removes all three, so the button cannot be reached or
 * pressed until the box is checked.
 */
package com.obvivex.tv.activity;

import android.widget.CompoundButton;

class RegulationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegulationActivity activity;

    RegulationCheckedListener(RegulationActivity regulationActivity) {
        this.activity = regulationActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.confirmButton.setFocusable(true);
            this.activity.confirmButton.setFocusableInTouchMode(true);
            this.activity.confirmButton.setClickable(true);
            return;
        }
        this.activity.confirmButton.setFocusable(false);
        this.activity.confirmButton.setFocusableInTouchMode(false);
        this.activity.confirmButton.setClickable(false);
    }
}
