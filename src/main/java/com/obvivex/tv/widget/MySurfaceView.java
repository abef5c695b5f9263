/*
 * A SurfaceView that registers itself as its holder's callback. Each time the surface is created,
 * it starts a new thread running the SurfaceBackgroundTask built once at construction. Surface
 * changes and destruction are ignored here.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	 private Context context;
	 private SurfaceBackgroundTask  drawer;
	public MySurfaceView(final Context context) {
		 super(context);
		 this.context = context;
		 initHolder();
	}

	public MySurfaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		 initHolder();
	}

	public MySurfaceView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		 initHolder();
	}

	
	private void initHolder(){
		 SurfaceHolder holder =getHolder();
		 // The drawer is created once per view and shared by every thread that surfaceCreated
		 // starts.
		 drawer = new SurfaceBackgroundTask(this,holder,context);
		 holder.addCallback(this);
	}
	// SurfaceView： 从窗口获取焦点    onWindowFocusChanged  ---》  SurfaceCreated ---》surfaceChanged--->
	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
			 
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		 // The surfaceCreated callback runs on the UI thread, so the drawer is run on a separate
		 // thread.
		 new Thread(drawer).start();
	}
	
	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
	}

}
