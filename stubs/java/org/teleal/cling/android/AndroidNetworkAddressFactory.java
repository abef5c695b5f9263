/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the lookup of the network interface the stack binds to. No SSDP, no network. */
package org.teleal.cling.android;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class AndroidNetworkAddressFactory {

	/**
	 * While a network is connected, the first interface that is up and has an IPv4 address, a non-loopback one
	 * before loopback (this stand-in serves only this machine); else null.
	 */
	public static NetworkInterface getRealWifiNetworkInterface(WifiManager wifiManager, ConnectivityManager connectivityManager) {
		NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
		if (info == null || !info.isConnected()) {
			return null;
		}
		NetworkInterface loopback = null;
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp()) {
					continue;
				}
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (address instanceof Inet4Address) {
						if (!ni.isLoopback()) {
							return ni;
						}
						loopback = ni;
					}
				}
			}
		} catch (SocketException e) {
			return null;
		}
		return loopback;
	}
}
