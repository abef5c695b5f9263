/*
 * Watches connectivity broadcasts and asks the Cling Android address factory for the current Wi-Fi
 * interface. When that interface differs from the one seen last, it points HttpServerUtil at the
 * interface's IPv4 address and then calls the listener's onNetworkEnabled. The first interface
 * found only primes the cache, and a broadcast with no Wi-Fi interface changes nothing.
 */
package com.obvivex.dlna.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obvivex.dlna.utils.HttpServerUtil;

import java.net.NetworkInterface;

import org.teleal.cling.android.AndroidNetworkAddressFactory;

public class NetworkStateReceiver extends BroadcastReceiver {
	private NetworkStateListener networkStateListener;
	/**
	 * Last non-null interface seen; it stays null until the first broadcast that finds one.
	 */
	private NetworkInterface interfaceCache;
	
	public NetworkStateReceiver (NetworkStateListener networkStateListener){
		this.networkStateListener=networkStateListener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        NetworkInterface networkInterface = AndroidNetworkAddressFactory.getRealWifiNetworkInterface(wm,cm);
		if(networkInterface!=null){
			// Only a switch to a different interface counts as a change
			if (interfaceCache!=null && !networkInterface.equals(interfaceCache)){
				// The host is updated before the listener runs, so any links the listener builds
				// already use the new address.
				HttpServerUtil.setHostAddress(networkInterface);
				networkStateListener.onNetworkEnabled();
			}
			interfaceCache=networkInterface;
		}
	}

	public interface NetworkStateListener {

		void onNetworkEnabled();
		
		void onNetworkDisabled();
	}
}
