/*
 * When the bound view is clicked, starts the test activity's player with a fixed relative stream
 * path whose query is a percent-encoded address.
 */
package obvivex.android.common.otherapk;

import android.view.View;

class QiyiUrlClickListener implements View.OnClickListener {
	final PlayerUrlTestActivity activity;

	QiyiUrlClickListener(PlayerUrlTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startPlayer("/qiyi.m3u8?http%3A%2F%2Fcache.m.iqiyi.com%2Fdc%2Famdt%2F1827e784x3b93eb66%2Fadedcd65d1cd7b1be4714fa416afac60%2F250250300%2Fdb230d5656e6e493976978a66900a4e8.m3u8");
	}
}
