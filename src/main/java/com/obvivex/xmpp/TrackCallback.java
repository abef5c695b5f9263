/*
 * Forwards each track callback from the push client, with both arguments unchanged, to the
 * manager's listener if one is set.
 */
package com.obvivex.xmpp;

import com.cyletro.push.TrackHandler;

class TrackCallback extends TrackHandler
{
    final XmppManager manager;

    TrackCallback( XmppManager xmppmanager )
    {
        super();
        manager = xmppmanager;
    }

    public void track( String s, String s1 )
    {
        if ( manager.listener != null )
            manager.listener.sendMessageBackResult( s, s1 );
    }
}
