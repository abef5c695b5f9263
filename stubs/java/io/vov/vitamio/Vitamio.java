/*
 * Stand-in for the Vitamio player library (io.vov.vitamio), which no registry serves: there are no native
 * decoders to unpack, so initialize always succeeds.
 */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
	public static boolean initialize(Context context, int rawId) {
		return true;
	}
}
