/*
 * Base for background tasks that take string arguments and return a string status: doInBackground
 * copies its Object arguments into a String array and hands them to runInBackground, which
 * subclasses override.
 */
package com.obvivex.xmpp.account;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * This class for async task.
 */
public class BaseStringTask extends AsyncTask {

	public static final String ERROR = "error";

	public static final String SUCCESS = "success";
	
	public static final String FAIL = "fail";

	protected String runInBackground(final String... params) {
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return runInBackground(Arrays.copyOf(params, params.length, String[].class)); // execute("") hands in an Object[]
	}

	@SuppressLint("NewApi")
	public void executeAsyncTask(final ExecutorService exec) {
		// Below API 11 the executor argument is ignored and the task runs through plain execute;
		// in both branches the task gets one empty-string argument.
		if (Build.VERSION.SDK_INT < 11) {
			execute(new String[]{""});
		} else {
			executeOnExecutor(exec, new String[]{""});
		}
	}

}
