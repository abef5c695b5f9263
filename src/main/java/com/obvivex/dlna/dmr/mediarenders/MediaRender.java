/*
 * Builds the local UPnP MediaRenderer device. The constructor creates two LastChange event
 * buffers, chooses the device UDN, and sets up the player map shared by the services. createDevice
 * then reads three annotated service classes into service metadata and links each to a service
 * manager. Each manager builds its service from this object's fields. createDevice also starts a
 * thread that pushes LastChange events every half second. getDevice returns the finished device.
 */
package com.obvivex.dlna.dmr.mediarenders;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.obvivex.dlna.dmr.KKTVDLNAApp;
import com.obvivex.dlna.dmr.players.RenderMediaPlayer;
import com.obvivex.dlna.dmr.players.RenderMediaPlayers;
import com.obvivex.dlna.utils.DLNAConfig;
import com.obvivex.dlna.utils.HttpServerUtil;

import java.util.Map;

import org.teleal.cling.binding.LocalServiceBinder;
import org.teleal.cling.binding.annotations.AnnotationLocalServiceBinder;
import org.teleal.cling.model.ServiceManager;
import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.DeviceIdentity;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.LocalService;
import org.teleal.cling.model.meta.ManufacturerDetails;
import org.teleal.cling.model.meta.ModelDetails;
import org.teleal.cling.model.types.UDADeviceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.teleal.cling.support.lastchange.LastChange;
import org.teleal.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;

public class MediaRender {
	/**
	 * Device type version, giving the type urn:schemas-upnp-org:device:MediaRenderer:1.
	 */
	private static final int version = 1;
	private static final String LOGTAG = "MediaRenderer";
	private LocalDevice localDevice;
	protected LocalServiceBinder binder = new AnnotationLocalServiceBinder();
	protected ServiceManager<RendererAVTransportService> avTransport;
	protected ServiceManager<RendererConnectionManagerService> connectionManager;
	protected ServiceManager<RenderingControlService> renderingControl;
	/**
	 * Keyed by AVTransport instance ID; the AV transport and rendering control services both read
	 * this same map.
	 */
	protected final Map<UnsignedIntegerFourBytes, RenderMediaPlayer> mediaPlayers;
	protected final LastChange avTransportLastChange;
	protected final LastChange renderingControlLastChange;
	private UDN udn;
	Context mcontext;
	/**
	 * 初始化播放器
	 * 
	 * @param context
	 * @throws ValidationException
	 */
	public MediaRender(Context context) throws ValidationException {
		this.mcontext = context;
		KKTVDLNAApp.setContext(context);
		avTransportLastChange = new LastChange(new AVTransportLastChangeParser());
		renderingControlLastChange = new LastChange(new RenderingControlLastChangeParser());

		DLNAConfig dlnaConfig = new DLNAConfig(context);
		String deviceName = dlnaConfig.getDeviceName();
		// A non-empty HttpServerUtil.HOST is used directly as the UDN identifier; otherwise Cling
		// derives an identifier from the given salt text and the local system.
		if(HttpServerUtil.HOST != null && !"".equals(HttpServerUtil.HOST)){
			udn = UDN.valueOf(HttpServerUtil.HOST);
		}else{
			udn = UDN.uniqueSystemIdentifier(deviceName + " mediaRender");
		}
		
		// A null configured name falls back to the hardware model string; it is logged at error
		// level.
		if (deviceName == null) {
			deviceName = Build.MODEL;
			Log.e(LOGTAG, deviceName);
		}
		// This must be assigned before createDevice runs. The push thread started there makes the
		// service managers build their services, and those services read this map.
		mediaPlayers = new RenderMediaPlayers(1, avTransportLastChange, renderingControlLastChange);
		localDevice = createDevice(deviceName);
	}

	private LocalDevice createDevice(String devieName) throws ValidationException {

		DeviceIdentity identity = new DeviceIdentity(udn);
		UDADeviceType type = new UDADeviceType("MediaRenderer", version);

		
		// Friendly name is the device name plus the UDN identifier, e.g. "Box" with identifier
		// "abc" gives "Box (abc)". It is passed to DLNAConfig before the device is built.
		String name = devieName + " (" + udn.getIdentifierString() + ")";
		DLNAConfig.setFriendName(mcontext, name);
		DeviceDetails details = new DeviceDetails(name, new ManufacturerDetails("Vstartek"), new ModelDetails(
				"deviceName", devieName + " MediaRenderer for Android", "v2"));
		// binder.read builds service metadata from the class annotations; setManager attaches the
		// manager that will create the real service object, and each service is linked before the
		// device is created.
		LocalService RendererAVTransportService = binder.read(RendererAVTransportService.class);
		avTransport = new AVTransportDefaultServiceManager(this, RendererAVTransportService);
		RendererAVTransportService.setManager(avTransport);

		LocalService RendererConnectionManagerService = binder.read(RendererConnectionManagerService.class);
		connectionManager = new ConnectionManagerDefaultServiceManager(this, RendererConnectionManagerService);
		RendererConnectionManagerService.setManager(connectionManager);

		LocalService RenderingControlService = binder.read(RenderingControlService.class);
		renderingControl = new RenderingControlDefaultServiceManager(this, RenderingControlService);
		RenderingControlService.setManager(renderingControl);

		LocalService[] serviceList = { RendererAVTransportService, RendererConnectionManagerService,
				RenderingControlService };
		LocalDevice localDevice = new LocalDevice(identity, type, details, serviceList);
		// The push thread starts before this method returns, so events can fire before the
		// constructor has stored localDevice.
		runLastChangePushThread();
		return localDevice;
	}

	public LocalDevice getDevice() {
		return localDevice;
	}

	/**
	 * 线程定时推送LastChange事件
	 */
	protected void runLastChangePushThread() {
		// Each pass calls getImplementation on both managers, which creates the services on first
		// use, fires their LastChange events, then sleeps 500 ms. There is no stop flag; any
		// exception, including an interrupt during sleep, ends the thread without logging. The
		// thread is not marked daemon.
		new Thread(new Runnable() {
			public void run() {
				try {
					// As long the device is running,
					while (true) {
						avTransport.getImplementation().fireLastChange();
						renderingControl.getImplementation().fireLastChange();
						Thread.sleep(500); // Every half second
					}
				} catch (Exception ex) {
					return;
				}
			}
		}).start();
	}

}
