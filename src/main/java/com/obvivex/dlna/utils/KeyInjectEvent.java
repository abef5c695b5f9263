package com.obvivex.dlna.utils;

import android.app.Instrumentation;

/**
 * Injects one key press (down and up) into the focused window; run it off the main thread.
 */
public class KeyInjectEvent implements Runnable {
	private final int keyCode;

	public KeyInjectEvent(int keyCode) {
		this.keyCode = keyCode;
	}

	@Override
	public void run() {
		try {
			// sendKeyDownUpSync blocks until the keys are handled and throws on the main thread;
			// failures are only logged.
			new Instrumentation().sendKeyDownUpSync(keyCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
