package com.obvivex.tv.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvivex.dlna.dmr.entity.OnliveInfo;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.PlayerActivity;
import com.obvivex.tv.common.parse.SharedPrefsParser;
import com.obvivex.tv.database.AdvertDeviceDao;
import com.obvivex.tv.database.MessageCenterDao;
import com.obvivex.tv.entities.AdvertOnliveInfo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIns;

/** Job 58 over XMPP: the home logs in on prosody and runs the JSON commands a phone sends as chat messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XmppConnectionedTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 200 rounds of 100 ms looper time plus 50 ms of real sleep, about 20 s of looper
		// time. It does not fail on timeout, so callers assert afterwards.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeLogsInOnXmppAndRunsTheCommandsAPhoneChats() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SharedPrefsParser.parseData(HttpClientUtil.getConnection(ApiUrlBuilder.getInstance().getApiInitJsonURL()));
		HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
		XmppConnectioned tv = home.xmppConnectionUtil;
		// The home logs in asynchronously, and the connection stays null until it is created.
		waitFor(() -> tv.connection != null && tv.connection.isAuthenticated());
		String tvUser = ToolUtils.getSharedPreferences(app, "xmpusername");
		// getUser returns the full JID with a resource; splitting on "/" drops the resource.
		assertEquals(tvUser + "@xmpp.streaming.example", tv.connection.getUser().split("/")[0]);

		// A second account, for the phone. Its username and password are used to log in below.
		JSONObject account = new JSONObject(HttpClientUtil.getConnection("http://xmpp.tvportal.example:9096/plugins/cooge/newuser?MAC=phone"));
		String phoneUser = account.getString("username");
		ConnectionConfiguration config = new ConnectionConfiguration("xmpp.streaming.example", 5222);
		// Security is disabled so that Smack connects over a plain socket.
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		XMPPConnection phone = new XMPPConnection(config);
		// The packet listener adds messages on Smack's thread while the test reads them, hence a
		// copy-on-write list.
		List<String> received = new CopyOnWriteArrayList<String>();
		try {
			phone.connect();
			phone.login(phoneUser, account.getString("password"));
			// The listener is registered before any message is sent, so the bind reply cannot be
			// missed.
			phone.addPacketListener(p -> received.add(((Message) p).getBody()), new PacketTypeFilter(Message.class));
			Chat chat = phone.getChatManager().createChat(tvUser + "@xmpp.streaming.example", null);

			chat.sendMessage("{\"msgType\":\"notify\",\"message\":\"Hello over XMPP\",\"createTime\":\"2024-01-01\"}");
			BooleanSupplier stored = () -> MessageCenterDao.getIntance(app).queryData().stream().anyMatch(m -> "Hello over XMPP".equals(m.message));
			waitFor(stored);
			assertTrue(stored.getAsBoolean());

			// remote_bind_dst: the phone is stored and answered; then the back popup's adverts reach it (66)
			chat.sendMessage("{\"msgType\":\"remote_bind_dst\",\"remote_username_dst\":\"" + phoneUser + "\"}");
			waitFor(() -> received.toString().contains("bind success"));
			assertTrue(received.toString().contains("\"msgType\":\"bind_device\""));
			assertTrue(AdvertDeviceDao.getInstance(app).getAllDevice().contains(phoneUser));
			AdvertOnliveInfo advert = new AdvertOnliveInfo();
			AdvertOnliveInfo.AdDemoEntity demo = new AdvertOnliveInfo.AdDemoEntity();
			demo.setAdTitle("Ad two");
			advert.setAdDemo(demo);
			// The home's receiver forwards the advert's title to every bound device, including
			// this phone.
			app.sendBroadcast(new Intent("dst_advert").putExtra("advertOnliveInfo", advert));
			waitFor(() -> received.toString().contains("\"send_advert\":\"Ad two\""));
			assertTrue(received.toString().contains("\"send_advert\":\"Ad two\""));

			// play a live channel: the live player opens on that channel
			shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
			chat.sendMessage("{\"msgType\":\"play\",\"mediaType\":\"onlive\",\"zh_name\":\"湖南卫视\"}");
			Intent[] live = new Intent[1];
			waitFor(() -> (live[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
			// Resolved through the package manager, so an intent without an explicit component
			// still matches.
			assertEquals(PlayerActivity.class.getName(),
					app.getPackageManager().resolveActivity(live[0], 0).activityInfo.name);
			assertTrue(live[0].getBooleanExtra("isOnLiveWeiXin", false));
			assertEquals("湖南卫视", ((OnliveInfo) live[0].getSerializableExtra("onliveInfo")).getZhName());
		} finally {
			// Runs even when an assert fails, so neither the phone's connection nor the home is
			// left open.
			phone.disconnect();
			home.finish();
		}
	}
}
