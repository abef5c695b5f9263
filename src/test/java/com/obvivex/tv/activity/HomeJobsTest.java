package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvivex.dlna.dmr.ObviVexTVUpnpService;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.UserPageInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.tv.service.AppointmentOnliveService;
import com.obvivex.xmpp.XmppManager;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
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

/** Jobs 8-14 and 78: the home screen opened by the splash screen, its five tabs and its background. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class HomeJobsTest {

	@BeforeClass
	public static void servers() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopServers() {
		StandIns.stop();
	}

	/**
	 * Up to 300 rounds of 50 ms looper time and 30 ms real time, checking after each round. That
	 * is 15 s of looper time and at least 9 s of real time before "timed out".
	 */
	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (done.call()) return;
			Thread.sleep(30);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Same stepping as idle in DetailsJobsTest: 100 ms of looper time and 20 ms of real time per
	 * step.
	 */
	static void run(long millis) throws Exception {
		for (long t = 0; t < millis; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	/** The splash screen loads init.json and opens the home screen with its intent. */
	static Intent splashToHome() throws Exception {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// peek leaves the intent queued so that the line below can still take it.
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return shadowOf(splash).getNextStartedActivity();
	}

	static HomeFragmentActivity startHome() throws Exception {
		HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, splashToHome()).setup().get();
		run(1500);
		return home;
	}

	static View tab(HomeFragmentActivity home, int index) throws Exception {
		// Changing the page and running 2.5 s lets the tab load its data before its view is
		// returned.
		home.mainViewPager.setCurrentItem(index);
		run(2500);
		return ((Fragment) home.homeAdapter.instantiateItem(home.mainViewPager, index)).getView();
	}

	/** Clicks the view and returns what it started. */
	static Intent click(HomeFragmentActivity home, View root, int id) throws Exception {
		root.findViewById(id).performClick();
		run(300);
		Intent started = shadowOf(home).getNextStartedActivity();
		// The failure message names the id's resource entry.
		assertNotNull(root.getResources().getResourceEntryName(id) + " opened nothing", started);
		return started;
	}

	static void assertOpens(Class<?> screen, Intent started) {
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}

	static String text(HomeFragmentActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void shellShowsClockWeatherAndPushedMessagesAfterLoginAndStartsItsServices() throws Exception {
		final HomeFragmentActivity home = startHome();
		final Application app = RuntimeEnvironment.getApplication();
		// Weather, a stored token and the user being online at the push server all arrive on their
		// own threads, so all three are awaited.
		await(() -> home.weatherDetail != null && !ToolUtils.getSharedPreferences(app, "token").isEmpty()
				&& StandIns.push().online().contains(XmppManager.getUserName(app)));
		run(1500);
		// The clock shows two-digit hours and minutes.
		assertTrue(text(home, R.id.time_tv).matches("\\d\\d:\\d\\d"));
		assertTrue(text(home, R.id.city_tv).contains(home.weatherDetail.getTemp_hl()));
		assertTrue(text(home, R.id.week_tv).contains(home.weatherDetail.getWeather_d()));

		Set<String> services = new HashSet<String>();
		// Each getNextStartedService call removes one intent, so this loop drains the queue.
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
			services.add(i.getComponent().getClassName());
		}
		assertTrue(services.contains(ObviVexTVUpnpService.class.getName()));
		assertTrue(services.contains(AppointmentOnliveService.class.getName()));

		// a notice pushed from a phone shows on the message line, which hides again after 10 s
		StandIns.push().push(XmppManager.getUserName(app), "phone1",
				"{\"msgType\":\"notify\",\"mediaType\":\"video\",\"videoId\":\"101\",\"classId\":\"M\",\"message\":\"New film\",\"createTime\":\"2024-01-01\"}");
		final TextView message = (TextView) home.findViewById(R.id.message_tv);
		await(() -> message.getVisibility() == View.VISIBLE);
		assertEquals("New film", message.getText().toString());
		// 10.5 s is just past the 10 s after which the message line hides.
		run(10500);
		assertEquals(View.GONE, message.getVisibility());
	}

	@Test
	public void changedBackgroundInTheFeedIsDownloadedAndShown() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// The stored background points elsewhere, so the feed's background counts as changed and
		// is downloaded.
		ToolUtils.setSharedPreferences(app, "image.background.url", new File(app.getFilesDir(), "old.png").getPath());
		final HomeFragmentActivity home = startHome();
		final File fresh = new File(app.getFilesDir(), "home.png");
		// The file is done once it is non-empty, and its path is then stored in place of the old
		// one.
		await(() -> fresh.length() > 0);
		assertEquals(fresh.getPath(), ToolUtils.getSharedPreferences(app, "image.background.url"));
		// the next background reload shows it
		Object before = home.backGroundBitmap;
		home.changeBackGround();
		run(200);
		// Identity is compared, so a newly decoded bitmap is required.
		assertNotSame(before, home.backGroundBitmap);
		assertNotNull(home.backGroundBitmap);
	}

	@Test
	public void homeOpensOnTheChosenPageAndABootWithAutoStartPlaysTheLiveEntry() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		ToolUtils.setSharedPreferences(app, "video.default.home.page", "1"); // 直播, as Settings -> 偏好设置 stores it
		// With this value the boot opens the splash screen, and the home screen then plays the
		// live entry by itself.
		ToolUtils.setSharedPreferences(app, "video.auto_startUp", "0");
		// The receiver is called directly. The activity it started is read back from the
		// application and used as the splash screen's intent.
		new com.obvivex.tv.receivers.ObviVexReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		final HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		run(300);
		assertEquals(1, home.mainViewPager.getCurrentItem());
		assertTrue(home.findViewById(R.id.online_btn).isFocused());
		// No key or click is sent here; the home screen starts the live player by itself.
		await(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent live = shadowOf(home).getNextStartedActivity();
		assertTrue(live.getBooleanExtra("isOnLive", false));
		assertEquals("cctv1", ((com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel) live.getSerializableExtra("channel")).channelId);
	}

	@Test
	public void recommendTabTilesOpenTheirScreens() throws Exception {
		HomeFragmentActivity home = startHome();
		View t = tab(home, 0);
		// DOWN from the tab's nav button enters the tab on its news tile
		home.findViewById(R.id.recommend_btn).requestFocus();
		// Sent straight to the activity, with no focus fallback, so the move into the tab must
		// come from the app's own key handling.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
		run(300);
		assertTrue(t.findViewById(R.id.relative_imageNews_big).isFocused());
		// tiles 5 and 8 open the video whose title they show
		for (int[] tile : new int[][] { { R.id.relative_imageOther1_big, R.id.rec_video_title_imageOther1_big },
				{ R.id.relative_imageOther4_big, R.id.rec_video_title_imageOther4_big } }) {
			VideoBaseInfo shown = (VideoBaseInfo) click(home, t, tile[0]).getSerializableExtra("video_base_info");
			assertEquals(((TextView) t.findViewById(tile[1])).getText().toString(), shown.title);
		}
		Intent news = click(home, t, R.id.relative_imageNews_big);
		assertOpens(ChannelActivity.class, news);
		assertEquals(23, news.getIntExtra("categoryPosition", -1));
		assertEquals(19, click(home, t, R.id.relative_imageHistory_sys).getIntExtra("categoryPosition", -1));
		assertOpens(SettingWeiXinHelperActivity.class, click(home, t, R.id.relative_imagewechat_sys));
		assertOpens(PrereleaseAreaActivity.class, click(home, t, R.id.relative_home_rec_qxzq));
		Intent topic = click(home, t, R.id.relative_imageOther2_big); // the news subject of the feed's newssub list
		assertOpens(NewsTopicActivity.class, topic);
		assertEquals("6100", topic.getStringExtra("id"));
		assertEquals("true", topic.getStringExtra("timeLine"));
		Intent details = click(home, t, R.id.relative_imageOther0_big);
		assertOpens(VideoDetailsActivity.class, details);
		assertNotNull(details.getSerializableExtra("video_base_info"));
	}

	@Test
	public void menuOpensACategoryPageWhoseTilesOpenTheChannelAndDetails() throws Exception {
		HomeFragmentActivity home = startHome();
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		run(1000);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.home_rec_window_gv);
		// Item 1 of the menu opens page 1 of recommendViewPager.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		run(3000);
		assertEquals(1, home.recommendViewPager.getCurrentItem());
		View page = ((Fragment) home.recommendAdapter.instantiateItem(home.recommendViewPager, 1)).getView();
		Intent all = click(home, page, R.id.relative_allFilm_big);
		assertOpens(ChannelActivity.class, all);
		assertEquals("tv", all.getStringExtra("columnType"));
		assertEquals(1, all.getIntExtra("categoryPosition", -1));
		assertNotNull(click(home, page, R.id.relative_networkPre_big).getStringExtra("recChannelValue"));
		assertOpens(VideoDetailsActivity.class, click(home, page, R.id.relative_imageOther0_small));
		page.findViewById(R.id.relative_image_topic).performClick(); // the tv column has no fifth video
		run(300);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void liveTabTilesOpenTheLivePlayerAndChannelPages() throws Exception {
		HomeFragmentActivity home = startHome();
		View t = tab(home, 1);
		Intent live = click(home, t, R.id.home_online_item0);
		assertEquals("startVideoPlay", live.getAction());
		assertTrue(live.getBooleanExtra("isOnLive", false));
		assertNotNull(live.getSerializableExtra("channel"));
		assertEquals(15, click(home, t, R.id.home_onlive0).getIntExtra("categoryPosition", -1));
		Intent often = click(home, t, R.id.home_onlive1);
		assertOpens(ChannelCollectActivity.class, often);
		assertEquals(2, often.getIntExtra("intent.param", -1));
		assertEquals(1, click(home, t, R.id.home_onlive2).getIntExtra("intent.param", -1));
	}

	@Test
	public void categoriesTabTilesOpenChannelsAndTheCustomTileItsFilter() throws Exception {
		HomeFragmentActivity home = startHome();
		View t = tab(home, 2);
		Intent film = click(home, t, R.id.relative_movie_big);
		assertEquals("film", film.getStringExtra("columnType"));
		assertEquals(0, film.getIntExtra("categoryPosition", -1));
		assertEquals(12, click(home, t, R.id.relative_star_small).getIntExtra("categoryPosition", -1));
		assertOpens(NewsNavigationActivity.class, click(home, t, R.id.relative_sports_small));
		assertOpens(MVMainActivity.class, click(home, t, R.id.relative_music_small));

		// a custom tile with no filter set opens the filter popup, filled from the column categories
		t.findViewById(R.id.relative_custom3_small).performClick();
		run(1500);
		PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(filter.isShowing());
		filter.dismiss();

		// MENU on this tab opens a popup other than the filter.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		run(1000);
		PopupWindow custom = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotSame(filter, custom);
		assertTrue(custom.isShowing());
	}

	@Test
	public void myTabTilesOpenLoginAndTheUsersPages() throws Exception {
		HomeFragmentActivity home = startHome();
		View t = tab(home, 3);
		assertOpens(UserLoginActivity.class, click(home, t, R.id.relative_image0));
		assertEquals(19, click(home, t, R.id.relative_image1).getIntExtra("categoryPosition", -1));
		assertEquals(20, click(home, t, R.id.relative_image2).getIntExtra("categoryPosition", -1));
		assertEquals(21, click(home, t, R.id.relative_image3).getIntExtra("categoryPosition", -1));
		assertEquals(22, click(home, t, R.id.relative_image4).getIntExtra("categoryPosition", -1));
		assertEquals(18, click(home, t, R.id.relative_image5).getIntExtra("categoryPosition", -1));
		assertOpens(MyFriendsActivity.class, click(home, t, R.id.relative_image6));
		assertOpens(MessageCeneterActivity.class, click(home, t, R.id.relative_image7));
	}

	@Test
	public void customTileOpensItsChannelOnceAFilterIsChosen() throws Exception {
		HomeFragmentActivity home = startHome();
		View t = tab(home, 2);
		// a filter chosen for the second custom tile only
		t.findViewById(R.id.relative_custom4_small).performClick();
		run(1500);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View filter = popup.getContentView();
		GridView types = (GridView) filter.findViewById(R.id.channel_filter_type_gv);
		// The type grid is filled by a request, so the test waits until it holds more than one
		// entry before clicking position 1.
		await(() -> types.getCount() > 1);
		types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
		filter.findViewById(R.id.channel_filter_clear_linear).performClick();
		Fragment tab = (Fragment) home.homeAdapter.instantiateItem(home.mainViewPager, 2);
		// The flags are private fields, so they are read by reflection.
		assertEquals(false, org.robolectric.util.ReflectionHelpers.getField(tab, "custom1Filtered"));
		assertEquals(true, org.robolectric.util.ReflectionHelpers.getField(tab, "custom2Filtered"));
		// the first tile still asks for its own filter; the second opens its channel
		popup.dismiss();
		t.findViewById(R.id.relative_custom3_small).performClick();
		run(1500);
		// With no filter set, the first custom tile starts nothing and opens a new popup instead.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
		assertNotSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		Intent custom = click(home, t, R.id.relative_custom4_small);
		assertOpens(ChannelActivity.class, custom);
		assertEquals("custom", custom.getStringExtra("columnType"));
		// the rows the user left alone stay at their "all" entry: the channel lists the chosen type's videos
		ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, custom).setup().get();
		run(2500);
		assertTrue(((android.widget.AdapterView<?>) channel.findViewById(R.id.channel_feature_gridview)).getCount() > 0);
	}

	@Test
	public void myTabAccountTileOpensTheLoggedInUsersInfo() throws Exception {
		HomeFragmentActivity home = startHome();
		final Application app = RuntimeEnvironment.getApplication();
		// A token is already stored before the manual login. The test then logs in as alice, and
		// the login screen starts an activity once it succeeds.
		await(() -> !ToolUtils.getSharedPreferences(app, "token").isEmpty());
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		login.usernameEdit.setText("alice@example.org");
		login.passwordEdit.setText("alice123");
		login.findViewById(R.id.user_login_login_btn).performClick();
		await(() -> shadowOf(login).getNextStartedActivity() != null);
		// The tab is fetched after the login so that its account tile opens the user's info.
		Intent info = click(home, tab(home, 3), R.id.relative_image0);
		assertOpens(UserPersonalInfoActivity.class, info);
		assertEquals("alice@example.org", ((UserPageInfo.UserInfo) info.getSerializableExtra("intent.user.info")).userId);
	}

	@Test
	public void settingsTabTilesOpenTheirSettingScreens() throws Exception {
		HomeFragmentActivity home = startHome();
		View t = tab(home, 4);
		// Indexed in parallel with tiles: tiles[i] must open screens[i].
		Class<?>[] screens = { SettingMultiScreenActivity.class, SettingWeiXinHelperActivity.class,
				SettingPlaySetupActivity.class, SettingPreferenceSetupActivity.class, SettingWeatherSetupActivity.class,
				SettingKillRunningPocessActivity.class, SettingSuggestionFeedbackActivity.class,
				SettingVersionUpdateActivity.class, SettingAboutUsActivity.class };
		int[] tiles = { R.id.relative_image0, R.id.relative_image1, R.id.relative_image2, R.id.relative_image3,
				R.id.relative_image4, R.id.relative_image5, R.id.relative_image6, R.id.relative_image7, R.id.relative_image8 };
		for (int i = 0; i < tiles.length; i++) {
			assertOpens(screens[i], click(home, t, tiles[i]));
		}
	}
}
