package com.obvivex.dlna.dmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.obvivex.common.player.PictureShowerNew;
import com.obvivex.dlna.dmr.mediarenders.RendererAVTransportService;
import com.obvivex.dlna.dmr.mediarenders.RenderingControlService;
import com.obvivex.dlna.utils.VideoAudioManager;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.receivers.ObviVexReceiver;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.teleal.cling.model.meta.LocalService;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.model.types.UnsignedIntegerTwoBytes;
import org.teleal.cling.support.avtransport.AVTransportException;
import org.teleal.cling.support.model.TransportState;

import standin.StandIns;

/** Job 6: a control point (a phone) takes the renderer from the registry and calls its actions. */
@RunWith(RobolectricTestRunner.class)
public class RendererControlPointTest {
    /**
     * Instance 0 is the transport instance used throughout. Instance 1 is refused in
     * badRequestsAreRefused.
     */
    static final UnsignedIntegerFourBytes ID = new UnsignedIntegerFourBytes(0);
    static final String VIDEO = "http://media.example/media/dlna_clip.wav";

    RendererAVTransportService avTransport;
    RenderingControlService renderingControl;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Before
    public void takeRendererFromRegistry() {
        VideoAudioManager.removeAudoManager(); // the singleton would keep an earlier test's AudioManager
        ObviVexTVUpnpService service = ObviVexTVUpnpServiceTest.startFromBroadcast(ObviVexReceiver.START_UPNP_SERVICE_ACTION);
        // A service that is not found leaves its field null, and the test then fails with a
        // NullPointerException.
        for (LocalService s : ObviVexTVUpnpServiceTest.renderer(service).getServices()) {
            Object impl = s.getManager().getImplementation();
            if (impl instanceof RendererAVTransportService) avTransport = (RendererAVTransportService) impl;
            if (impl instanceof RenderingControlService) renderingControl = (RenderingControlService) impl;
        }
    }

    /**
     * A null protocolInfo omits the attribute. Title and url go in unescaped, so they must hold no
     * XML special characters.
     */
    static String didl(String title, String protocolInfo, String url) {
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + title + "</dc:title><upnp:class>object.item.videoItem</upnp:class>"
                + "<res" + (protocolInfo == null ? "" : " protocolInfo=\"" + protocolInfo + "\"") + ">" + url + "</res></item></DIDL-Lite>";
    }

