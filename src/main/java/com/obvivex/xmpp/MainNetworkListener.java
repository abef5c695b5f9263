/*
 * Turns network broadcasts into delayed messages on the activity's handler. Any pending copy is
 * removed first, so a burst of broadcasts leaves only one message.
 */
package com.obvivex.xmpp;

import com.obvivex.xmpp.listener.Logger2;
import com.obvivex.dlna.receivers.NetworkStateReceiver.NetworkStateListener;

class MainNetworkListener
    implements NetworkStateListener
{
    final MainActivity activity;

    MainNetworkListener( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    public void onNetworkDisabled()
    {
        if ( activity.handler != null )
        {
            Logger2.i( "*MainActivity*", "\u7F51\u7EDC\u65AD\u5F00" );
            activity.handler.removeMessages( 2 );
            activity.handler.sendEmptyMessageDelayed( 2, 1000L );
        }
    }

    public void onNetworkEnabled()
    {
        if ( activity.handler != null )
        {
            Logger2.i( "*MainActivity*", "\u7F51\u7EDC\u8FDE\u63A5" );
            activity.handler.removeMessages( 1 );
            // Waits 5 seconds after the network comes up before code 1 makes the handler call
            // getXmpInfo to log in.
            activity.handler.sendEmptyMessageDelayed( 1, 5000L );
        }
    }
}
