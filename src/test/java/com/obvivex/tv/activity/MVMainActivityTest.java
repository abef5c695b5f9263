package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.LoginHelper;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.fragment.PlayerMVFragment;
import com.obvivex.tv.task.MvCollectAddTask;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/** Job 46: the MV home screen, its posters and bottom buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MVMainActivityTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	@Before
	public void init() throws Exception {
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
	}

	/** Runs the main looper and the tasks' threads until done holds (at most 15 s). */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 300 rounds of 50 ms looper time plus a 50 ms sleep, about 15 s. The extra idle after the
		// loop runs work posted by the last change. The assert then fails loudly, which
		// HomePushTest's version does not.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Logs alice in through the app's own automatic login. */
	static void login(Activity a) throws InterruptedException {
		// checkLogin reads these three preferences. Success shows only as a token being stored, so
		// that is what the wait checks.
		ToolUtils.setSharedPreferences(a, "login.type", "1");
		ToolUtils.setSharedPreferences(a, "user.id", "alice@example.org");
		ToolUtils.setSharedPreferences(a, "password", "alice123");
		LoginHelper.checkLogin(a);
		waitFor(() -> !TextUtils.isEmpty(ToolUtils.getSharedPreferences(a, "token")));
	}

	/** Starts the MV player with the intent a screen sent and returns the URI the plugin resolved for it. */
	static String playedUri(Intent play) throws InterruptedException {
		// Both the action and the isPlayMV flag are checked before building, so a wrong intent
		// fails here rather than inside the player.
		assertEquals("startVideoPlay", play.getAction());
		assertTrue(play.getBooleanExtra("isPlayMV", false));
		PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
		PlayerMVFragment f = (PlayerMVFragment) p.fragment;
		// m_uri is filled only once the source is resolved, after setup returns.
		waitFor(() -> f.playHolder.m_uri != null);
		return f.playHolder.m_uri.toString();
	}

	@Test
	public void postersPlayAndButtonsOpenTheMvScreens() throws Exception {
		// The tag cache is static and survives earlier tests. Clearing it makes the filter button
		// hit its not-loaded branch.
		MVMainActivity.mvFilterTagsListCache = null;
		ActivityController<MVMainActivity> c = Robolectric.buildActivity(MVMainActivity.class).create();
		MVMainActivity a = c.get();
		// Clicked after create but before start, while the tags are still missing: no screen opens
		// and the loading toast shows.
		a.findViewById(R.id.music_bottom_btn7).performClick(); // the filter waits for the tags
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("数据加载中", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content)).getText().toString());
		c.start().resume().visible();
		waitFor(() -> a.pageInfo != null && MVMainActivity.mvFilterTagsListCache != null && MVMainActivity.mvTagsCacheMap.get("mv") != null);
		assertEquals("夏日微风", ((TextView) a.findViewById(R.id.music_big_tv)).getText().toString());
		assertEquals("山谷回声", ((TextView) a.findViewById(R.id.music_small_tv6)).getText().toString()); // the 7th of 8
		assertFalse(a.progressDialog.isShowing());
		// The third small poster starts the player with the whole list of 8 at position 2.
		a.findViewById(R.id.music_small_relativelayout2).performClick();
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(8, ((java.util.List<?>) play.getSerializableExtra("musicInfos")).size());
		assertEquals(2, play.getIntExtra("position", -1));
		assertEquals("http://api2.tvportal.example/media/mv_7003.wav", playedUri(play));
		// buttons and screens are paired by index and must be kept in the same order.
		int[] buttons = { R.id.music_bottom_btn1, R.id.music_bottom_rl2, R.id.music_bottom_btn3, R.id.music_bottom_rl4,
				R.id.music_bottom_btn5, R.id.music_bottom_rl6, R.id.music_bottom_btn7 };
		Class<?>[] screens = { MVSearchActivity.class, MVCollectActivity.class, MVPremiereActivity.class, MVRadioActivity.class,
				MVConcertActivity.class, MVRankingListActivity.class, MVFilterActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			a.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void collectedIdsOfTheLoggedInUserAreKept() throws Exception {
		MVMainActivity first = Robolectric.buildActivity(MVMainActivity.class).setup().get();
		login(first);
		final boolean[] added = { false };
		// 7004 is collected on the server for alice.
		new MvCollectAddTask(first, "7004", o -> added[0] = true).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		waitFor(() -> added[0]);
		// 7001 exists only in the local database. The next home is expected to replace it with the
		// server's list.
		MVCollectDao.getIntance(first).addMVCollect("7001"); // a stale local entry
		MVMainActivity a = Robolectric.buildActivity(MVMainActivity.class).setup().get();
		waitFor(() -> a.dbHelper != null);
		assertTrue(MVCollectDao.getIntance(a).isCollect("7004"));
		assertFalse(MVCollectDao.getIntance(a).isCollect("7001"));
	}
}
