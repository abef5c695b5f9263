package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.cyletro.connection.ImClient;
import com.cyletro.push.MessageHandler2;
import com.cyletro.type.ConnInfoType;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.common.utils.ApiUrlBuilder;
import com.obvivex.tv.common.utils.HttpClientUtil;
import com.obvivex.tv.database.AdvertDeviceDao;
import com.obvivex.tv.fragment.PlayerOnliveFragmentTest;
import com.obvivex.tv.database.MessageCenterDao;
import com.obvivex.tv.database.WeiXinDao;
import com.obvivex.tv.database.WeiXinDbUtils;
import com.obvivex.tv.entities.AdvertOnliveInfo;
import com.obvivex.xmpp.XmppManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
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
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

/** Jobs 58, 66 and 45: the home logs in on the push stand-in; pushed commands (a pushed video opens the remote player, a channel pushed by name plays); bind reply; the advert relay to bound phones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class HomePushTest {

	/**
	 * Started once per class and stopped in stopStandIns, so the HTTP and push servers stay up for
	 * every test in this class.
	 */
	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	/** The DAO singletons outlive a test's files: each test opens the fresh databases of a new install. */
	static void freshDatabases() {
		ReflectionHelpers.setStaticField(MessageCenterDao.class, "instance", null);
		// WeiXinDao keeps its helper under a different static field from MessageCenterDao, so that
		// field is cleared on its own.
		ReflectionHelpers.setStaticField(WeiXinDao.class, "dbWeiXinHelper", null);
		// the audio singleton would still hold an earlier test's application
		com.obvivex.dlna.utils.VideoAudioManager.removeAudoManager();
	}

	@Before
	public void init() {
		freshDatabases();
	}

	/**
	 * Up to 100 rounds. Each round advances the main looper by 100 ms, then sleeps 50 ms of real
	 * time so the socket and HTTP threads can deliver. That is about 5 s of real time. It returns
	 * quietly on timeout, so callers assert afterwards.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	/** A phone on the push socket, through the app's own push client. */
	static class Phone extends MessageHandler2 {
		/**
		 * received is written from the client's thread and read or cleared from the test thread; a
		 * copy-on-write list lets both happen without locking.
		 */
		final List<String> received = new CopyOnWriteArrayList<String>();
		final String user;
		final ImClient client = new ImClient() {
			public void connectInfo(ConnInfoType status) {
			}
		};

		Phone() throws Exception {
			JSONObject account = new JSONObject(HttpClientUtil.getConnection("http://push.service.example:9090/reguser?MAC=phone"));
			user = account.getString("username");
			client.setUserInfo(user, account.getString("password")).setNetInfo("push.server.example", 4646);
			client.setReConnectTime(0);
			client.addHeadler(this);
			// client.start runs on its own thread so the constructor returns. The thread is a
			// daemon so it cannot keep the test JVM alive. Exceptions are swallowed, so a failed
			// login only shows as the online wait below timing out.
			Thread t = new Thread(() -> {
				try {
					client.start();
				} catch (Exception e) {
				}
			});
			t.setDaemon(true);
			t.start();
		}

		public void receive(String sender, String message) {
			received.add(message);
		}

		boolean got(String part) {
			for (String m : received) if (m.contains(part)) return true;
			return false;
		}
	}

	@Test
	public void homeLogsInOnThePushSocketAndRunsPushedCommands() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The init configuration is parsed before the home is built, so the home starts with the
		// settings the app would have fetched.
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
		// The name is checked for emptiness first, so the wait cannot end before the TV has a user
		// name to look for.
		waitFor(() -> !XmppManager.getUserName(app).isEmpty() && StandIns.push().online().contains(XmppManager.getUserName(app)));
		String tv = XmppManager.getUserName(app);
		assertTrue(StandIns.push().online().contains(tv));
		Phone phone = new Phone();
		waitFor(() -> StandIns.push().online().contains(phone.user));

		// remote_bind_dst: the phone is stored and gets the bind reply
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"remote_bind_dst\",\"remote_username_dst\":\"" + phone.user + "\"}");
		waitFor(() -> phone.got("bind success"));
		assertTrue(phone.got("\"msgType\":\"bind_device\""));
		assertTrue(AdvertDeviceDao.getInstance(app).getAllDevice().contains(phone.user));

		// 66: the back popup's advert broadcast reaches the bound phone as send_advert
		AdvertOnliveInfo advert = new AdvertOnliveInfo();
		AdvertOnliveInfo.AdDemoEntity demo = new AdvertOnliveInfo.AdDemoEntity();
		demo.setAdTitle("Ad one");
		demo.setPicUrl("http://images.example/ad1.jpg");
		advert.setAdDemo(demo);
		// The action "dst_advert" and the extra key "advertOnliveInfo" must match what the home's
		// receiver reads.
		app.sendBroadcast(new Intent("dst_advert").putExtra("advertOnliveInfo", advert));
		waitFor(() -> phone.got("send_advert\":\"Ad one"));
		// The relayed JSON escapes slashes as \/, so the expected URL carries that form.
		assertTrue(phone.got("\"advert_picUrl\":\"http:\\/\\/images.example\\/ad1.jpg\""));

		// notify: stored for the message centre and announced
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"notify\",\"message\":\"Hello TV\",\"createTime\":\"2024-01-01\"}");
		waitFor(() -> !MessageCenterDao.getIntance(app).queryData().isEmpty());
		assertEquals("Hello TV", MessageCenterDao.getIntance(app).queryData().get(0).message);
		// The shadow application records every broadcast; the first one with the new-message
		// action is taken. sent is null if none was sent.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.obvivex.tv.receivers.new.message".equals(i.getAction())).findFirst().orElse(null);
		assertEquals("Hello TV", sent.getStringExtra("intent.xmpp.new.message"));

		// imgBind and an image: the WeiXin user and the picture are stored, and the home hears of it
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"imgBind\",\"openId\":\"wx1\",\"nickname\":\"Wei\",\"headimgurl\":\"http://images.example/h.jpg\"}");
		waitFor(() -> "Wei".equals(WeiXinDbUtils.getWeiXinUser(app, "wx1").nickname));
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"play\",\"mediaType\":\"image\",\"openId\":\"wx1\",\"mediaUri\":\"http://images.example/p1.jpg\"}");
		waitFor(() -> WeiXinDbUtils.getAllWeinXinMedia(app).size() == 1);
		assertEquals("http://images.example/p1.jpg", WeiXinDbUtils.getAllWeinXinMedia(app).get(0).mediaUri);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.obvivex.tv.receivers.WeiXinReciver".equals(i.getAction())));

		// system mute and shake
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The volume starts at 5 so the mute has something to bring to 0; at 0 already, the wait
		// would pass without the command.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"system\",\"controlType\":\"mute\"}");
		waitFor(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"shake\",\"openId\":\"wx1\"}");
		waitFor(() -> !StandIns.http().shakes.isEmpty());
		// Each recorded shake starts with the openId followed by a space.
		assertTrue(StandIns.http().shakes.get(0).startsWith("wx1 "));

		// remote_unbind_dst: no more adverts for that phone
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"remote_unbind_dst\",\"remote_username_dst\":\"" + phone.user + "\"}");
		// Unbinding gives no signal to wait on, so a fixed sleep and a looper idle let the command
		// be handled first.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// Cleared after the unbind settles, so only a reply to the next broadcast could appear.
		phone.received.clear();
		app.sendBroadcast(new Intent("dst_advert").putExtra("advertOnliveInfo", advert));
		Thread.sleep(500);
		assertEquals("[]", phone.received.toString());

		// play a video: the remote player opens on it and loads its details and sources
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"play\",\"mediaType\":\"video\",\"videoId\":\"101\",\"classId\":\"M\",\"videoPosition\":\"1\",\"mediaUri\":\"\"}");
		// A one-slot array lets the lambda keep the intent it polled for, since lambdas capture
		// only effectively final locals.
		Intent[] play = new Intent[1];
		waitFor(() -> (play[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(PlayerActivity.class.getName(), app.getPackageManager().resolveActivity(play[0], 0).activityInfo.name);
		assertTrue(play[0].getBooleanExtra("isRemote", false));
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play[0]).setup().get();
		com.obvivex.tv.fragment.PlayerTVFragment video = (com.obvivex.tv.fragment.PlayerTVFragment) player.fragment;
		waitFor(() -> video.getVideoDetailInfo() != null);
		assertEquals("101", video.getBaseInfo().id);
		assertEquals("星际归途", video.getVideoDetailInfo().title);
		player.finish();

		// 27: a channel pushed by name plays from the lists that the home has loaded
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		StandIns.push().push(tv, phone.user, "{\"msgType\":\"play\",\"mediaType\":\"onlive\",\"zh_name\":\"湖南卫视\"}");
		Intent[] live = new Intent[1];
		waitFor(() -> (live[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		PlayerActivity livePlayer = PlayerOnliveFragmentTest.startPlayer(live[0]);
		PlayerOnliveFragmentTest.awaitPlaying((com.obvivex.tv.fragment.PlayerOnliveFragment) livePlayer.fragment, "hunan.m3u8");
		// DPAD_DOWN moves to the next channel in the loaded list, here btv.m3u8.
		PlayerOnliveFragmentTest.key(livePlayer, KeyEvent.KEYCODE_DPAD_DOWN);
		PlayerOnliveFragmentTest.awaitPlaying((com.obvivex.tv.fragment.PlayerOnliveFragment) livePlayer.fragment, "btv.m3u8");
		livePlayer.finish();
		// The phone's socket and the home are closed, so neither outlives the test.
		phone.client.close();
		home.finish();
	}
}
