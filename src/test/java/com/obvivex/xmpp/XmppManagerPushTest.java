package com.obvivex.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obvivex.xmpp.listener.XmppListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

/** The push job: XmppManager gets an account from /reguser, logs in on the push socket and hands a pushed command on. */
@RunWith(RobolectricTestRunner.class)
public class XmppManagerPushTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	@Test
	public void registersLogsInAndReceivesPushedCommand() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final List<String> received = new ArrayList<String>();
		final boolean[] loggedIn = { false };
		XmppManager manager = new XmppManager(context, new XmppListener() {
			public void loginSuccess(boolean result) {
				loggedIn[0] = result;
			}

			public void backMsg(String msg) {
				received.add(msg);
			}

			public void sendMessageBackResult(String id, String result) {
			}
		});
		manager.getXmpInfo();
		waitFor(() -> loggedIn[0]);
		assertTrue("logged in", loggedIn[0]);

		String command = "{\"msgType\":\"control\",\"updown\":\"1\"}";
		String second = "{\"msgType\":\"control\",\"updown\":\"2\"}";
		assertTrue(StandIns.push().push(XmppManager.getUserName(context), "phone1", command));
		assertTrue(StandIns.push().push(XmppManager.getUserName(context), "phone1", second));
		Thread.sleep(300); // both arrive before the handler runs; each is handed on
		waitFor(() -> received.size() >= 2);
		manager.disConnection();
		assertEquals(java.util.Arrays.asList(command, second), received);

		// a login that the server refuses (it logs the client out) is reported as failed
		com.obvivex.xmpp.listener.SharedPrefsUtil.setSharedPreferences(context, "obvivex_xmppassword", "wrong");
		final List<Boolean> results = new ArrayList<Boolean>();
		XmppManager refused = new XmppManager(context, new XmppListener() {
			public void loginSuccess(boolean result) {
				results.add(result);
			}

			public void backMsg(String msg) {
			}

			public void sendMessageBackResult(String id, String result) {
			}
		});
		refused.getXmpInfo();
		waitFor(() -> !results.isEmpty());
		refused.disConnection();
		assertEquals(java.util.Collections.singletonList(false), results);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}
}
