/*
 * Abstract Android service that owns one Cling UpnpService for its lifetime. onCreate builds it
 * from the configuration returned by createConfiguration, which subclasses may override, and
 * records success in isInitialized; onDestroy tears it down. Both fields are volatile, so threads
 * other than the lifecycle thread see their latest values.
 */
package com.obvivex.dlna.upnpservices;

import android.app.Service;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.teleal.cling.UpnpService;
import org.teleal.cling.UpnpServiceImpl;
import org.teleal.cling.android.AndroidUpnpServiceConfiguration;

public abstract class CoreUpnpService extends Service{
    public volatile boolean isInitialized = false;
    public volatile UpnpService upnpService;

    protected AndroidUpnpServiceConfiguration createConfiguration(
            WifiManager wifiManager, ConnectivityManager connectivityManager) {

        return new AndroidUpnpServiceConfiguration(wifiManager, connectivityManager);
    }


    public final void initializedUpnpService() {

        // Cleared first so readers see not-ready while a rebuild runs. If construction throws, it
        // stays false and upnpService keeps its previous value, which is null on the first run.
        isInitialized = false;

        WifiManager wifiManager =
                (WifiManager) this.getSystemService(WIFI_SERVICE);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);

        try {
            final AndroidUpnpServiceConfiguration configuration =
                    createConfiguration(wifiManager, connectivityManager);
            upnpService = new UpnpServiceImpl(configuration);
            isInitialized = true;
        } catch (Exception e) {
            isInitialized = false;
            e.printStackTrace();

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializedUpnpService();
    }

    @Override
    public void onDestroy() {
        // Null when construction failed. Local devices are removed first, then the registry is
        // stopped, then the whole service is shut down.
        if (upnpService != null) {
            upnpService.getRegistry().removeAllLocalDevices();
            upnpService.getRegistry().shutdown();
            upnpService.shutdown();
        }
    }
}
