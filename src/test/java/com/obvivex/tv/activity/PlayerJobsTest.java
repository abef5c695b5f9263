package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obvivex.common.player.utils.PlayerUtils;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.fragment.PlayerTVFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 38 (and 45): the on-demand player, its URL from the player-URL plugin stand-in, and its keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class PlayerJobsTest {

	@BeforeClass
	public static void startServers() throws Exception {
		standin.StandIns.start();
	}

	@AfterClass
	public static void stopServers() {
		standin.StandIns.stop();
	}

	@Before
	public void loadInit() throws Exception {
		ToolUtils.hashMapDramaPageInfo.clear(); // a static cache that the details screen empties when destroyed
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		// Robolectric's MediaPlayer knows no media by itself: every source lasts a minute.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** The intent the details screen's play button sends. */
	static Intent playIntent(String id, String classId) {
		VideoDetailsActivity details = DetailsJobsTest.details(id, classId);
		details.tabViews[0].performClick();
		DetailsJobsTest.idle(1500);
		return shadowOf(details).getNextStartedActivity();
	}

	static void key(PlayerActivity player, int keyCode) {
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		DetailsJobsTest.idle(500);
	}

	/** The window would create the surface; under Robolectric the test does. */
	static void createSurface(SurfaceView view) {
		SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		DetailsJobsTest.idle(500);
	}

	/** Whether the fragment's popup held in the field of that name is showing. */
	static boolean showing(Object fragment, String field) {
		for (Class<?> c = fragment.getClass(); c != Object.class; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				android.widget.PopupWindow w = (android.widget.PopupWindow) f.get(fragment);
				return w != null && w.isShowing();
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError(field);
	}

	@Test
	public void vodPlaysThePluginUrlAndObeysTheKeys() {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, playIntent("201", "T")).setup().get();
		DetailsJobsTest.idle(8000);
		PlayerTVFragment f = (PlayerTVFragment) player.fragment;
		assertEquals("http://api2.tvportal.example/media/video_201_1.wav", String.valueOf(f.playHolder.m_uri));
		assertTrue(f.isMediaView);
		createSurface(f.views.m_MediaView);
		assertTrue(f.isPlayer());
		key(player, KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(f.isPlayer());
		assertTrue(f.playHolder.mbManPause);
		key(player, KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(f.isPlayer());
		key(player, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(showing(f, "dramaWindow"));
		key(player, KeyEvent.KEYCODE_BACK);
		assertFalse(showing(f, "dramaWindow"));
		assertTrue(showing(f, "backWindow"));
		key(player, KeyEvent.KEYCODE_MENU);
		assertTrue(showing(f, "playSettingWindow"));
	}

	@Test
	public void theSoftDecoderSettingPlaysThroughVitamiosView() {
		Intent intent = playIntent("101", "M");
		com.obvivex.tv.common.utils.PlayerHelper.setVideoMedia(org.robolectric.RuntimeEnvironment.getApplication(), "video.player.type", 1);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		DetailsJobsTest.idle(8000);
		PlayerTVFragment f = (PlayerTVFragment) player.fragment;
		assertTrue(f.isVideoView);
		assertFalse(f.isMediaView);
		assertEquals("http://api2.tvportal.example/media/video_101_1.wav", String.valueOf(f.playHolder.m_uri));
		assertNotNull(f.views.m_VideoView);
	}

	@Test
	public void aRemotePushPlaysTheEpisodeOfTheSourceItNames() {
		com.obvivex.dlna.dmr.entity.RemoteResultInfo remote = new com.obvivex.dlna.dmr.entity.RemoteResultInfo();
		remote.setSendType("dlna");
		remote.setVideoId("201");
		remote.setClassId("T");
		remote.setEn_name("mirror");
		remote.setVideoSource("mirror");
		remote.setVideoEpisode("1");
		remote.setTitle("长安十二时");
		Intent intent = new Intent("startVideoPlay").putExtra("percent", "0").putExtra("remoteInfo", remote).putExtra("isRemote", true);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		DetailsJobsTest.idle(9000);
		PlayerTVFragment f = (PlayerTVFragment) player.fragment;
		assertEquals("201", f.getVideoDetailInfo().id);
		assertEquals("http://api2.tvportal.example/media/video_201_2.wav", String.valueOf(f.playHolder.m_uri));
	}

	@Test
	public void rightSeeksForwardAndLeftBack() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0)); // a step is 3 s
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, playIntent("201", "T")).setup().get();
		DetailsJobsTest.idle(8000);
		PlayerTVFragment f = (PlayerTVFragment) player.fragment;
		createSurface(f.views.m_MediaView);
		DetailsJobsTest.idle(2000);
		int before = f.getCurrentPosition();
		for (int i = 0; i < 4; i++) {
			key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		DetailsJobsTest.idle(1500);
		int after = f.getCurrentPosition();
		assertTrue(before + " -> " + after, after > before + 9000);
		// LEFT seeks one step (0.5%, 3 s) back from where the bar stands; checked on the seek target, not on the
		// position reached since, as Robolectric's clock also moves with drawn frames; read before the looper
		// runs, as a progress update after the seek replaces the target with the position
		int bar = f.playHolder.mOnProgressChange_PreProgress;
		player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		assertEquals((bar - 5) * 600L, f.playHolder.mlSeekToTime);
	}

	@Test
	public void theEndOfAnEpisodePlaysTheNext() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, playIntent("201", "T")).setup().get();
		DetailsJobsTest.idle(8000);
		PlayerTVFragment f = (PlayerTVFragment) player.fragment;
		createSurface(f.views.m_MediaView);
		for (int t = 0; t < 20 && String.valueOf(f.playHolder.m_uri).endsWith("_1.wav"); t++) {
			DetailsJobsTest.idle(500);
		}
		assertEquals("http://api2.tvportal.example/media/video_201_2.wav", String.valueOf(f.playHolder.m_uri));
	}

	@Test
	public void aFailingSourceOfAFilmGoesToTheNext() {
		int[] opened = {0};
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
			if (opened[0]++ == 0) {
				info.scheduleErrorAtOffset(500, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
			return info;
		});
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, playIntent("104", "M")).setup().get();
		DetailsJobsTest.idle(8000);
		PlayerTVFragment f = (PlayerTVFragment) player.fragment;
		assertEquals("standin", f.playHolder.key);
		createSurface(f.views.m_MediaView);
		DetailsJobsTest.idle(6000);
		assertEquals("mirror", f.playHolder.key);
		assertTrue(f.isPlayer());
	}

	@Test
	public void newsPlaysItsPlaylistAndFinishesAtItsEnd() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		java.util.ArrayList<com.obvivex.tv.entities.NewsVideoInfo> list = new java.util.ArrayList<>();
		for (String id : new String[] { "6001", "6002", "6003" }) {
			com.obvivex.tv.entities.NewsVideoInfo n = new com.obvivex.tv.entities.NewsVideoInfo();
			n.id = id;
			n.title = "news " + id;
			n.url = "http://api2.tvportal.example/news/" + id;
			list.add(n);
		}
		android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		com.obvivex.tv.common.utils.PlayerHelper.startNewsVideoPlayer(list, list.get(0), 0, false, true, home);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		DetailsJobsTest.idle(5000);
		com.obvivex.tv.fragment.PlayerNewsFragment f = (com.obvivex.tv.fragment.PlayerNewsFragment) player.fragment;
		assertEquals("http://api2.tvportal.example/media/news_6001.wav", String.valueOf(f.playHolder.m_uri));
		key(player, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(showing(f, "newsWindow"));
		android.widget.GridView grid = (android.widget.GridView) ((android.widget.PopupWindow) org.robolectric.util.ReflectionHelpers
				.getField(f, "newsWindow")).getContentView().findViewById(com.obvivex.tv.R.id.videoplayer_new_listview);
		grid.performItemClick(null, 2, 2);
		DetailsJobsTest.idle(3000);
		assertEquals("http://api2.tvportal.example/media/news_6003.wav", String.valueOf(f.playHolder.m_uri));
		createSurface(f.views.m_MediaView);
		for (int t = 0; t < 20 && !player.isFinishing(); t++) {
			DetailsJobsTest.idle(500);
		}
		assertTrue(player.isFinishing()); // the last of the list ended
	}

	/** The MV settings popup: picks the menu entry, then clicks the button of its panel that reads label. */
	static void mvMenu(com.obvivex.tv.fragment.PlayerMVFragment f, PlayerActivity player, String entry, String label) {
		key(player, KeyEvent.KEYCODE_MENU);
		android.widget.PopupWindow menu = org.robolectric.util.ReflectionHelpers.getField(f, "settingsWindow");
		android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) menu.getContentView().findViewById(com.obvivex.tv.R.id.setlistview);
		int i = 0;
		while (!entry.equals(list.getItemAtPosition(i))) {
			i++; // the menu list repeats itself endlessly
		}
		list.performItemClick(null, i, i);
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		menu.getContentView().findViewById(com.obvivex.tv.R.id.videouri_listview).findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
		assertEquals(label, 1, found.size());
		found.get(0).performClick();
		DetailsJobsTest.idle(2000);
	}

	static String toast() {
		return ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
				.findViewById(com.obvivex.tv.R.id.toast_content)).getText().toString();
	}

	@Test
	public void mvCollectsUncollectsAndReportsAnError() throws Exception {
		android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		MVMainActivityTest.login(home);
		java.util.ArrayList<com.obvivex.tv.entities.MusicInfo> list = new java.util.ArrayList<>();
		com.obvivex.tv.entities.MusicInfo m = new com.obvivex.tv.entities.MusicInfo();
		m.id = "7005";
		m.title = "mv 7005";
		m.webUrl = "http://api2.tvportal.example/mv/7005";
		list.add(m);
		com.obvivex.tv.common.utils.PlayerHelper.startPlayerMV(list, m, 0, true, false, home);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		DetailsJobsTest.idle(5000);
		com.obvivex.tv.fragment.PlayerMVFragment f = (com.obvivex.tv.fragment.PlayerMVFragment) player.fragment;
		assertEquals("http://api2.tvportal.example/media/mv_7005.wav", String.valueOf(f.playHolder.m_uri));
		com.obvivex.tv.database.MVCollectDao dao = com.obvivex.tv.database.MVCollectDao.getIntance(player);
		mvMenu(f, player, "收藏歌曲", "收藏");
		assertTrue(dao.isCollect("7005"));
		assertEquals("收藏成功", toast());
		mvMenu(f, player, "收藏歌曲", "取消收藏");
		assertFalse(dao.isCollect("7005"));
		assertEquals("取消收藏成功", toast());
		int reports = standin.StandIns.http().feedback.size();
		f.onErrorAppeared(com.obvivex.common.player.consts.Global.VideoPlayerError.NETWORK_ERROR); // as the player view reports it
		for (int t = 0; t < 20 && standin.StandIns.http().feedback.size() == reports; t++) {
			DetailsJobsTest.idle(200);
		}
		assertEquals(reports + 1, standin.StandIns.http().feedback.size());
	}

	@Test
	public void weiXinImagesPageAndSlideShow() throws Exception {
		java.util.ArrayList<com.obvivex.tv.entities.XmppJsonInfo> images = new java.util.ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			com.obvivex.tv.entities.XmppJsonInfo info = new com.obvivex.tv.entities.XmppJsonInfo();
			info.mediaUri = "http://api2.tvportal.example/img/weixin_" + i + ".png";
			images.add(info);
		}
		android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		com.obvivex.tv.common.utils.PlayerHelper.startWeiXinImagePlayer(images, 1, true, home);
		PlayerWeiXinImageActivity a = Robolectric.buildActivity(PlayerWeiXinImageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		for (int t = 0; t < 40; t++) { // the page takes the loader's bitmap 1 s after the load starts: give the load real time
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertEquals(1, a.viewPager.getCurrentItem());
		a.viewPager.requestFocus();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		DetailsJobsTest.idle(1000);
		assertEquals(2, a.viewPager.getCurrentItem());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		DetailsJobsTest.idle(1000);
		assertEquals(1, a.viewPager.getCurrentItem());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)); // slide show: a page every 5 s, wrapping
		// waits for each page rather than for a time: Robolectric's clock also moves with the frames that views draw
		HomeJobsTest.await(() -> a.viewPager.getCurrentItem() == 2);
		HomeJobsTest.await(() -> a.viewPager.getCurrentItem() == 0);
	}

	/** The chooser as the live player's EPG window starts it for the programme on air. */
	static ChannelChooseActivity chooser() {
		com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo show = new com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo();
		show.title = "星际归途";
		show.videoId = "101";
		show.classId = "M";
		java.util.ArrayList<com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel> channels = new java.util.ArrayList<>();
		for (String id : new String[] { "cctv1", "cctv6" }) {
			com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel c = new com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel();
			c.channelId = id;
			c.zh_name = id;
			channels.add(c);
		}
		Intent intent = new Intent().putExtra("intent_to_select", show).putExtra("intent_to_channel", channels.get(1))
				.putExtra("intentSource", "mediaplayer").putExtra("epg_drama", "epgDrama")
				.putExtra("intent_child", channels.get(1)).putExtra("intent_childlist", channels);
		return Robolectric.buildActivity(ChannelChooseActivity.class, intent).setup().get();
	}

	@Test
	public void channelChooseReturnsTheLiveChannelOrTheChosenFilm() {
		ChannelChooseActivity live = chooser();
		live.findViewById(com.obvivex.tv.R.id.onlive_dema_choose_online_btn).performClick();
		assertTrue(live.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(live).getResultCode());
		assertEquals(1, shadowOf(live).getResultIntent().getIntExtra("position", -1));

		ChannelChooseActivity demand = chooser();
		demand.findViewById(com.obvivex.tv.R.id.onlive_dema_choose_dema_btn).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(demand).getNextStartedActivityForResult();
		assertEquals("epgDrama", started.intent.getStringExtra("epg_drama"));
		VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, started.intent).setup().get();
		DetailsJobsTest.idle(2000);
		details.tabViews[0].performClick(); // play: the details hand the film back instead
		DetailsJobsTest.idle(1000);
		assertTrue(details.isFinishing());
		shadowOf(demand).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
		assertTrue(demand.isFinishing());
		Intent result = shadowOf(demand).getResultIntent();
		assertTrue(result.getBooleanExtra("isChooseDaram", false));
		assertEquals("101", ((com.obvivex.tv.entities.VideoDetailInfo) result.getSerializableExtra("videoDetailsInfo")).id);
	}

	/** The signed time form keeps its sign and both brackets, under an hour as well. */
	@Test
	public void signedTimeKeepsItsSignAndBrackets() {
		assertEquals("[-00:00:05]", PlayerUtils.stringForTime(-5000, true));
		assertEquals("[+01:02:05]", PlayerUtils.stringForTime(3725000, true));
	}
}
