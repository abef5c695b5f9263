/*
 * Single callback for a key press that takes no arguments; it carries no key code or event.
 */
package com.obvivex.tv.widget;

public interface KeyPressListener {

	public void key();
}
