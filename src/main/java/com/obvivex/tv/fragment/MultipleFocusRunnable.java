/*
 * Gives focus to itemLayouts[9], the tenth item layout, then applies the focus effect to it.
 */
package com.obvivex.tv.fragment;

class MultipleFocusRunnable implements Runnable {

	final HomeRecMultipleFragment fragment;

	MultipleFocusRunnable(HomeRecMultipleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Focus is requested before the effect is applied to the same layout.
		fragment.itemLayouts[9].requestFocus();
		fragment.applyEffect(true, fragment.itemLayouts[9]);
	}
}
