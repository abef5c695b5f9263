package com.obvivex.dlna.dmr.players;

import java.util.concurrent.ConcurrentHashMap;

import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.lastchange.LastChange;

/**
 * The renderer's players by AVTransport/RenderingControl instance id: ids 0 to count-1, each one
 * reporting to the two LastChange variables of the device.
 */
public class RenderMediaPlayers extends ConcurrentHashMap<UnsignedIntegerFourBytes, RenderMediaPlayer> {

	public RenderMediaPlayers(int count, LastChange avTransportLastChange, LastChange renderingControlLastChange) {
		// A count of 0 leaves the map empty; ids run consecutively from 0, and all players share
		// the same two LastChange objects.
		for (int i = 0; i < count; i++) {
			UnsignedIntegerFourBytes instanceId = new UnsignedIntegerFourBytes(i);
			put(instanceId, new RenderMediaPlayer(instanceId, avTransportLastChange, renderingControlLastChange));
		}
	}
}
