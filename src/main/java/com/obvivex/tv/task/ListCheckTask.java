/*
 * Checks a list of strings and hands it back through an ObjectStatusListener. A non-empty list is
 * returned as is, while an empty or null list gives the listener null. No request is made; runTask
 * only sets "success", "fail" or "error".
 */
package com.obvivex.tv.task;

import com.obvivex.tv.callback.ObjectStatusListener;

import java.util.List;

public class ListCheckTask extends BaseTask {

	private ObjectStatusListener callback;
	private List<String> items;

	public ListCheckTask(List<String> items, ObjectStatusListener callback) {
		this.items = items;
		this.callback = callback;
	}

	@Override
	protected String runTask(String... params) {
		String str = null;

		try {
			// A null list given to the constructor throws here and yields "error".
			if (!items.isEmpty()) {
				str = "success";
			} else {
				str = "fail";
			}
		} catch (Exception e) {
			e.printStackTrace();
			str = "error";
		}

		return str;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if ("success".equals(result)) {
				// The listener receives the same list object that was given to the constructor.
				callback.onBack(items);
			} else if ("fail".equals(result)) {
				callback.onBack(null);
			} else if ("error".equals(result)) {
				callback.onBack(null);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
