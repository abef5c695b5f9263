/* Stand-in for Cling 1.x UPnP (org.teleal.cling), which no registry serves: the RenderingControl service base (mute and volume), and its LastChange. No SSDP, no network. */
package org.teleal.cling.support.renderingcontrol;

import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.model.types.UnsignedIntegerTwoBytes;
import org.teleal.cling.support.lastchange.LastChange;

public abstract class AbstractAudioRenderingControl {
	private final LastChange lastChange;

	protected AbstractAudioRenderingControl(LastChange lastChange) {
		this.lastChange = lastChange;
	}

	public LastChange getLastChange() {
		return lastChange;
	}

	/** Would send the LastChange event to subscribers; there are none without a network. */
	public void fireLastChange() {
	}

	public abstract boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) throws RenderingControlException;

	public abstract void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) throws RenderingControlException;

	public abstract UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) throws RenderingControlException;

	public abstract void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) throws RenderingControlException;
}
