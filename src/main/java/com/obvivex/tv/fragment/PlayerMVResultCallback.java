/*
 * Receives an ApiResponse for the MV player fragment; its back method takes no action on the
 * response it is given.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.EntityCallbackListener;
import com.obvivex.tv.entities.ApiResponse;

class PlayerMVResultCallback implements EntityCallbackListener {
  final PlayerMVFragment fragment;

  PlayerMVResultCallback( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void back( ApiResponse arg0 ) {
  }
}
