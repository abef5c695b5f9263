/*
 * Republishes four R.xml values, including obvivex_server, as public constants under matching
 * names.
 */
package com.obvivex.common.player;

public final class MiscRes {
	public final static int androidpn = R.xml.androidpn;
	/**obvivex_sercer IP and PORT */
	public final static int obvivex_server = R.xml.obvivex_server;
	public final static int libarm = R.xml.libarm;
	public final static int pop_up=R.xml.pop_up;
}
