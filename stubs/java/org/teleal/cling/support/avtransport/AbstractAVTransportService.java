/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the AVTransport service base: the actions a renderer implements, and its LastChange. No SSDP, no network. */
package org.teleal.cling.support.avtransport;

import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.lastchange.LastChange;
import org.teleal.cling.support.model.DeviceCapabilities;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportSettings;

public abstract class AbstractAVTransportService {
	private final LastChange lastChange;

	protected AbstractAVTransportService(LastChange lastChange) {
		this.lastChange = lastChange;
	}

	public LastChange getLastChange() {
		return lastChange;
	}

	/** Would send the LastChange event to subscribers; there are none without a network. */
	public void fireLastChange() {
	}

	public abstract void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) throws AVTransportException;

	public abstract void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) throws AVTransportException;

	public abstract MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract void stop(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException;

	public abstract void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException;

	public abstract void next(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract void previous(UnsignedIntegerFourBytes instanceId) throws AVTransportException;

	public abstract void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) throws AVTransportException;

	public abstract void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) throws AVTransportException;

	public abstract String getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) throws AVTransportException;
}
