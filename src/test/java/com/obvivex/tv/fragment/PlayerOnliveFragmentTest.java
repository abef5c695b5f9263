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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.activity.SplashActivity;
import com.obvivex.tv.common.popup.OnliveSourcePopup;
import com.obvivex.tv.common.popup.VideoSettingsPopup;
import com.obvivex.tv.common.parse.ChildChannelParser;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToolUtils;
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
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
		// a TV has no touch screen: lists keep a selection, which loads the EPG window's programmes
		org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		// Robolectric's MediaPlayer knows no media by itself: every stream is a minute long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Up to 100 rounds of 100 ms looper time (10 s) plus 20 ms of real sleep. Unlike the waits in
	 * the other files, this one fails if the condition never holds.
	 */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			idle(100);
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	public static void key(PlayerActivity player, int keyCode) {
		// A full DOWN/UP pair, then 500 ms of looper time, so the handlers the key posts run
		// before the next step.
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(500);
	}

	/** The window would create the surface; under Robolectric the test does. */
	static void createSurface(SurfaceView view) {
		SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		// Every callback registered on the holder receives surfaceCreated; a callback registered
		// later gets none.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/** Starts the player and, once it has looked up its player view, gives that view its surface. */
	public static PlayerActivity startPlayer(Intent intent) throws InterruptedException {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		PlayerOnliveFragment f = (PlayerOnliveFragment) player.fragment;
		// The player view is looked up after setup. Its surface can only be created once the view
		// exists and has registered its callbacks.
		await(() -> f.views.m_MediaView != null);
		createSurface(f.views.m_MediaView);
		return player;
	}

	/** Waits until the fragment plays the stream it asked the live plugin for. */
	public static void awaitPlaying(PlayerOnliveFragment f, String stream) throws InterruptedException {
		// Requires the expected URI, the isPlayer field and isPlayer() to agree before the stream
		// counts as playing.
		await(() -> (LIVE + stream).equals(String.valueOf(f.playHolder.m_uri)) && f.isPlayer && f.isPlayer());
	}

	/** What a channel tile or the EPG sends: the stand-in's channels of one type, one of them to play. */
	static Intent liveIntent(String type, int position) throws Exception {
		ArrayList<ChildChannel> channels = new ArrayList<ChildChannel>(ChildChannelParser.parseData(
				HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getChannelClassifyListByTypeURL(type))));
		Application app = RuntimeEnvironment.getApplication();
		// The list and position passed here are what channel up/down step through.
		PlayerHelper.startOnLiveVideoPlayer(app, channels.get(position), true, false, channels, position);
		// Started from the application, so the intent is recorded on the application's shadow.
		return shadowOf(app).getNextStartedActivity();
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void liveChannelPlaysAndKeysSwitchChannelShowEpgAndSource() throws Exception {
		PlayerActivity player = startPlayer(liveIntent("SATELLITE", 0));
		PlayerOnliveFragment f = (PlayerOnliveFragment) player.fragment;
		// SATELLITE has three channels: position 0 plays hunan, DOWN moves to btv, and UP from
		// hunan wraps round to the last, dragon.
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
		ListView programmes = (ListView) epg.getContentView().findViewById(R.id.intelligent_epg_programs_lv);
		await(() -> programmes.getAdapter().getCount() > 0); // the programmes of the channel it opens on
		// Clicks position 1 with id 1, the second of the three channels, which is btv.
		channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
		assertFalse(epg.isShowing());
		awaitPlaying(f, "btv.m3u8");

		// RIGHT: the source window; btv has one source, hunan two: the second one plays
		key(player, KeyEvent.KEYCODE_DPAD_UP);
		awaitPlaying(f, "hunan.m3u8");
		// The programme bar opens after a channel change, so the source window is requested only
		// after that.
		await(() -> f.menuWindow != null && f.menuWindow.isShowing()); // the channel's programme bar
		// a programme bar that comes late closes the source window (the app's race): RIGHT again once it has
		await(() -> {
			if (!(latestPopup() instanceof OnliveSourcePopup && latestPopup().isShowing())) {
				key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
			}
			return latestPopup() instanceof OnliveSourcePopup && latestPopup().isShowing();
		});
		PopupWindow source = latestPopup();
		ViewGroup sources = (ViewGroup) source.getContentView().findViewById(R.id.onlive_source_listview);
		// hunan's two sources ("源1", "源2"), then "点播" when the programme on air has a video (the hour decides)
		ArrayList<View> named = new ArrayList<View>();
		// Only views whose text contains "源" are counted, so the time-dependent "点播" entry cannot
		// change the count.
		sources.findViewsWithText(named, "源", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(2, named.size());
		named.get(1).performClick();
		awaitPlaying(f, "hunan_2.m3u8");
		// onliveSource counts from 1: the second source is "2".
		assertEquals("2", f.playHolder.onliveSource);

		// MENU: the settings window; BACK: the back view
		key(player, KeyEvent.KEYCODE_MENU);
		assertTrue(latestPopup() instanceof VideoSettingsPopup && latestPopup().isShowing());
		key(player, KeyEvent.KEYCODE_BACK);
		assertSame(f.backWindow, latestPopup());
		assertTrue(f.backWindow.isShowing());
	}

	@Test
	public void homeLiveTabPlaysTheLiveEntryInTheSmallWindowAndOpensItFullScreen() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, shadowOf(splash).getNextStartedActivity())
				.setup().get();
		idle(1500);
		// RIGHT to the live tab's button, DOWN into the tab: the focus lands on the small window
		for (int keyCode : new int[] { KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN }) {
			// Only for RIGHT: if the home does not handle the key, the focus is moved by hand.
			if (!home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)) && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				home.getWindow().getDecorView().findFocus().focusSearch(View.FOCUS_RIGHT).requestFocus(); // as the window would
			}
			home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
			idle(1000);
		}
		View window = home.findViewById(R.id.frame_online);
		assertTrue(window.isFocused());

		// the focused small window plays the home's live entry (cctv1, of type CCTV)
		await(() -> home.getSupportFragmentManager().findFragmentByTag("videoPlayer") != null);
		PlayerOnliveFragment small = (PlayerOnliveFragment) home.getSupportFragmentManager().findFragmentByTag("videoPlayer");
		await(() -> small.views.m_MediaView != null);
		createSurface(small.views.m_MediaView);
		awaitPlaying(small, "cctv1.m3u8");

		// clicking it opens the live player on that channel, with its type's channel list
		window.performClick();
		await(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent full = shadowOf(home).getNextStartedActivity();
		assertTrue(full.getBooleanExtra("isOnLive", false));
		assertEquals(1, ((List<?>) full.getSerializableExtra("channel_list")).size()); // the CCTV channels
		// The small window's fragment is removed once the full-screen player opens.
		assertFalse(small.isAdded());
		// The last channel is stored as "|"-joined fields, beginning with the id and including the
		// stream URL.
		assertEquals("cctv1|中央一台|" + LIVE + "cctv1.m3u8|1", ToolUtils.getSharedPreferences(home, "last_channel"));
		awaitPlaying((PlayerOnliveFragment) startPlayer(full).fragment, "cctv1.m3u8");
	}

	@Test
	public void aSourceThatFailsGivesWayToTheNextAndAChannelWithNoneLeftOpensTheEpg() throws Exception {
		// Robolectric's MediaPlayer cannot open hunan's first source nor btv's only one
		ShadowMediaPlayer.addException(DataSource.toDataSource(LIVE + "hunan.m3u8"), new IOException("unplayable"));
		ShadowMediaPlayer.addException(DataSource.toDataSource(LIVE + "btv.m3u8"), new IOException("unplayable"));
		PlayerActivity player = startPlayer(liveIntent("SATELLITE", 0));
		PlayerOnliveFragment f = (PlayerOnliveFragment) player.fragment;
		awaitPlaying(f, "hunan_2.m3u8");
		// sourceIndex counts from 0: 1 is the second source, hunan_2.
		assertEquals(1, f.sourceIndex);

		key(player, KeyEvent.KEYCODE_DPAD_DOWN);
		// btv's only source fails and no other is left, so the fragment opens the EPG and stops
		// playing.
		await(() -> f.epgWindow != null && f.epgWindow.isShowing());
		assertEquals("btv", f.getChannel().channelId);
		assertFalse(f.isPlayer);
		assertEquals("该频道无法播放!", f.views.load_errorInfo.getText().toString());
	}
}
