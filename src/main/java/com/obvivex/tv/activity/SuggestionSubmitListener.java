/*
 * Builds a SuggestionInfo from the feedback form and submits it, but only when the activity's
 * validateInput check passes; otherwise the click does nothing.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.entities.SuggestionInfo;

class SuggestionSubmitListener implements View.OnClickListener {
	final SettingSuggestionFeedbackActivity activity;

	SuggestionSubmitListener(SettingSuggestionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.validateInput()) {
			String sType = this.activity.typeButton.getText().toString();
			String sContact = this.activity.contentEdit.getText().toString();
			String sContent = this.activity.contactEdit.getText().toString();
			SuggestionInfo suggestionInfo = new SuggestionInfo();
			suggestionInfo.setType(sType);
			// The contact is set only when its text is non-empty, so a blank field leaves the
			// info's contact unset.
			if (!TextUtils.isEmpty(sContact)) {
				suggestionInfo.setContact(sContact);
			}
			suggestionInfo.setContent(sContent);
			this.activity.commitSuggestion(suggestionInfo);
		}
	}
}
