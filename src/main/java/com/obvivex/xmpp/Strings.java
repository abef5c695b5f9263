package com.obvivex.xmpp;

/**
 * Holder class with no members.
 */
public final class Strings
{

    public Strings()
    {
    }
}
