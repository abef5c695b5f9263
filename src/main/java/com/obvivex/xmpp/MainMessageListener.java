/*
 * Receives the manager's callbacks for the activity: each incoming message is logged and handed to
 * paseInfo, login results are only logged, and send results are ignored.
 */
package com.obvivex.xmpp;

import com.obvivex.xmpp.listener.Logger2;
import com.obvivex.xmpp.listener.XmppListener;

class MainMessageListener
    implements XmppListener
{
    final MainActivity activity;

    MainMessageListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    public void backMsg( String msg )
    {
        Logger2.i( "*MainActivity*", ( new StringBuilder( "\u63A5\u6536\u6D88\u606F\uFF1A" ) ).append( msg ).toString() );
        // XmppManagerHandler makes this call, so paseInfo runs on that handler's thread.
        activity.paseInfo( msg );
    }

    public void loginSuccess( boolean success )
    {
        Logger2.i( "*MainActivity*", ( new StringBuilder( "\u662F\u5426\u767B\u5F55\uFF1A" ) ).append( success ).toString() );
    }

    public void sendMessageBackResult( String s, String s1 )
    {
    }
}
