/*
 * Handles a click on a ranking MV grid item. The focus animation on fragment.rootView is replayed,
 * then the clicked MusicInfo starts MV playback, or a long error toast appears when its id is
 * empty.
 */
package com.obvivex.tv.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.MusicInfo;

class MVRankingItemClickListener implements AdapterView.OnItemClickListener {
  final MVRankingListFragment fragment;

  MVRankingItemClickListener( MVRankingListFragment fragment ) {
	super();
	this.fragment = fragment;
  }

  @Override
  public void onItemClick( AdapterView< ? > arg0, View arg1, int position, long arg3 ) {
	Logger2.d( MVRankingListFragment.TAG, "GridView -- onItemClick index : " + position );
	if ( fragment.rootView != null ) {
	  fragment.showLooseFocusAinimation( fragment.rootView );
	  fragment.showOnFocusAnimation( fragment.rootView );
	}
	// The cast assumes the adapter holds MusicInfo items.
	MusicInfo tempMusic = ( MusicInfo ) arg0.getItemAtPosition( position );
	if ( !TextUtils.isEmpty( tempMusic.id ) ) {
	  // Offsets the position by six for each step of fragment.position, so position 3 with
	  // fragment.position 2 gives data-list index 15.
	  int index = ( fragment.position * 6 ) + position;
	  PlayerHelper.startPlayerMV( fragment.activity.getDataLists( index ), tempMusic, 0, true, false, fragment.activity ); // 开始一个用于欣赏MV的播放
	} else {
	  ToastUtil.toastLong( fragment.activity, "数据错误，暂无法播放" );
	}
  }
}
