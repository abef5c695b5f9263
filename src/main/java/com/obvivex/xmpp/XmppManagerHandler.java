/*
 * Applies the codes XmppManager posts, on the handler's thread; outside this class only
 * disConnection and connect's failure path change isXmppConnect and isDisconnected. Every state
 * code except MSG_START_LOGIN removes a pending MSG_RECONNECT_TIMER, so a retry scheduled by a
 * failed start is dropped once the client reports a state. When the timer does fire, it
 * disconnects and runs getXmpInfo again, unless disConnection was called first. Login results and
 * received text go on to the manager's listener.
 */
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
        case XmppManager.MSG_START_CONN:
            // A start already counts as connected, so ConnectThread and getXmpInfo do not begin
            // another attempt while this one runs.
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            return;
        case XmppManager.MSG_CONN_SUCCESS:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            return;
        case XmppManager.MSG_CONN_FAIL:
            // A failure clears the flag but schedules nothing; the next attempt comes from a later
            // getXmpInfo call.
            manager.isXmppConnect = false;
            manager.isDisconnected = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            return;
        case XmppManager.MSG_RECONNECT:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            return;
        case XmppManager.MSG_NET_BREAK:
            // A network break leaves both flags unchanged.
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            return;
        case XmppManager.MSG_CONN_OVER:
            manager.isXmppConnect = false;
            manager.isDisconnected = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            return;
        case XmppManager.MSG_LOGIN_SUCCESS:
            manager.isXmppConnect = true;
            manager.isDisconnected = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            if ( manager.listener != null )
                manager.listener.loginSuccess( true );
            break;
        case XmppManager.MSG_LOGOUT:
            // The server logged this client out and closed the connection.
            manager.isXmppConnect = false;
            manager.handler.removeMessages( XmppManager.MSG_RECONNECT_TIMER );
            if ( manager.listener != null )
                manager.listener.loginSuccess( false );
            break;
        case XmppManager.MSG_RECEIVE:
            // Each message carries its own text, so a burst delivers every one of them.
            if ( msg.obj != null && !"".equals( msg.obj ) && manager.listener != null )
                manager.listener.backMsg( (String) msg.obj );
            break;
        case XmppManager.MSG_RECONNECT_TIMER:
            // Skipped after an intentional disconnect, which sets isDisconnected.
            if ( !manager.isDisconnected )
            {
                Logger2.i( "XmppConnection", "\u5F00\u59CB\u91CD\u8FDE" );
                // disConnection closes the old client and clears isXmppConnect, without which
                // getXmpInfo would return without connecting. It also sets isDisconnected, which a
                // later failed start or state message clears again.
                manager.disConnection();
                manager.getXmpInfo();
                return;
            }
            break;
        // Login start needs no state change and leaves any pending retry in place.
        case XmppManager.MSG_START_LOGIN:
        default:
            return;
        }
    }
}
