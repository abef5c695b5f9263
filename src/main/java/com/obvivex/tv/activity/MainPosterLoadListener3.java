/*
 * Shows the play logo for poster slot 3 once its image has loaded; only completion is overridden,
 * so other load outcomes change nothing.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MainPosterLoadListener3 extends SimpleImageLoadingListener {
	final MVMainActivity activity;
	
	MainPosterLoadListener3(MVMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.playLogoImages[3].setVisibility(View.VISIBLE);
	}
}
