/*
 * Dialog whose content is the loading_dialog layout, inflated from the given context by both
 * constructors; the second also applies a theme resource.
 */
package com.obvivex.tv.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivex.tv.R;

public class LoadingDialog extends Dialog {
	private Context context = null;

	public LoadingDialog(Context context) {
		super(context);
		this.initView(context);
	}

	public LoadingDialog(Context context, int themeResId) {
		super(context,themeResId);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// With a null parent, the layout's root is inflated without layout params from a
		// container, and setContentView supplies its own.
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.loading_dialog, null);
		this.setContentView(view);

	}
}
