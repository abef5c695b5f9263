package com.obvivex.xmpp;

import android.text.TextUtils;

import com.cyletro.push.MessageHandler2;
import com.obvivex.xmpp.listener.Logger2;

class ReceiveCallback extends MessageHandler2
{
    final XmppManager manager;

    ReceiveCallback( XmppManager xmppmanager )
    {
        super();
        manager = xmppmanager;
    }

    /**
     * The latest message is also kept in a shared field; the handler gets each one with its
     * message.
     */
    public void receive( String account, String msg )
    {
        Logger2.i( "XmppConnection", ( new StringBuilder( "receiver message from \uFF1A" ) ).append( account ).toString() );
        Logger2.i( "XmppConnection", ( new StringBuilder( "receiver message msg \uFF1A" ) ).append( msg ).toString() );
        manager.receiverMsg = msg;
        if ( !TextUtils.isEmpty( manager.receiverMsg ) && manager.handler != null )
            manager.handler.obtainMessage( XmppManager.MSG_RECEIVE, msg ).sendToTarget();
    }
}
