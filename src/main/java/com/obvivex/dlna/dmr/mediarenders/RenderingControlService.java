/*
 * Answers UPnP RenderingControl volume and mute actions by looking up the player for the requested
 * instance ID in a shared map and then reading or writing its volume. An unknown instance ID
 * becomes an INVALID_INSTANCE_ID error, and every action ignores the channel name argument.
 */
package com.obvivex.dlna.dmr.mediarenders;

import android.util.Log;

import com.obvivex.dlna.dmr.players.RenderMediaPlayer;

import java.util.Map;

import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.model.types.UnsignedIntegerTwoBytes;
import org.teleal.cling.support.lastchange.LastChange;
import org.teleal.cling.support.renderingcontrol.AbstractAudioRenderingControl;
import org.teleal.cling.support.renderingcontrol.RenderingControlErrorCode;
import org.teleal.cling.support.renderingcontrol.RenderingControlException;

public class RenderingControlService extends AbstractAudioRenderingControl {
    private static final String TAG = "RenderingControlService";

    /**
     * Instance-to-player map passed in by the creator and kept by reference, so players added to
     * it or removed from it there are seen on the next action.
     */
    private final Map<UnsignedIntegerFourBytes, RenderMediaPlayer> players;

    public RenderingControlService(LastChange lastChange, Map<UnsignedIntegerFourBytes, RenderMediaPlayer> players) {
        super(lastChange);
        this.players = players;
    }

    /**
     * Every action goes through this lookup, so a missing entry fails the action with the standard
     * error code instead of a null player.
     */
    protected RenderMediaPlayer getInstance(UnsignedIntegerFourBytes instanceId) throws RenderingControlException {
        RenderMediaPlayer renderMediaPlayer = getPlayers().get(instanceId);
        if (renderMediaPlayer == null) {
            throw new RenderingControlException(RenderingControlErrorCode.INVALID_INSTANCE_ID);
        }
        return renderMediaPlayer;
    }

    @Override
    public boolean getMute(UnsignedIntegerFourBytes unsignedIntegerFourBytes, String s) throws RenderingControlException {
        final double vol = getInstance(unsignedIntegerFourBytes).getVolume();
        // Mute is inferred from the level alone: only a volume of exactly 0.0 reports true.
        boolean isMuted = vol == 0.0;

        Log.d(TAG, "--getMute:" + isMuted + " vol:" + vol);
        return isMuted;
    }

    @Override
    public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceID, String channelName) throws RenderingControlException {
        // The double volume is truncated to int before wrapping, e.g. 37.9 would become 37.
        int vol = (int) getInstance(instanceID).getVolume();
        Log.d(TAG, "--getVolume:" + vol);
        return new UnsignedIntegerTwoBytes(vol);
    }

    @Override
    public void setMute(UnsignedIntegerFourBytes unsignedIntegerFourBytes, String channelName, boolean desiredMute) throws RenderingControlException {
        final RenderMediaPlayer player = getInstance(unsignedIntegerFourBytes);
        player.setMute(desiredMute);
    }

    @Override
    public void setVolume(UnsignedIntegerFourBytes unsignedIntegerFourBytes, String channelName, UnsignedIntegerTwoBytes desiredVolume) throws RenderingControlException {
        // The unsigned value passes through long to double, and RenderMediaPlayer later casts it
        // back to int, so a requested 35 reaches the player as 35.
        double value = desiredVolume.getValue().longValue();
        getInstance(unsignedIntegerFourBytes).setVolume(value);
    }

    protected Map<UnsignedIntegerFourBytes, RenderMediaPlayer> getPlayers() {
        return players;
    }
}
