/*
 * Callback interface that receives a single int index on selection.
 */
package com.obvivex.tv.widget;

public interface IndexSelectedCallback {
	public void selected(int index);
}
