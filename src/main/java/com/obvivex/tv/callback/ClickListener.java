/*
 * Click callback whose single method receives the Android View.
 */
package com.obvivex.tv.callback;

import android.view.View;

public interface ClickListener {
	void onClick(View v);
}
