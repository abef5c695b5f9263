/*
 * Shows a long toast on the test activity with the boolean result passed to the download
 * listener's end callback.
 */
package obvivex.android.common.otherapk;

import android.widget.Toast;

class BooleanEndListener implements DownloadListener {
	final PlayerUrlTestActivity activity;

	BooleanEndListener(PlayerUrlTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void end(boolean r) {
		Toast.makeText(activity, "endURl:" + r, Toast.LENGTH_LONG).show();
	}
}
