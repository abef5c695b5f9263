/*
 * Declares one callback that receives a new scale as an integer.
 */
package com.obvivex.common.player.listener;

public interface ScaleChangeListener {
	public void onScaleChange(int scale);
}
