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
		// A one-element array lets the anonymous listener change the flag.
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
		// The push is addressed to this device's user name, so the manager hands it to backMsg.
		assertTrue(StandIns.push().push(XmppManager.getUserName(context), "phone1", command));
		waitFor(() -> !received.isEmpty());
		// Disconnecting before the last check closes the connection even when no message came.
		manager.disConnection();
		assertEquals(command, received.isEmpty() ? null : received.get(0));
	}

	/**
	 * At most 100 rounds of 100 ms (about 10 s), idling the main looper each round so posted
	 * listener calls run; on timeout it returns quietly and the caller's assert fails.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}
}
