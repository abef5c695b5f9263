/*
 * When the first poster finishes loading and slot 0 has focus, plays its focus animation and shows
 * its play logo; an unfocused slot 0 gets neither here.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FirstPosterLoadListener extends SimpleImageLoadingListener{
	final MVMainActivity activity;
	
	FirstPosterLoadListener(MVMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if(activity.relativeLayouts[0].isFocused()){
			activity.relativeLayouts[0].showOnFocusAnimation(0);
			activity.playLogoImages[0].setVisibility(View.VISIBLE);
		}
			
	}
}
