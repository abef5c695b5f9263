package com.obvivex.tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.common.popup.OnliveSourcePopup;
import com.obvivex.tv.common.parse.ChildChannelParser;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/** Job 39: the live player, its URL from the live plugin stand-in, channel up/down, the EPG window, the source switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class PlayerOnliveFragmentTest {
	static final String LIVE = "http://api2.tvportal.example/live/";

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	@Before
	public void loadInit() throws Exception {
		surfaceMade = false;
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		// Robolectric's MediaPlayer knows no media by itself: every stream is a minute long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			idle(100);
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void key(PlayerActivity player, int keyCode) {
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(500);
	}

	/** The window would create the surface; under Robolectric the test does. */
	static void createSurface(SurfaceView view) {
		SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	static boolean surfaceMade;

	/** Waits until the fragment plays the stream it asked the live plugin for. */
	static void awaitPlaying(PlayerOnliveFragment f, String stream) throws InterruptedException {
		await(() -> (LIVE + stream).equals(String.valueOf(f.playHolder.m_uri)) && f.views.m_MediaView != null);
		if (!surfaceMade) {
			createSurface(f.views.m_MediaView);
			surfaceMade = true;
		}
		await(() -> f.isPlayer && f.isPlayer());
	}

	/** What a channel tile or the EPG sends: the stand-in's channels of one type, one of them to play. */
	static Intent liveIntent(String type, int position) throws Exception {
		ArrayList<ChildChannel> channels = new ArrayList<ChildChannel>(ChildChannelParser.parseData(
				HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getChannelClassifyListByTypeURL(type))));
		Application app = RuntimeEnvironment.getApplication();
		PlayerHelper.startOnLiveVideoPlayer(app, channels.get(position), true, false, channels, position);
		return shadowOf(app).getNextStartedActivity();
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void liveChannelPlaysAndKeysSwitchChannelShowEpgAndSource() throws Exception {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, liveIntent("SATELLITE", 0)).setup().get();
		PlayerOnliveFragment f = (PlayerOnliveFragment) player.fragment;
		awaitPlaying(f, "hunan.m3u8");

		// DOWN: next channel; UP twice: back, then round to the last one
		key(player, KeyEvent.KEYCODE_DPAD_DOWN);
		awaitPlaying(f, "btv.m3u8");
		assertEquals("北京卫视", f.views.vp_control_onliveplay_title.getText().toString());
		key(player, KeyEvent.KEYCODE_DPAD_UP);
		awaitPlaying(f, "hunan.m3u8");
		key(player, KeyEvent.KEYCODE_DPAD_UP);
		awaitPlaying(f, "dragon.m3u8");

		// OK: the EPG window lists the channels; choosing one plays it
		key(player, KeyEvent.KEYCODE_DPAD_CENTER);
		PopupWindow epg = latestPopup();
		assertSame(f.epgWindow, epg);
		assertTrue(epg.isShowing());
		ListView channels = (ListView) epg.getContentView().findViewById(R.id.intelligent_epg_child_channel_lv);
		assertEquals(3, channels.getAdapter().getCount());
		channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
		assertFalse(epg.isShowing());
		awaitPlaying(f, "btv.m3u8");

		// RIGHT: the source window; btv has one source, hunan two: the second one plays
		key(player, KeyEvent.KEYCODE_DPAD_UP);
		awaitPlaying(f, "hunan.m3u8");
		await(() -> f.menuWindow != null && f.menuWindow.isShowing()); // the channel's programme bar
		key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
		PopupWindow source = latestPopup();
		assertTrue(source instanceof OnliveSourcePopup && source.isShowing());
		ViewGroup sources = (ViewGroup) source.getContentView().findViewById(R.id.onlive_source_listview);
		assertEquals(2, sources.getChildCount());
		sources.getChildAt(1).findViewById(R.id.videoplay_onlive_item_name).performClick();
		awaitPlaying(f, "hunan_2.m3u8");
		assertEquals("2", f.playHolder.onliveSource);
	}
}
