/*
 * Holds one constant, main, set to a literal number rather than read from R.
 */
package com.obvivex.common.player;

public final class MainRes {
	public final static int main=2131492864;
}
