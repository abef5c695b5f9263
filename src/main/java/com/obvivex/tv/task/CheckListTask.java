/*
 * Checks whether a list is empty on a background thread and passes the same list back to a
 * listener only when it has entries. doInBackground reduces the check to a status string, and
 * onPostExecute maps that string to the callback argument.
 */
package com.obvivex.tv.task;

import android.os.AsyncTask;

import java.util.List;

import com.obvivex.tv.callback.ObjectStatusListener;

public class CheckListTask extends AsyncTask<String, Object, String> {
 
	
	private ObjectStatusListener callback;
	private List<String> results;

	public CheckListTask(List<String> results, ObjectStatusListener callback) {
		this.results = results;
		this.callback = callback;
	}

	protected String doInBackground(String... params) {
		String		result = null;
		try {
			// Any exception here, including a null list given to the constructor, is turned into
			// "error".
			if (results.isEmpty()) {
				result = "fail";
			} else {
				result = "success";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "error";
		}
		return result;
	}

	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(!isCancelled()){
			// On "success" the listener receives the original list object, not a copy. An empty
			// list or an exception gives it null, and after cancellation it is not called.
			if ("success".equals(result)) {
				callback.onBack(results);
			} else if ("fail".equals(result)) {
				callback.onBack(null);
			} else if ("error".equals(result)) {
				callback.onBack(null);
			}
		}
	}
}
