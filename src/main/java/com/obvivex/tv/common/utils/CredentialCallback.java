/*
 * Receives the XMPP account fetched for this device and saves its username and password to shared
 * preferences under fixed keys. It then passes them to the owner to set up the connection. A null
 * reply is ignored.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.callback.EntityInfoReplyListener;
import com.obvivex.tv.entities.XmppAccountInfo;

class CredentialCallback implements EntityInfoReplyListener {

    final XmppConnectioned owner;

    CredentialCallback(XmppConnectioned connectioned) {
        this.owner = connectioned;
    }

    @Override
    public void back(XmppAccountInfo accountInfo) {
        if (accountInfo != null) {
            ToolUtils.setSharedPreferences(owner.mActivity, "xmpusername", accountInfo.username);
            ToolUtils.setSharedPreferences(owner.mActivity, "xmppassword", accountInfo.password);
            owner.initializeConnectionInfo(accountInfo.username, accountInfo.password);
        }
    }
}
