/*
 * Names three animation ids: two held as literal numbers, one read from R.anim.
 */
package com.obvivex.common.player;

public final class AnimationIds {
	public static final int popupwindow_in_bottom = 2130968584;
	public static final int popupwindow_out_bottom = 2130968586;
	public static final int round_loading = R.anim.round_loading;
}
