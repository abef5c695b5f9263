package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.storage.FileUtils;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;

/** Jobs 1-3: the terms screen, the splash screen's loading and wait, and the application's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartupJobsTest {

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopServers() {
		StandIns.stop();
	}

	/** Runs the main looper (and the tasks' real threads) until the condition holds, at most 15 s. */
	static void await(Callable<Boolean> done) throws Exception {
		// Each round idles 50 ms of looper time, so 300 rounds make the 15 s bound. The 30 ms real
		// sleep gives the background threads time, since idling the looper does not run them.
		for (int i = 0; i < 300; i++) {
			// The looper is idled before each check, so even a condition that already holds costs
			// one 50 ms idle.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (done.call()) return;
			Thread.sleep(30);
		}
		throw new AssertionError("timed out");
	}

	@Test
	public void termsNeedTheTickThenConfirmStoresItAndALaterStartGoesStraightOn() {
		RegulationActivity terms = Robolectric.buildActivity(RegulationActivity.class).setup().get();
		// Without the tick, confirm must neither start the splash nor finish the screen.
		terms.findViewById(R.id.regulation_comfirm_btn).performClick();
		assertNull(shadowOf(terms).getNextStartedActivity());
		assertFalse(terms.isFinishing());

		terms.findViewById(R.id.regulation_comfirm_cb).performClick();
		terms.findViewById(R.id.regulation_comfirm_btn).performClick();
		// "exits" is the value that a later start checks in order to skip the terms.
		assertEquals("exits", ToolUtils.getSharedPreferences(terms, "regulation"));
		assertEquals(SplashActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
		assertTrue(terms.isFinishing());

		// With the value already stored, setup alone forwards to the splash and finishes the
		// screen.
		RegulationActivity later = Robolectric.buildActivity(RegulationActivity.class).setup().get();
		assertEquals(SplashActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
		assertTrue(later.isFinishing());
	}

	@Test
	public void cancelLeavesTheTermsWithoutStoringThem() {
		RegulationActivity terms = Robolectric.buildActivity(RegulationActivity.class).setup().get();
		terms.findViewById(R.id.regulation_comfirm_cb).performClick();
		terms.findViewById(R.id.regulation_cancel_btn).performClick();
		assertTrue(terms.isFinishing());
		assertNull(shadowOf(terms).getNextStartedActivity());
		// Cancel stores nothing; an unset preference reads back as "".
		assertEquals("", ToolUtils.getSharedPreferences(terms, "regulation"));
	}

	@Test
	public void splashLoadsInitJsonWelcomeImageAndPluginThenGoesHomeAfterTheWait() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// Cleared so that the await below can tell when the splash has loaded init.json from the
		// network.
		ToolUtils.loadInitJsonFromNet = false;
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// init.json and the welcome time (3 s in the bg_tv feed) arrive; the splash still waits
		await(() -> ToolUtils.loadInitJsonFromNet && splash.loadSeconds == 3);
		// Both loads are done, yet nothing has started: the splash is still waiting out its
		// welcome time.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeFragmentActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("intent.param", home.getStringExtra("intent.param"));
		assertFalse(home.getBooleanExtra("intent.user.is.login", true));
		assertTrue(splash.isFinishing());

		// init.json came from the server, was parsed into the settings and kept as INIT.JSON
		assertTrue(ToolUtils.getSharedPreferences(app, "launcher.init").endsWith("api/v1/launcher/init.json"));
		assertTrue(new String(FileUtils.readByte(app, "INIT.JSON"), "UTF-8").contains("launcher.init"));
		// the bg_tv feed named the welcome image to download
		final File welcome = new File(app.getFilesDir(), "welcome.png");
		assertEquals(welcome.getPath(), ToolUtils.getSharedPreferences(app, "image.welcome.url"));
		final File plugin = new File(app.getFilesDir(), "ObvivexPlayerUrl.apk");
		// The welcome image and the plugin are awaited on their own, because they can finish after
		// home has started.
		await(() -> welcome.length() > 0 && plugin.length() > 0);
		// the DLNA renderer is asked to start
		boolean upnp = false;
		// Any broadcast with that action counts; all other broadcasts are ignored.
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			upnp |= "com.obvivex.common.dlna.receivers.DLNAReceiver.UPNP_SERVICE_ACTION".equals(sent.getAction());
		}
		assertTrue(upnp);
	}

	@Test
	public void splashUsesTheCachedInitJsonAndOneBackDoesNotEndIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The cache is filled from the same URL the splash would load, so its contents match a
		// network load.
		FileUtils.save(app, "INIT.JSON", HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		// Set to true beforehand; the assert after setup shows that loading from the cache clears
		// it.
		ToolUtils.loadInitJsonFromNet = true;
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertFalse(ToolUtils.loadInitJsonFromNet);
		assertTrue(ToolUtils.getSharedPreferences(app, "launcher.init").endsWith("api/v1/launcher/init.json"));

		// A full DOWN/UP pair, so this is one complete BACK press.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(splash.isFinishing());
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(HomeFragmentActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void appStartSetsUpImagesAndFetchesTheSoLibraries() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ObviVexApp);
		assertTrue(ImageLoader.getInstance().isInited());
		final File dir = new File(app.getFilesDir(), "apklib");
		// The .so downloads run off the main thread, so the test waits until both files have
		// bytes.
		await(() -> new File(dir, "libffmpeg.so").length() > 0 && new File(dir, "libvplayer.so").length() > 0);
		assertTrue(ToolUtils.getSharedPreferences(app, "libffmpeg").endsWith("so/libffmpeg.so"));

		// a library already fetched from the same address is not fetched again
		new File(dir, "libffmpeg.so").delete();
		ObviVexApp.checkLoadApkSo(app);
		// Fixed sleeps around a single looper idle. A refetch slower than about 1.5 s would go
		// unseen.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(500);
		assertFalse(new File(dir, "libffmpeg.so").exists());
	}
}
