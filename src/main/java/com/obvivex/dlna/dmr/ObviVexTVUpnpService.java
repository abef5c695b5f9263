/*
 * Android service that publishes a media renderer device in the UPnP registry of the inherited
 * upnpService and gives clients a binder over that service. Start-up is retried through
 * self-messages. While isInitialized is false, a CYCLE_UNTIL_START message runs after 10 s, calls
 * initializedUpnpService and then refreshAfterConfig. refreshAfterConfig either schedules the next
 * try or, with sharing enabled, re-adds the renderer. A connectivity or Wi-Fi hotspot broadcast
 * that reports the network as enabled clears the registry and the flag and starts the cycle again
 * at once.
 */
package com.obvivex.dlna.dmr;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.obvivex.dlna.dmr.mediarenders.MediaRender;
import com.obvivex.dlna.receivers.NetworkStateReceiver;
import com.obvivex.dlna.upnpservices.CoreUpnpService;
import com.obvivex.dlna.utils.DLNAConfig;
import com.obvivex.dlna.utils.HttpServerUtil;

import org.teleal.cling.UpnpService;
import org.teleal.cling.UpnpServiceConfiguration;
import org.teleal.cling.android.AndroidNetworkAddressFactory;
import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public class ObviVexTVUpnpService extends CoreUpnpService {

    private static final int CYCLE_UNTIL_START = 0x00ff;
    private static final int CYCLE_UNTIL_START_TIME_DELAY = 10000;
    private MediaRender mediaRender;
    private DLNAConfig mConfig;

    /**
     * Created during field initialization, so it runs on the Looper of the thread that constructs
     * the service; every send in this class is preceded by removing pending CYCLE_UNTIL_START
     * messages, which keeps at most one queued.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CYCLE_UNTIL_START:
                    mHandler.removeMessages(CYCLE_UNTIL_START);
                    initializedUpnpService();
                    refreshAfterConfig();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a new MediaRender and adds its device as a local device; any exception is only
     * logged, which leaves the registry without the renderer.
     */
    private void addDMRLocalDevice() {
        try {

            mediaRender = new MediaRender(this);
            upnpService.getRegistry().addDevice(mediaRender.getDevice());

        } catch (Exception ex) {
            Log.i("=ObviVexTVUpnpService=", ex.toString());
        }
    }

    /**
     * Called when the network is enabled: drops every local and remote device, marks the service
     * uninitialized and queues an immediate start attempt in place of any delayed one.
     */
    final void changedNetWork() {
        isInitialized = false;
        upnpService.getRegistry()
                .removeAllLocalDevices();
        upnpService.getRegistry()
                .removeAllRemoteDevices();
        mHandler.removeMessages(CYCLE_UNTIL_START);
        mHandler.sendEmptyMessage(CYCLE_UNTIL_START);
    }

    private UpnpBinder upnpBinder = new UpnpBinder();

    private NetworkStateReceiver networkStateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return this.upnpBinder;
    }

    /**
     * onNetworkDisabled does nothing, so only a reported enable triggers a restart; the receiver
     * is registered in onCreate and released in onDestroy.
     */
    private void regisgerReceiver() {
        this.networkStateReceiver = new NetworkStateReceiver(new NetworkStateReceiver.NetworkStateListener() {

            @Override
            public void onNetworkEnabled() {
                changedNetWork();
            }

            @Override
            public void onNetworkDisabled() {
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        registerReceiver(networkStateReceiver, intentFilter);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mConfig = new DLNAConfig(this);
        if (!isInitialized) {
            mHandler.removeMessages(CYCLE_UNTIL_START);
            mHandler.sendEmptyMessageDelayed(CYCLE_UNTIL_START, CYCLE_UNTIL_START_TIME_DELAY);
        } else {
            // Already initialized: the HTTP server host is set from the real Wi-Fi interface
            // before the renderer is added, and the sharing setting is not checked on this path.
            HttpServerUtil.setHostAddress(AndroidNetworkAddressFactory.getRealWifiNetworkInterface((WifiManager) getSystemService(WIFI_SERVICE),
                    (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)));
            addDMRLocalDevice();
        }
        regisgerReceiver();

    }

    @Override
    public void onDestroy() {
        if (this.networkStateReceiver != null) {
            // The receiver is released before queued start-up messages are dropped.
            unregisterReceiver(this.networkStateReceiver);
        }
        mHandler.removeMessages(CYCLE_UNTIL_START);
        super.onDestroy();
    }

    /**
     * Also reachable through the binder; when initialized it replaces all local devices with a new
     * renderer only if sharing is enabled, and otherwise leaves the registry unchanged.
     */
    public void refreshAfterConfig() {
        if (!isInitialized) {
            mHandler.removeMessages(CYCLE_UNTIL_START);
            mHandler.sendEmptyMessageDelayed(CYCLE_UNTIL_START, CYCLE_UNTIL_START_TIME_DELAY);
        } else {
            if (this.mConfig.isEnableShared()) {
                upnpService.getRegistry()
                        .removeAllLocalDevices();
                addDMRLocalDevice();
            }
        }
    }

    /**
     * Each method reads the outer service's upnpService field at call time and delegates to it.
     */
    public class UpnpBinder extends Binder implements AndroidUpnpService {

        protected UpnpBinder() {
        }

        @Override
        public UpnpService get() {
            return upnpService;
        }

        @Override
        public UpnpServiceConfiguration getConfiguration() {
            return upnpService.getConfiguration();
        }

        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }

        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }

        @Override
        public void refreshAfterConfig() {
            ObviVexTVUpnpService.this.refreshAfterConfig();
        }

        @Override
        public boolean isInitialized() {
            return isInitialized;
        }
    }

}
