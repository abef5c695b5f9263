/*
 * Validates the register form on click and, if it passes, posts REGISTER_WHAT to the activity's
 * handler. The checks run in order: email present, email format via StringUtils2.isEmail, password
 * present, then password at least 6 characters. The first failing check shows a toast and stops.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.ToastUtil;

class UserRegisterClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;

    UserRegisterClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The text of passwordEdit is stored in username, and the password checks below test that
        // field.
        activity.username = activity.passwordEdit.getText().toString();
        activity.email = activity.emailEdit.getText().toString();
        if (TextUtils.isEmpty(activity.email)) {
            ToastUtil.toastShort(activity, "邮箱地址不能为空.");
        } else if (StringUtils2.isEmail(activity.email)) {
            // A valid email hides the format hint with 4 (INVISIBLE); a bad format shows it again
            // with 0.
            activity.emailTipsText.setVisibility(4);
            if (TextUtils.isEmpty(activity.username)) {
                ToastUtil.toastShort(activity, "密码不能为空.");
            } else if (activity.username.length() < 6) {
                ToastUtil.toastLong(activity, "密码长度不能小于6位");
            } else {
                // If neither box is checked, gender keeps its earlier value.
                if (activity.maleCheck.isChecked()) {
                    activity.gender = 1;
                } else if (activity.femaleCheck.isChecked()) {
                    activity.gender = 0;
                }
                // start the registration request
                activity.handler.sendEmptyMessage(UserRegisterActivity.REGISTER_WHAT);
            }
        } else {
            activity.emailTipsText.setVisibility(0);
            ToastUtil.toastLong(activity, "邮箱格式为user@mail.example");
        }
    }
}
