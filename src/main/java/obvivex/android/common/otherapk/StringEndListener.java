/*
 * Shows a long toast on the test activity with the URL string passed to the string callback.
 */
package obvivex.android.common.otherapk;

import android.widget.Toast;

import com.obvivex.playerloader.StringCallback;

class StringEndListener implements StringCallback {
	final PlayerUrlTestActivity activity;

	StringEndListener(PlayerUrlTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void end(String url) {
		// A null URL is shown as dashes rather than the word null.
		if (url == null) url = "----";
		Toast.makeText(activity, "endURl:" + url, Toast.LENGTH_LONG).show();
	}
}
