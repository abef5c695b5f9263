package com.obvivex.tv.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obvivex.dlna.dmr.ObviVexTVUpnpService;
import com.obvivex.tv.activity.SplashActivity;
import com.obvivex.tv.common.utils.ToolUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the boot broadcast opens the splash screen when auto start is on, and always starts the UPnP service. */
@RunWith(RobolectricTestRunner.class)
public class ObviVexReceiverTest {

	/**
	 * Robolectric queues broadcasts on the main looper; idling it runs the receiver before the
	 * caller checks what it started.
	 */
	private static Application send(String action) {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		return app;
	}

	@Test
	public void bootWithAutoStartOpensTheSplashAndMarksThePlayer() {
		// As both tests show, "0" turns auto start on and "1" turns it off.
		ToolUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "video.auto_startUp", "0");
		Application app = send(Intent.ACTION_BOOT_COMPLETED);
		Intent splash = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a receiver's context.
		assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("startPlayer", ToolUtils.getSharedPreferences(app, "video.auto_startUp.player"));
		assertEquals(ObviVexTVUpnpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void bootWithoutAutoStartAndTheUpnpActionOnlyStartTheService() {
		ToolUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "video.auto_startUp", "1");
		Application app = send(Intent.ACTION_BOOT_COMPLETED);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("", ToolUtils.getSharedPreferences(app, "video.auto_startUp.player"));
		assertEquals(ObviVexTVUpnpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// getNextStartedService consumed the boot start, so the next check sees only the start
		// from this broadcast.
		send(ObviVexReceiver.START_UPNP_SERVICE_ACTION);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(ObviVexTVUpnpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
