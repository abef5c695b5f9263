/*
 * Dialog button handler that dismisses the dialog and then submits the fragment's error log
 * through submitErrorLog.
 */
package com.obvivex.tv.fragment;

import android.content.DialogInterface;

class PlayerMVErrorReportListener implements android.content.DialogInterface.OnClickListener {
  final PlayerMVFragment fragment;

  PlayerMVErrorReportListener( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onClick( DialogInterface arg0, int arg1 ) {
	arg0.dismiss();
	fragment.submitErrorLog();
  }
}
