/*
 * Keeps the register screen's male and female check boxes mutually exclusive: checking one
 * unchecks the other, while unchecking either leaves the other as it is.
 */
package com.obvivex.tv.activity;

import android.widget.CompoundButton;

import com.obvivex.tv.R;

class GenderCheckListener implements CompoundButton.OnCheckedChangeListener {

	GenderCheckListener(UserRegisterActivity userRegisterActivity) {
		activity=userRegisterActivity;
	}
	final UserRegisterActivity activity;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (R.id.user_register_male_cb==buttonView.getId()
				&&isChecked) {
			//男
			activity.femaleCheck.setChecked(false);
		}else if (R.id.user_register_female_cb==buttonView.getId()
				&&isChecked) {
			//女
			activity.maleCheck.setChecked(false);
		}
	}

}
