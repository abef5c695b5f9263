/*
 * Holds the view id constants that MainActivity passes to findViewById.
 */
package com.obvivex.xmpp;

public final class Ids
{

    public Ids()
    {
    }

    public static final int input_editex = 0x7f050006;
    public static final int bind_button = 0x7f050007;
    public static final int rec_msg_textview = 0x7f050008;
}
