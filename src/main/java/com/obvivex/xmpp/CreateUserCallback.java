/*
 * Receives the result of new-user registration and stores the returned username and password in
 * shared preferences, under the same keys that XmppManager.getXmpInfo and getUserName read. It
 * then starts a connection with those credentials.
 */
package com.obvivex.xmpp;

import com.obvivex.xmpp.account.XmpInfo;
import com.obvivex.xmpp.listener.Callback;
import com.obvivex.xmpp.listener.Logger2;
import com.obvivex.xmpp.listener.SharedPrefsUtil;

class CreateUserCallback
    implements Callback
{
    final XmppManager manager;

    CreateUserCallback( XmppManager xmppmanager )
    {
        manager = xmppmanager;
    }

    public void back( XmpInfo xmpinfo )
    {
        // A null result does nothing, and no retry is scheduled here.
        if ( xmpinfo != null )
        {
            Logger2.i( "XmppConnection", ( new StringBuilder( "create user\uFF1A" ) ).append( xmpinfo.toString() ).toString() );
            SharedPrefsUtil.setSharedPreferences( manager.mContext, "obvivex_xmppusername", xmpinfo.username );
            SharedPrefsUtil.setSharedPreferences( manager.mContext, "obvivex_xmppassword", xmpinfo.password );
            manager.startConnectThread( xmpinfo.username, xmpinfo.password );
        }
    }
}