    /**
     * Returns null when no activity was started. Each call takes one started intent off the queue.
     */
    static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String resolvedClass(Intent intent) {
        // Resolution goes through the manifest, so this checks which activity the action actually
        // opens.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    TransportState state() throws AVTransportException {
        return avTransport.getTransportInfo(ID).getCurrentTransportState();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pushedVideoOpensThePlayerWhoseStateTheTransportReports() throws Exception {
        avTransport.setAVTransportURI(ID, VIDEO, didl("Clip", "http-get:*:video/mp4:*", VIDEO));
        Intent play = nextStarted();
        assertEquals("startVideoPlay", play.getAction());
        assertEquals(Uri.parse(VIDEO), play.getData());
        assertEquals("video/mp4", play.getType());
        assertEquals("Clip", play.getStringExtra("title"));
        assertTrue(play.getBooleanExtra("isDLNALocal", false));
        assertEquals(PlayerActivity.class.getName(), resolvedClass(play));
        // Until the player has started, the transport reports TRANSITIONING.
        assertEquals(TransportState.TRANSITIONING, state());

        ToolUtils.setBSharedPreferences(RuntimeEnvironment.getApplication(), "PLAY_DEMAND_HINIT", true);
        Robolectric.buildActivity(PlayerActivity.class, play).setup();
        // This polls up to 100 times, about 2 s of sleep plus looper time, for the player to
        // report PLAYING.
        for (int i = 0; i < 100 && state() != TransportState.PLAYING; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(TransportState.PLAYING, state());
        // Each action's effect is posted, so the looper is idled before the state is read.
        idle();
        avTransport.pause(ID);
        idle();
        assertEquals(TransportState.PAUSED_PLAYBACK, state());
        avTransport.play(ID, "1");
        idle();
        assertEquals(TransportState.PLAYING, state());
        avTransport.seek(ID, "REL_TIME", "00:00:00.500");
        idle();
        // The seek is checked only through the track URI it reports.
        assertEquals(VIDEO, avTransport.getPositionInfo(ID).getTrackURI());
        avTransport.stop(ID);
        idle();
        assertEquals(TransportState.STOPPED, state());

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        renderingControl.setVolume(ID, "Master", new UnsignedIntegerTwoBytes(40));
        // Volume is a percent of the music stream's maximum, with integer division: a maximum of
        // 15 gives 15 * 40 / 100 = 6.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Reading back gives the percent that was set, 40.
        assertEquals(40, renderingControl.getVolume(ID, "Master").getValue().intValue());
        assertFalse(renderingControl.getMute(ID, "Master"));
        renderingControl.setMute(ID, "Master", true);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        renderingControl.setVolume(ID, "Master", new UnsignedIntegerTwoBytes(0));
        assertTrue(renderingControl.getMute(ID, "Master"));
    }

    @Test
    public void pushedImageTypedByTheServerOpensThePictureViewer() throws Exception {
        String image = "http://media.example/img/dlna_photo.png";
        // With no protocolInfo in the metadata, the type comes from the server's reply.
        avTransport.setAVTransportURI(ID, image, didl("Photo", null, image));
        Intent show = nextStarted();
        assertEquals("dlnaPlayImageNew", show.getAction());
        assertEquals(image, show.getStringExtra("playURI"));
        assertEquals("Photo", show.getStringExtra("title"));
        assertEquals(PictureShowerNew.class.getName(), resolvedClass(show));
        // A pushed picture reports a zero position.
        assertEquals("00:00:00", avTransport.getPositionInfo(ID).getRelTime());

        // A video pushed while the picture shows closes the viewer.
        Activity shower = Robolectric.buildActivity(PictureShowerNew.class, show).setup().get();
        avTransport.setAVTransportURI(ID, VIDEO, didl("Clip", "http-get:*:video/mp4:*", VIDEO));
        assertTrue(shower.isFinishing());
    }

    @Test
    public void kanketvPlayCommandsOpenTheLiveOrTheRemotePlayer() throws Exception {
        // With kanketv/play as the metadata, the URI is read as a JSON command. msgType live opens
        // the player in live mode with an onliveInfo.
        avTransport.setAVTransportURI(ID, "{\"msgType\":\"live\",\"url\":\"http://media.example/live/cctv1.m3u8\",\"listUrl\":\"\","
                + "\"list\":\"[]\",\"type\":\"1\",\"zh_name\":\"CCTV-1\",\"parm1\":\"2\",\"bundleType\":\"dlna\"}", "kanketv/play");
        Intent live = nextStarted();
        assertEquals(PlayerActivity.class.getName(), resolvedClass(live));
        assertTrue(live.getBooleanExtra("isOnLive", false));
        assertEquals("http://media.example/live/cctv1.m3u8",
                ((com.obvivex.dlna.dmr.entity.OnliveInfo) live.getSerializableExtra("onliveInfo")).getUrl());

        // msgType play opens the player as remote. The percent passes through as a string.
        avTransport.setAVTransportURI(ID, "{\"msgType\":\"play\",\"url\":\"" + VIDEO + "\",\"flash\":\"false\",\"percent\":\"30\"}", "kanketv/play");
        Intent remote = nextStarted();
        assertEquals(PlayerActivity.class.getName(), resolvedClass(remote));
        assertTrue(remote.getBooleanExtra("isRemote", false));
        assertEquals(VIDEO, remote.getStringExtra("URI"));
        assertEquals("30", remote.getStringExtra("percent"));
    }

    @Test
    public void badRequestsAreRefused() {
        // Only refusal is checked: each call must throw AVTransportException.
        try {
            avTransport.seek(ID, "TRACK_NR", "1");
            fail("unsupported seek mode");
        } catch (AVTransportException expected) {
        }
        try {
            avTransport.setAVTransportURI(ID, "http://media.example/a b|c", "");
            fail("malformed URI");
        } catch (AVTransportException expected) {
        }
        try {
            avTransport.play(new UnsignedIntegerFourBytes(1), "1");
            fail("no such instance");
        } catch (AVTransportException expected) {
        }
        // None of the refused calls may have started an activity.
        assertEquals(null, nextStarted());
    }
}
