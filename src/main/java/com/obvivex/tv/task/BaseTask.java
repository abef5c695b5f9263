/*
 * Base for the app's one-shot network tasks. Subclasses override runTask, which receives the
 * execute arguments as a String array and returns a result string.
 */
package com.obvivex.tv.task;

import java.util.Arrays;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class BaseTask extends AsyncTask<Object, Void, Object> {
	
	/**
	 * The default yields null, and every task shown overrides it without reading params.
	 */
	protected String runTask(String... params){
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return runTask(Arrays.copyOf(params, params.length, String[].class)); // execute("") hands in an Object[]
	}
	
	@SuppressLint("NewApi")
	public void executeAsyncTask(ExecutorService executor){
	    // Below API 11 the executor argument is ignored; both branches pass one empty string.
	    if (Build.VERSION.SDK_INT < 11) { // honeycomb
	    	execute(new String[] { "" });
	    } else {
	    	executeOnExecutor(executor,new String[] { "" });
	    }
	}
	
}
