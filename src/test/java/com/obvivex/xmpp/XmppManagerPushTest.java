package com.obvivex.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.obvivex.xmpp.listener.SharedPrefsUtil;
import com.obvivex.xmpp.listener.XmppListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

	/** Records what a manager reports: each login result and each message handed on. */
	private static class Recorder implements XmppListener {
		final List<Boolean> logins = new ArrayList<Boolean>();
		final List<String> received = new ArrayList<String>();

		public void loginSuccess(boolean result) {
			logins.add(result);
		}

		public void backMsg(String msg) {
			received.add(msg);
		}

		public void sendMessageBackResult(String id, String result) {
		}
	}

	@Test
	public void registersLogsInAndReceivesPushedCommand() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final Recorder heard = new Recorder();
		XmppManager manager = new XmppManager(context, heard);
		manager.getXmpInfo();
		waitFor(() -> heard.logins.contains(true));
		assertTrue("logged in", heard.logins.contains(true));

		String command = "{\"msgType\":\"control\",\"updown\":\"1\"}";
		String second = "{\"msgType\":\"control\",\"updown\":\"2\"}";
		assertTrue(StandIns.push().push(XmppManager.getUserName(context), "phone1", command));
		assertTrue(StandIns.push().push(XmppManager.getUserName(context), "phone1", second));
		Thread.sleep(300); // both arrive before the handler runs; each is handed on
		waitFor(() -> heard.received.size() >= 2);
		manager.disConnection();
		assertEquals(Arrays.asList(command, second), heard.received);

		// a login that the server refuses (it logs the client out) is reported as failed
		SharedPrefsUtil.setSharedPreferences(context, "obvivex_xmppassword", "wrong");
		final Recorder refusedHeard = new Recorder();
		XmppManager refused = new XmppManager(context, refusedHeard);
		refused.getXmpInfo();
		waitFor(() -> !refusedHeard.logins.isEmpty());
		refused.disConnection();
		assertEquals(Collections.singletonList(false), refusedHeard.logins);
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}
}
