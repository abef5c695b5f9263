/*
 * Wraps a non-empty URL reply in message 70000 on the fragment's handler, the code PlayerMVHandler
 * treats as a plugin download URL; null or empty replies are dropped.
 */
package com.obvivex.tv.fragment;

import android.os.Message;

import com.obvivex.tv.callback.StringReplyListener;

class PlayerMVUrlListener implements StringReplyListener {
  final PlayerMVFragment fragment;

  PlayerMVUrlListener( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void back( String arg0 ) {
	if ( arg0 != null && !"".equals( arg0 ) ) {
	  Message msg = new Message();
	  msg.what = 70000;
	  msg.obj = arg0;
	  fragment.handler.sendMessage( msg );
	}
  }
}
