package com.obvivex.xmpp;

import android.os.Handler;
import android.os.Message;

import com.obvivex.xmpp.listener.Logger2;

class XmppManagerHandler extends Handler
{
    final XmppManager manager;

    XmppManagerHandler( XmppManager xmppmanager )
    {
        super();
        manager = xmppmanager;
    }

    public void handleMessage( Message msg )
    {
        switch ( msg.what )
        {
        case 1:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            // Any connection state event cancels a pending reconnect timer.
            manager.handler.removeMessages( 10 );
            return;
        case 2:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( 10 );
            return;
        case 3:
            manager.isXmppConnect = false;
            manager.isDisconnected = false;
            manager.handler.removeMessages( 10 );
            return;
        case 4:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( 10 );
            return;
        case 5:
            manager.handler.removeMessages( 10 );
            return;
        case 6:
            manager.isXmppConnect = false;
            // Connection is over but not user-closed, so a later timer or login may reconnect.
            manager.isDisconnected = false;
            manager.handler.removeMessages( 10 );
            return;
        case 8:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( 10 );
            if ( manager.listener != null )
                manager.listener.loginSuccess( true );
            break;
        case 9:
            if ( manager.receiverMsg != null && !"".equals( manager.receiverMsg ) && manager.listener != null )
                manager.listener.backMsg( manager.receiverMsg );
            break;
        case 10:
            // Skips reconnecting after an explicit disConnection. Otherwise it tears down and logs
            // in again.
            if ( !manager.isDisconnected )
            {
                Logger2.i( "XmppConnection", "\u5F00\u59CB\u91CD\u8FDE" );
                manager.disConnection();
                manager.getXmpInfo();
                return;
            }
            break;
        case 7:
        default:
            return;
        }
    }
}
