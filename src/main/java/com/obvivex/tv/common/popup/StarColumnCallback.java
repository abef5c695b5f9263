/*
 * Resumes ChannelFilterPopup2 after the column load: success applies the star column, and a false
 * flag does nothing.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.BooleanBackListener;

/**
 * Load complete callback.
 */
class StarColumnCallback implements BooleanBackListener {

    final ChannelFilterPopup2 panel;

    StarColumnCallback(ChannelFilterPopup2 panel) {
        this.panel = panel;
    }

    @Override
    public void back(boolean refresh) {
        if (refresh) {
            panel.applyStarColumn();
        }
    }
}
