/*
 * Dismisses the dialog passed to the constructor each time the view it is registered on is
 * clicked; the channel fragment is stored alongside it.
 */
package com.obvivex.tv.fragment;

import android.app.Dialog;
import android.view.View;

class ChannelDialogDismissListener implements View.OnClickListener {
  private final Dialog dialog;
  final ChannelBehavioralFragment fragment;

  ChannelDialogDismissListener( ChannelBehavioralFragment fragment, Dialog dialog ) {
	super();
	this.fragment = fragment;
	this.dialog = dialog;
  }

  @Override
  public void onClick( View v ) {
	dialog.dismiss();
  }
}
