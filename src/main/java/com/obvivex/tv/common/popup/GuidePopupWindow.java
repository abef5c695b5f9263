/*
 * Full-image guide overlay. On construction it decodes a raw image resource into a bitmap, shows
 * it in the content view's image, and gives that image focus and a key listener so a key release
 * closes the popup. dismiss() recycles the bitmap and notifies the ShowDismissListener.
 */
package com.obvivex.tv.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.ShowDismissListener;

import java.io.InputStream;

public class GuidePopupWindow extends PopupWindow {
	private Bitmap guideBitmap;

	private boolean dismissed = false;
	public ShowDismissListener mpWidowBCE;

	public GuidePopupWindow(Activity activity, View contentView, int width,
			int height) {
		super(contentView, width, height);
		setupGuide(activity, contentView, -1);
	}

	public GuidePopupWindow(Activity activity, View contentView,
			int background_resid, int width, int height) {
		super(contentView, width, height);
		setupGuide(activity, contentView, background_resid);
	}

	private Bitmap decodeGuide(Context context, int drawableId) {
		Bitmap bitmap = null;

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel and no alpha, which halves the memory of the decoded
		// image compared with ARGB_8888.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(drawableId);
		bitmap = BitmapFactory.decodeStream(is, null, opt);

		return bitmap;
	}

	private void setupGuide(Activity activity, View popupview,
			int background_resid) {
		ImageView background_img = (ImageView) popupview
				.findViewById(R.id.videoplay_onlive_hinit_imageview);
		// -1 selects the default guide drawable; the five-argument constructor passes its own
		// resource id instead.
		if (background_resid == -1) {
			guideBitmap = decodeGuide(activity, R.drawable.online_player_guide);
		} else {
			guideBitmap = decodeGuide(activity, background_resid);
		}
		background_img.setImageBitmap(guideBitmap);
		// The image takes focus so its key listener receives remote keys.
		background_img.requestFocus();
		background_img.setFocusable(true);
		background_img.setFocusableInTouchMode(true);
		background_img.setOnKeyListener(new GuideKeyListener(this));
	}

	@Override
	public void dismiss() {
		// The dismissed flag is set only when a listener is attached. With a listener, later calls
		// do nothing and the listener hears true once.
		if (!dismissed) {
			if (guideBitmap != null) {
				guideBitmap.recycle();
				System.gc();
			}

			// 通知已经显示
			if (mpWidowBCE != null) {
				dismissed = true;
				mpWidowBCE.showOrDismiss(true);
			}

			super.dismiss();
		}
	}

	public void setPopuWidowBCE(ShowDismissListener l) {
		mpWidowBCE = l;
	}

	/**
	 * Shown centered over the given parent and made focusable, so key events reach the guide
	 * image.
	 */
	public void show(View parent) {
		setFocusable(true);
		setOutsideTouchable(true);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
}
