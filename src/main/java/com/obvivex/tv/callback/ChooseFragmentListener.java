/*
 * Callback that takes a boolean and a PlayerControlListener declared in this package.
 */
package com.obvivex.tv.callback;

public interface ChooseFragmentListener {
	void updateChooseFragment(boolean isDlna, PlayerControlListener listener);
}
