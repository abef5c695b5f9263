/*
 * Turns the codes posted by MainActivity and MainNetworkListener into UI work on the activity's
 * thread. Code 1 starts login through getXmpInfo, codes 3, 4 and 5 show fixed status texts, and
 * code 6 shows the string the message carries. Any other code is ignored.
 */
package com.obvivex.xmpp;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler
{
    final MainActivity activity;

    MainActivityHandler( MainActivity mainactivity )
    {
        super();
        activity = mainactivity;
    }

    public void handleMessage( Message paramMessage )
    {
        switch ( paramMessage.what )
        {
        default:
            return;
        case 1:
            activity.getXmpInfo();
            return;
        case 3:
            if ( activity.recMsgView != null )
                activity.recMsgView.setText( "bind success" );
            return;
        case 4:
            if ( activity.recMsgView != null )
                activity.recMsgView.setText( "unBind_To_TV" );
            return;
        case 5:
            if ( activity.recMsgView != null )
                activity.recMsgView.setText( "bind failure" );
            return;
        case 6:
            // Code 6 falls through to display obj, which paseInfo sets to the joined advert
            // string.
            break;
        }
        if ( activity.recMsgView != null )
        {
            String s = (String)paramMessage.obj;
            if ( s != null )
                activity.recMsgView.setText( s );
        }
    }
}
