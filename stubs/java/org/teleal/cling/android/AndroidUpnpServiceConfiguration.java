/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the Android configuration built from the Wi-Fi and connectivity managers. No SSDP, no network. */
package org.teleal.cling.android;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.teleal.cling.UpnpServiceConfiguration;

public class AndroidUpnpServiceConfiguration implements UpnpServiceConfiguration {
	protected final WifiManager wifiManager;
	protected final ConnectivityManager connectivityManager;

	public AndroidUpnpServiceConfiguration(WifiManager wifiManager, ConnectivityManager connectivityManager) {
		this.wifiManager = wifiManager;
		this.connectivityManager = connectivityManager;
	}
}
