/*
 * Shows messages in one reused custom toast. The first call inflates the layout, and later calls
 * only replace its text. Each show removes the pending cancel and schedules a new one, so the
 * toast is cancelled a set time after the latest show.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obvivex.tv.R;
import com.obvivex.tv.widget.CustomTextView;

public class ToastUtil {

	private static final int TOAST_DELAY = 20000;

	private static final String TAG = ToastUtil.class.getSimpleName();

	
	/**
	 * This field is shared with ToastCanceller and is built once, from the first context passed
	 * in.
	 */
	static Toast toast = null;
	
	/**
	 * The handler is created when the class initializes, on that thread's looper, and the cancel
	 * task runs there.
	 */
	private static Handler handler = new Handler();

	private static Runnable cancelTask = new ToastCanceller();

	private static Toast makeToast(Context context, CharSequence text, int duration) {
		
	    Logger2.debug(TAG, "makeText()");
	    
        Toast toast = new Toast(context);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast, null);

        CustomTextView contentTv = (CustomTextView)layout.findViewById(R.id.toast_content);
        
        contentTv.setText(text);

        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM, 0, 20);
        toast.setDuration(duration);
        
		return toast;
	}
	
	private static void showToast(Context context, final String text, int durationType) {

		if (context == null || TextUtils.isEmpty(text)){
			return;
		}
		
		// Dropping the previous cancel restarts the timer, so an older cancel cannot hide the new
		// text early.
		handler.removeCallbacks(cancelTask);
		
		int time = 0;
		
		// Example: LENGTH_LONG gives 3000 ms and LENGTH_SHORT 1000 ms; any other value leaves 0
		// ms, so the cancel runs almost at once.
		switch (durationType) {
		case Toast.LENGTH_LONG:
			time = 3 * 1000;
			break;
		case Toast.LENGTH_SHORT:
			time = 1 * 1000;
			break;
		default:
			break;
		}

		if (toast == null) {

			Logger2.debug(TAG, "new toastLong()");
			// The toast is always built as LENGTH_LONG, and the posted cancel cuts its visible
			// time.
			toast = makeToast(context, text, Toast.LENGTH_LONG);

		} else {
			
			Logger2.debug(TAG, "again show toastLong()");
			
			View view = toast.getView();
			CustomTextView contentTv = (CustomTextView)view.findViewById(R.id.toast_content);
			if(contentTv != null){
				contentTv.setText(text);
			}
		}
		
		handler.postDelayed(cancelTask, time);
		
		toast.show();
	}
	
	public static void toastLong(Context context, final String text) {
	    
	    showToast(context, text, Toast.LENGTH_LONG);
	}
	
	public static void toastShort(Context context, final String text) {
	    
	    showToast(context, text, Toast.LENGTH_LONG);
	}
}
