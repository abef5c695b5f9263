/*
 * Holds a single fixed int identifier named main, whose value differs from Layout.main.
 */
package com.obvivex.tv;

public final class Id {
    public static final int main=0x7f0c0000;
}
