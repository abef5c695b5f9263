/*
 * Holds the layout id that MainActivity passes to setContentView.
 */
package com.obvivex.xmpp;

public final class Layouts
{

    public Layouts()
    {
    }

    public static final int main = 0x7f03003c;
}
