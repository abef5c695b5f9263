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

	/** The first interface that is up, not loopback and has an IPv4 address, while a network is connected; else null. */
	public static NetworkInterface getRealWifiNetworkInterface(WifiManager wifiManager, ConnectivityManager connectivityManager) {
		NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
		if (info == null || !info.isConnected()) {
			return null;
		}
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback()) {
					continue;
				}
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (address instanceof Inet4Address) {
						return ni;
					}
				}
			}
		} catch (SocketException e) {
			return null;
		}
		return null;
	}
}
