package com.obvivex.dlna.dmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obvivex.dlna.dmr.mediarenders.RendererAVTransportService;
import com.obvivex.dlna.dmr.mediarenders.RendererConnectionManagerService;
import com.obvivex.dlna.dmr.mediarenders.RenderingControlService;
import com.obvivex.dlna.utils.DLNAConfig;
import com.obvivex.tv.receivers.ObviVexReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.teleal.cling.UpnpService;
import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.LocalService;

/** Job 5: the DLNA broadcast starts the UPnP service, which registers the renderer device. */
@RunWith(RobolectricTestRunner.class)
public class ObviVexTVUpnpServiceTest {

    /**
     * The receiver only asks for the service. The service is built from the intent it started, so
     * its onCreate runs under Robolectric.
     */
    static ObviVexTVUpnpService startFromBroadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        new ObviVexReceiver().onReceive(app, new Intent(action));
        Intent started = shadowOf(app).getNextStartedService();
        // This fails if the broadcast started a different service, and throws if it started none.
        assertEquals(ObviVexTVUpnpService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(ObviVexTVUpnpService.class, started).create().get();
    }

    static LocalDevice renderer(ObviVexTVUpnpService service) {
        // The binder from onBind is the AndroidUpnpService. Exactly one local device, the
        // renderer, is expected.
        Collection<LocalDevice> devices = ((AndroidUpnpService) service.onBind(null)).getRegistry().getLocalDevices();
        assertEquals(1, devices.size());
        return devices.iterator().next();
    }

    @Test
    public void broadcastStartsServiceThatRegistersTheRenderer() {
        ObviVexTVUpnpService service = startFromBroadcast(ObviVexReceiver.START_UPNP_SERVICE_ACTION);
        LocalDevice device = renderer(service);
        assertEquals("urn:schemas-upnp-org:device:MediaRenderer:1", device.getType().toString());
        assertTrue(device.getDetails().getFriendlyName().startsWith("电视 ("));
        assertEquals(device.getDetails().getFriendlyName(), DLNAConfig.getFriendName(service));
        List<Class<?>> kinds = new ArrayList<Class<?>>();
        for (LocalService s : device.getServices()) {
            kinds.add(s.getManager().getImplementation().getClass());
        }
        // Exactly three services, matched by implementation class in any order.
        assertEquals(3, kinds.size());
        assertTrue(kinds.contains(RendererAVTransportService.class));
        assertTrue(kinds.contains(RendererConnectionManagerService.class));
        assertTrue(kinds.contains(RenderingControlService.class));
        // The service also leaves a receiver registered for connectivity changes.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void bootStartsTheServiceAndNetworkChangeRebuildsTheRenderer() {
        ObviVexTVUpnpService service = startFromBroadcast(Intent.ACTION_BOOT_COMPLETED);
        // This reference is kept to show that a network change replaces the UpnpService rather
        // than reusing it.
        UpnpService before = service.upnpService;
        renderer(service);
        service.changedNetWork();
        // The rebuild is posted, so one second of looper time lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNotSame(before, service.upnpService);
        assertTrue(service.isInitialized);
        renderer(service);
    }

    @Test
    public void networkChangeWithSharingOffLeavesNoRenderer() {
        ObviVexTVUpnpService service = startFromBroadcast(ObviVexReceiver.START_UPNP_SERVICE_ACTION);
        // With sharing turned off, the rebuild after a network change registers no device.
        new DLNAConfig(service).setEnableShare(false);
        service.changedNetWork();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(service.upnpService.getRegistry().getLocalDevices().isEmpty());
    }
}
