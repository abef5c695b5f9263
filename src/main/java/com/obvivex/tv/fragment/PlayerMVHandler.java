/*
 * Dispatches the MV player fragment's queued work by message code. The no-argument Handler
 * constructor binds it to the looper of the thread that creates it, and every case runs there.
 * Codes 70003 and MSG_PLAY_NEXT both call startPlayer.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.storage.FileUtils;
import obvivex.android.common.download.DownloadManager;

class PlayerMVHandler extends Handler {
  final PlayerMVFragment fragment;

  PlayerMVHandler( PlayerMVFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void handleMessage( Message msg ) {
	switch ( msg.what ) {
	case 10007:
	  fragment.getSettingSharedDateScale();
	  break;
	case 70000:
	  String url = ( String ) msg.obj;
	  if ( url != null ) {
		// Setting pluginDownloading here makes PlayerMVApkListener ignore run results until
		// PlayerMVDownloadListener clears the flag on finish or failure.
		fragment.pluginDownloading = true;
		DownloadManager.getInstance().downloadFile( url, FileUtils.getFilePath( fragment.activity ), "ObvivexPlayerUrl.apk", new PlayerMVDownloadListener( this ) );
	  }
	  break;
	case 70003:
	  fragment.startPlayer();
	  break;
	case PlayerMVFragment.MSG_DISMISS_WINDOW:
	  fragment.dismissWindow();
	  break;
	case PlayerMVFragment.MSG_PLAY_NEXT:
	  fragment.startPlayer();
	  break;
	case PlayerMVFragment.MSG_SKIP_TRACK:
	  fragment.playNext();
	  break;
	default:
	  break;
	}
  }
}
