/*
 * After an image load completes, replays the on-focus animation, with argument 0, on the
 * scaleTopLayouts entry at index if that layout is focused; unfocused layouts are left alone.
 */
package com.obvivex.tv.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class NewsImageLoadingListener extends SimpleImageLoadingListener {
  /**
   * Index into fragment.scaleTopLayouts of the layout this load belongs to.
   */
  public int index;
  final NewsNavigationItemFragment fragment;

  public NewsImageLoadingListener( NewsNavigationItemFragment fragment, int index ) {
	super();
	this.fragment = fragment;
	this.index = index;
  }

  @Override
  public void onLoadingComplete( String imageUri, View view, Bitmap loadedImage ) {
	super.onLoadingComplete( imageUri, view, loadedImage );
	if ( fragment.scaleTopLayouts[ index ].isFocused() ) {
	  fragment.scaleTopLayouts[ index ].showOnFocusAnimation( 0 );
	}
  }
}
