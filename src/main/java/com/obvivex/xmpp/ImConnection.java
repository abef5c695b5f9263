/*
 * Adapts the push client's connection-state callback by passing the state's enum name to
 * XmppManager.handleStateChange, which turns it into a handler message.
 */
package com.obvivex.xmpp;

import com.cyletro.connection.ImClient;
import com.cyletro.type.ConnInfoType;

class ImConnection extends ImClient
{
    final XmppManager manager;

    ImConnection( XmppManager xmppmanager )
    {
        super();
        manager = xmppmanager;
    }

    public void connectInfo( ConnInfoType conninfotype )
    {
        if ( conninfotype != null )
        {
            String s = conninfotype.name();
            // Null or empty names are dropped.
            if ( s != null && !"".equals( s ) )
                manager.handleStateChange( s );
        }
    }
}
