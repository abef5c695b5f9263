/*
 * Defines four fixed int identifiers whose values run consecutively from 0x7f050000 to 0x7f050003.
 */
package com.obvivex.tv;

public final class Raw {
    public static final int androidpn=0x7f050000;
    public static final int obvivex_server=0x7f050001;
    public static final int libarm=0x7f050002;
    public static final int pop_up=0x7f050003;
}
